/*
 * Carries a mode number, a key, a region id and a community id as one mutable event object, with
 * getters and setters for each.
 */
package com.talbetor.mofangim.event;

public class CommunityAblumEvent {
    /**
     * The empty-string initializers are always overwritten by the only constructor, so a null
     * argument stays null.
     */
    private String key="";
    private int mode;
    private String sys_region_id="";
    private String community_id="";

    public CommunityAblumEvent(int mode, String key, String sys_region_id, String community_id) {
        this.key = key;
        this.mode = mode;
        this.sys_region_id = sys_region_id;
        this.community_id = community_id;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSys_region_id() {
        return sys_region_id;
    }

    public void setSys_region_id(String sys_region_id) {
        this.sys_region_id = sys_region_id;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }
}
