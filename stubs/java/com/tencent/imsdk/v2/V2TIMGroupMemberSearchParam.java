/* Stand-in for the IM SDK (not served here): parameters of searchGroupMembers. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupMemberSearchParam {
    private List<String> keywordList = new ArrayList<>();
    private List<String> groupIDList;
    private boolean searchMemberUserID = true;
    private boolean searchMemberNickName = true;
    private boolean searchMemberRemark = true;
    private boolean searchMemberNameCard = true;

    public List<String> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList == null ? new ArrayList<>() : keywordList;
    }

    /** Null or empty searches all joined groups. */
    public List<String> getGroupIDList() {
        return groupIDList;
    }

    public void setGroupIDList(List<String> groupIDList) {
        this.groupIDList = groupIDList;
    }

    public boolean isSearchMemberUserID() {
        return searchMemberUserID;
    }

    public void setSearchMemberUserID(boolean searchMemberUserID) {
        this.searchMemberUserID = searchMemberUserID;
    }

    public boolean isSearchMemberNickName() {
        return searchMemberNickName;
    }

    public void setSearchMemberNickName(boolean searchMemberNickName) {
        this.searchMemberNickName = searchMemberNickName;
    }

    public boolean isSearchMemberRemark() {
        return searchMemberRemark;
    }

    public void setSearchMemberRemark(boolean searchMemberRemark) {
        this.searchMemberRemark = searchMemberRemark;
    }

    public boolean isSearchMemberNameCard() {
        return searchMemberNameCard;
    }

    public void setSearchMemberNameCard(boolean searchMemberNameCard) {
        this.searchMemberNameCard = searchMemberNameCard;
    }
}
