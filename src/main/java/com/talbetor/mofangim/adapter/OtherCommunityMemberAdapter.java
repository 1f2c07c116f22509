/*
 * Binds each community member to a row with nickname and avatar, and picks the row actions from
 * the shenfen code passed at construction. When shenfen is 1, both tv_del and tv_lahei show;
 * otherwise only tv_lahei shows. switch_sb is hidden in both cases. Taps on tv_del and tv_lahei go
 * to the adapter's child-click listener.
 */
package com.talbetor.mofangim.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.mvp.model.CommunityMemberBean;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.utils.GlideUtils;

import java.util.List;

public class OtherCommunityMemberAdapter  extends BaseQuickAdapter<CommunityMemberBean, BaseViewHolder> {
    /**
     * Fixed per adapter, so every row shows the same set of actions.
     */
    private int shenfen;


    public OtherCommunityMemberAdapter(int layoutResId, @Nullable List<CommunityMemberBean> data, int shenfen) {
        super(layoutResId, data);
        this.shenfen = shenfen;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommunityMemberBean item) {
        helper.setText(R.id.tv_name, item.getNickname()).addOnClickListener(R.id.tv_del).addOnClickListener(R.id.tv_lahei);
        // The avatar value passes through CommonUtils.getAvatar before Glide loads it.
        GlideUtils.load(mContext, (CommonUtils.getAvatar(item.getAvatar())), helper.getView(R.id.iv_head), new RequestOptions());
        // Any value other than 1, such as 0 or 2, takes the else branch.
        if(shenfen==1){//可以踢人
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.switch_sb).setVisibility(View.GONE);
            helper.getView(R.id.tv_lahei).setVisibility(View.VISIBLE);


        }else{
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            helper.getView(R.id.switch_sb).setVisibility(View.GONE);
            helper.getView(R.id.tv_lahei).setVisibility(View.VISIBLE);

        }


    }
}
