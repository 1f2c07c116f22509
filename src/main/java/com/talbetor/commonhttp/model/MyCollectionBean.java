package com.talbetor.commonhttp.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's collection (favourites).
 */
public class MyCollectionBean implements Serializable {

    private List<DataDTO> collectionList;

    public List<DataDTO> getCollectionList() {
        return collectionList;
    }

    /**
     * One collected item. type tells what content holds: 1 text, 2 image url, 3 video url (cover
     * in videoImage, length in times), 4 file url (with fileName, fileType and fileSize in bytes
     * as text), 5 location name (with addressTitle and lat/lng as decimal text), 6 voice (length
     * in times), 7 link, 99 note (its body in notesDetail). nickname and createTime describe where
     * and when it was collected. isTop marks a pinned item; choosed is the selection state of the
     * list screens.
     */
    public static class DataDTO implements Serializable {
        private long id;
        private int type;
        private String content;
        private String nickname;
        private String createTime;
        private String videoImage;
        private int times;
        private String fileName;
        private String fileType;
        private String fileSize;
        private String addressTitle;
        private String lat;
        private String lng;
        private String notesDetail;
        private boolean isTop;
        private boolean choosed;

        public long getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getVideoImage() {
            return videoImage;
        }

        public void setVideoImage(String videoImage) {
            this.videoImage = videoImage;
        }

        public int getTimes() {
            return times;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileType() {
            return fileType;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public String getAddressTitle() {
            return addressTitle;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getNotesDetail() {
            return notesDetail;
        }

        public boolean isTop() {
            return isTop;
        }

        public void setTop(boolean top) {
            isTop = top;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }
}
