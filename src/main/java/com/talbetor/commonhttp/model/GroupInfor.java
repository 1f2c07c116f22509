package com.talbetor.commonhttp.model;

/**
 * Reply of the group-data lookup. The group itself sits under "group" and may be missing.
 */
public class GroupInfor {

    private Group group;

    public Group getGroup() {
        return group;
    }

    /**
     * The group's name, its member count and the path of its QR code image.
     */
    public static class Group {
        private String group_name;
        private int memberCount;
        private String group_qrcode;

        public String getGroup_name() {
            return group_name;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public String getGroup_qrcode() {
            return group_qrcode;
        }
    }
}
