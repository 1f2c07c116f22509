/*
 * Holds one page of system notices: a list of entries, each with an id, title, content and read
 * flag. Only is_read can be changed after the page is filled, so a shown notice can be flipped to
 * read in place.
 */
package com.talbetor.mofangim.mvp.model;

import java.util.List;

/**
 * One page of system notices.
 */
public class NoticeListResult {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One notice. is_read is 0 while unread and 1 once opened.
     */
    public static class DataDTO {
        private long id;
        private String title;
        private String content;
        private int is_read;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getIs_read() {
            return is_read;
        }

        /**
         * Changes only this local copy; nothing here tells the server.
         */
        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }
    }
}
