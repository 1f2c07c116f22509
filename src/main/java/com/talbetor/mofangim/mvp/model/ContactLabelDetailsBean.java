package com.talbetor.mofangim.mvp.model;

import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.indexbar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * The members of one contact label.
 */
public class ContactLabelDetailsBean {

    private List<UserDTO> user;

    public List<UserDTO> getUser() {
        return user;
    }

    /**
     * A member: user id, the name shown for them (nowname) and avatar. The index bar sorts and
     * groups members by nowname. choosed is the selection state of the member list and is not
     * part of the server reply.
     */
    public static class UserDTO extends BaseIndexPinyinBean {
        private int id;
        private String nowname;
        private String avatar;
        private boolean choosed;

        public int getId() {
            return id;
        }

        public String getNowname() {
            return nowname;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }

        @Override
        public String getTarget() {
            return nowname;
        }
    }
}
