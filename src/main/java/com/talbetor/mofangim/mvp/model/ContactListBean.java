package com.talbetor.mofangim.mvp.model;

import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.indexbar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * The user's friend list.
 */
public class ContactListBean {

    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    /**
     * A friend: user id, nickname and avatar. The index bar sorts and groups friends by nickname.
     */
    public static class DataBean extends BaseIndexPinyinBean {
        private int id;
        private String nickname;
        private String avatar;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        @Override
        public String getTarget() {
            return nickname;
        }
    }
}
