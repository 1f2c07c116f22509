/* Stand-in for TUIKit (not served here): base of the items an IndexBar sorts and a
   SuspensionDecoration groups. getTarget() is the text the letter comes from; IndexBar fills in
   the pinyin and the letter tag ("A".."Z", or "#"). */
package com.tencent.qcloud.tuikit.tuicontact.component.indexlib.indexbar.bean;

import java.io.Serializable;

public abstract class BaseIndexPinyinBean implements Serializable {
    private String baseIndexPinyin;
    private String baseIndexTag;

    public abstract String getTarget();

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
