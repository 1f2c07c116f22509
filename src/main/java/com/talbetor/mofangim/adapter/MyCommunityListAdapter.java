/*
 * Fills a community row with its name and description, then maps the status code to a status label
 * and the action buttons that show. "0" (under review) hides invite and quit, "1" clears the label
 * and shows both, and "2" (review failed) shows only quit. Taps on invite, quit and administrators
 * are routed to the adapter's child-click listener. The administrator and quit buttons get fixed
 * texts on every bind.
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

public class MyCommunityListAdapter extends BaseQuickAdapter<MyCommunityListBean, BaseViewHolder> {
    private int tag;

    public MyCommunityListAdapter(int layoutResId, @Nullable List<MyCommunityListBean> data, int tag) {
        super(layoutResId, data);
        this.tag = tag;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyCommunityListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Registering these ids lets the hosting screen's item-child-click listener receive taps
        // on the three buttons, along with the row position.
        helper.setText(R.id.tv_des, item.getContent()).addOnClickListener(R.id.tv_invite).addOnClickListener(R.id.tv_quit).addOnClickListener(R.id.tv_administrators);

        // The status is compared as a string. Any other code leaves the label and buttons as the
        // reused row last had them.
        if (item.getStatus().equals("0")) {
            helper.setText(R.id.tv_status, "审核中");
            helper.getView(R.id.tv_invite).setVisibility(View.GONE);
            helper.getView(R.id.tv_quit).setVisibility(View.GONE);
        } else if (item.getStatus().equals("1")) {
            helper.setText(R.id.tv_status, "");
            helper.getView(R.id.tv_invite).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_quit).setVisibility(View.VISIBLE);
        } else if (item.getStatus().equals("2")) {
            helper.setText(R.id.tv_status, "审核失败");
            helper.getView(R.id.tv_invite).setVisibility(View.GONE);
            helper.getView(R.id.tv_quit).setVisibility(View.VISIBLE);
        }

        // These are set on every bind whatever the status, so they override any text from the
        // layout.
        helper.setText(R.id.tv_administrators, "管理员");
        helper.setText(R.id.tv_quit, "解散");


    }
}
