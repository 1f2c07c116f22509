/* Stand-in for TUIKit (not served here): a conversation group (a named tab of conversations). */
package com.tencent.qcloud.tuikit.tuiconversation.bean;

public class ConversationGroupBean {
    private String title;
    private boolean isHide;
    private int weight;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getIsHide() {
        return isHide;
    }

    public void setIsHide(boolean isHide) {
        this.isHide = isHide;
    }

    /** Order of the groups: a higher weight comes first. */
    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
