/*
 * Binds the replies under one comment: the replier's name, the name of the person replied to, and
 * the content decoded by CommonUtils.utf8ToString. Two badges are shown or hidden by comparing uid
 * with the replier's id and with the replied-to user's id. Taps on ll_content go to the
 * child-click listener.
 */
package com.talbetor.mofangim.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.mvp.model.MomentsListDetailsBean;
import com.talbetor.mofangim.utils.CommonUtils;

import java.util.List;

public class MomentsDetailsCommentReplyListAdapterOne extends BaseQuickAdapter<MomentsListDetailsBean.CommentsDTO.SonDTO, BaseViewHolder> {
    /**
     * Only the three-argument constructor sets this. convert calls uid.equals, so the rows need a
     * non-null value.
     */
    private String uid;

    public MomentsDetailsCommentReplyListAdapterOne(int layoutResId) {
        super(layoutResId);
    }

    public MomentsDetailsCommentReplyListAdapterOne(int layoutResId, @Nullable List<MomentsListDetailsBean.CommentsDTO.SonDTO> data, String uid) {
        super(layoutResId, data);
        this.uid = uid;
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentsListDetailsBean.CommentsDTO.SonDTO item) {
        helper.setText(R.id.item_name, item.getNickname()).setText(R.id.item_name_one, item.getLeader_nickname())
                .setText(R.id.item_des, CommonUtils.utf8ToString(item.getContent()))
                .addOnClickListener(R.id.ll_content);
        // user_id is converted to text before the comparison, so a uid of "42" matches a numeric
        // id of 42.
        if (uid.equals(String.valueOf(item.getUser_id()))) {
            helper.getView(R.id.item_tag).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_tag).setVisibility(View.GONE);
        }

        if (uid.equals(String.valueOf(item.getLeader_userid()))) {
            helper.getView(R.id.item_tag_one).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_tag_one).setVisibility(View.GONE);
        }
    }
}
