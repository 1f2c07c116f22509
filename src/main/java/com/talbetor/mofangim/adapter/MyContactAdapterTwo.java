/*
 * Lists group members with nickname and icon, hiding the checkbox on each row. The adapter also
 * holds a list of already-chosen accounts and a child-check listener, both supplied by the caller;
 * setting the list rebinds every row. A private helper marks a row checked and disabled when the
 * member's account is in that list, and unchecked and enabled otherwise.
 */
package com.talbetor.mofangim.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.commonhttp.interfaces.CheckChildListener;
import com.talbetor.mofangim.utils.GlideUtils;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;

import java.util.List;

public class MyContactAdapterTwo extends BaseQuickAdapter<GroupMemberInfo, BaseViewHolder> {
    /**
     * Holds member account strings; null is treated as no member chosen.
     */
    private List<String> alreadySelectedList;
    private CheckChildListener checkChildListener;

    public void setAlreadySelectedList(List<String> alreadySelectedList) {
        this.alreadySelectedList = alreadySelectedList;
        // Triggers a full rebind once the list is replaced.
        notifyDataSetChanged();
    }

    public void setCheckChildListener(CheckChildListener checkChildListener) {
        this.checkChildListener = checkChildListener;
    }

    public MyContactAdapterTwo(int layoutResId, @Nullable List<GroupMemberInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GroupMemberInfo item) {
        helper.setText(R.id.tv_name, item.getNickName());
        GlideUtils.load(mContext, item.getIconUrl(), helper.getView(R.id.iv_head), new RequestOptions());
        CheckBox ckGoodsSelect = (CheckBox) helper.getView(R.id.check_box);
        // Hidden on every bind, so no row in this adapter shows a checkbox.
        ckGoodsSelect.setVisibility(View.GONE);
    }

    /**
     * 把已经选中的直接选中并置灰，不允许再选
     */
    private void setAlreadySelected(CheckBox ckGoodsSelect, @NonNull BaseViewHolder helper, GroupMemberInfo item) {
        // Matches on the account rather than an id. A null list, or an account not in it, leaves
        // the row enabled and unchecked.
        if (alreadySelectedList != null && alreadySelectedList.contains(item.getAccount() + "")) {
            helper.itemView.setEnabled(false);
            ckGoodsSelect.setChecked(true);
            ckGoodsSelect.setEnabled(false);

        } else {
            helper.itemView.setEnabled(true);
            ckGoodsSelect.setChecked(false);
            ckGoodsSelect.setEnabled(true);
        }
    }
}
