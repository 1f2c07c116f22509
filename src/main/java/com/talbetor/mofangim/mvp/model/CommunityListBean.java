package com.talbetor.mofangim.mvp.model;

import java.util.List;

/**
 * One page of communities the user can apply to join.
 */
public class CommunityListBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * A community with its notice (content) and the user's application status: -1 not applied,
     * 0 pending, 1 accepted, 2 refused.
     */
    public static class DataDTO {
        private String name;
        private String content;
        private int status;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public int getStatus() {
            return status;
        }
    }
}
