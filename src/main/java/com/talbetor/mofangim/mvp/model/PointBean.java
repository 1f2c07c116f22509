package com.talbetor.mofangim.mvp.model;

import java.util.List;

/**
 * The points page: the user's points, invite code and download link, the VIP cards that can be
 * bought with points (nianka_list) and one page of the points history (score_list).
 */
public class PointBean {

    private String score;
    private String url;
    private String invite_code;
    private List<PointMember> nianka_list;
    private ScoreList score_list;

    public String getScore() {
        return score;
    }

    public String getUrl() {
        return url;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public List<PointMember> getNianka_list() {
        return nianka_list;
    }

    public ScoreList getScore_list() {
        return score_list;
    }

    /**
     * A VIP card bought with points: score points buy tian days of VIP.
     */
    public static class PointMember {
        private int id;
        private String name;
        private String score;
        private int tian;
        private String image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }

        public int getTian() {
            return tian;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * One page of the points history. current_page and page both carry the page number.
     */
    public static class ScoreList {
        private int current_page;
        private int page;
        private List<PointData> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getPage() {
            return page;
        }

        public List<PointData> getData() {
            return data;
        }
    }

    /**
     * One points-history entry.
     */
    public static class PointData {
        private String memo;
        private String createtime;
        private String score;

        public String getMemo() {
            return memo;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getScore() {
            return score;
        }
    }
}
