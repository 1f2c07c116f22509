/*
 * Binds top-level moment comments, and each row carries its own nested list of replies. For every
 * comment a new MomentsDetailsCommentReplyListAdapterOne is built with the current uid and filled
 * with the comment's son list. Its child clicks are passed to the CommentReplyListener along with
 * the tapped reply. Taps on rl_comment go to this adapter's own child-click listener.
 */
package com.talbetor.mofangim.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.commonhttp.utils.TimContactUtil;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.activity.UserDataActivity;
import com.talbetor.mofangim.interfaces.CommentReplyListener;
import com.talbetor.mofangim.mvp.model.MomentsListDetailsBean;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MomentsDetailsCommentListAdapterOne extends BaseQuickAdapter<MomentsListDetailsBean.CommentsDTO, BaseViewHolder> {
    /**
     * This is only the starting list handed to each reply adapter; setNewData then replaces it
     * with the comment's own replies.
     */
    private List<MomentsListDetailsBean.CommentsDTO.SonDTO> mList = new ArrayList<>();
    /**
     * Each bind reads this value, so a setUid call affects the rows bound after it.
     */
    private String uid = "";

    public MomentsDetailsCommentListAdapterOne(int layoutResId) {
        super(layoutResId);
    }

    public MomentsDetailsCommentListAdapterOne(int layoutResId, @Nullable List<MomentsListDetailsBean.CommentsDTO> data) {
        super(layoutResId, data);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    private CommentReplyListener commentReplyListener;

    public void setCommentReplyListener(CommentReplyListener commentReplyListener) {
        this.commentReplyListener = commentReplyListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentsListDetailsBean.CommentsDTO item) {
        helper.setText(R.id.item_name, item.getNickname())
                .setText(R.id.item_des, CommonUtils.utf8ToString(item.getContent()))
                .setText(R.id.item_time, item.getCreatetime())
                .addOnClickListener(R.id.rl_comment);
        // The avatar path goes through CommonUtils.getAvatar before it is loaded with default
        // request options.
        GlideUtils.load(mContext, CommonUtils.getAvatar(item.getAvatar()), (ImageView) helper.getView(R.id.iv_head), new RequestOptions());
        //头像
        helper.getView(R.id.iv_head).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, UserDataActivity.class).putExtra("id", item.getUser_id() + "")));
        RecyclerView rl_reply = helper.getView(R.id.rl_reply);
        // The reply list sits inside a scrolling row, so it neither scrolls on its own nor takes
        // focus.
        rl_reply.setNestedScrollingEnabled(false);
        rl_reply.setFocusable(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rl_reply.setLayoutManager(linearLayoutManager);
        // getSon must not be null here; an empty list hides the reply area.
        if (item.getSon().size() == 0) {
            rl_reply.setVisibility(View.GONE);
        } else {
            rl_reply.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on each bind, so a recycled row never shows another comment's
        // replies.
        MomentsDetailsCommentReplyListAdapterOne commentReplyListAdapterOne = new MomentsDetailsCommentReplyListAdapterOne(R.layout.item_moments_comment_reply_list_one, mList, getUid());
        rl_reply.setAdapter(commentReplyListAdapterOne);
        commentReplyListAdapterOne.setNewData(item.getSon());
        //回复列表
        commentReplyListAdapterOne.setOnItemChildClickListener((adapter, view, position) -> {
            // The position is an index into the reply list, so getItem returns the tapped reply,
            // not the outer comment.
            commentReplyListener.reply(commentReplyListAdapterOne.getItem(position));
        });
        //头像
        helper.getView(R.id.iv_head).setOnClickListener(v -> {
            TimContactUtil.clickUser(String.valueOf(item.getUser_id()));
        });

    }
}
