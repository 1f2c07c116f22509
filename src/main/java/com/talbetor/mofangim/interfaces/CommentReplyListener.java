package com.talbetor.mofangim.interfaces;

import com.talbetor.mofangim.mvp.model.MomentsListDetailsBean;

/**
 * Reports a tap on one reply under a moment's comment.
 */
public interface CommentReplyListener {
    void reply(MomentsListDetailsBean.CommentsDTO.SonDTO pos);
}
