/*
 * Binds a community row with its name and description and shows the invite button on every row.
 * Taps on quit, administrators and invite go to the adapter's child-click listener. No status is
 * read and no button is hidden here.
 */
package com.talbetor.mofangim.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.mvp.model.MyCommunityListBean;

import java.util.List;

public class MyCommunityListAdapter2 extends BaseQuickAdapter<MyCommunityListBean, BaseViewHolder> {
    private int tag;

    public MyCommunityListAdapter2(int layoutResId, @Nullable List<MyCommunityListBean> data, int tag) {
        super(layoutResId, data);
        this.tag = tag;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyCommunityListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_des, item.getContent()).addOnClickListener(R.id.tv_quit).addOnClickListener(R.id.tv_administrators).addOnClickListener(R.id.tv_invite);
        // Set visible on each bind, so a recycled row never keeps a hidden invite button.
        helper.getView(R.id.tv_invite).setVisibility(View.VISIBLE);
    }
}
