/*
 * Lists groups with a remark-or-name label and a round icon. In select mode each checkbox is
 * derived from the already-selected id list and one position supplied through setPos. Groups whose
 * ids are in the list show checked and disabled so they cannot be picked again, and the row at pos
 * is checked. No click handling is registered here, so the caller passes the position in.
 * setAlreadySelectedList redraws all rows; setPos only stores the value.
 */
package com.talbetor.mofangim.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.commonhttp.model.MyGroupBean;
import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.timcommon.component.GroupIconView;

import java.util.List;

public class MyGroupAdapterOne extends BaseQuickAdapter<MyGroupBean, BaseViewHolder> {
    private List<String> alreadySelectedList;
    /**
     * -1 means no row is picked, and it also enables the second sync pass in convert.
     */
    private int pos = -1;
    private boolean isSelectModel;//是否选人模式

    public MyGroupAdapterOne(int layoutResId, @Nullable List<MyGroupBean> data, boolean isSelectModel) {
        super(layoutResId, data);
        this.isSelectModel = isSelectModel;
    }


    public void setPos(int pos) {
        this.pos = pos;
    }


    /**
     * Replacing the list rebinds every row against it.
     */
    public void setAlreadySelectedList(List<String> alreadySelectedList) {
        this.alreadySelectedList = alreadySelectedList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyGroupBean item) {
        // An empty remark falls back to the group name.
        if (item.getBeizhu() != null && !item.getBeizhu().isEmpty()) {//是否有备注
            helper.setText(R.id.tv_name, item.getBeizhu());
        } else {
            helper.setText(R.id.tv_name, item.getGroup_name());
        }
        GroupIconView groupIconView = helper.getView(R.id.group_icon);
        groupIconView.setRadius(360);
        groupIconView.setConversation(item.getTx_groupid());
        helper.getAdapterPosition();
        CheckBox ckGoodsSelect = (CheckBox) helper.getView(R.id.check_box);
        if (!isSelectModel) {
            ckGoodsSelect.setVisibility(View.GONE);
            return;
        }

        // Resets the enabled and checked state from the list first, so recycled rows start from a
        // known state before the pos check.
        setAlreadySelected(ckGoodsSelect, helper, item);
        // Example: with setPos(2) and the list ["7"], row 2 is checked. The row for id 5 elsewhere
        // is unchecked, and the row for id 7 stays checked and disabled.
        if (pos == helper.getAdapterPosition()) {
            ckGoodsSelect.setChecked(true);
        } else {
            // A null list skips this branch and keeps the state that setAlreadySelected just
            // applied.
            if (alreadySelectedList != null && !alreadySelectedList.contains(item.getId() + "")) {
                ckGoodsSelect.setChecked(false);
            }
        }
        // Earlier choices are applied above for every row, and again here while pos is -1.
        if (pos == -1) {//初始主动寻找已经选中的用户一次
            setAlreadySelected(ckGoodsSelect, helper, item);
        }
    }


    /**
     * 把已经选中的直接选中并置灰，不允许再选
     */
    private void setAlreadySelected(CheckBox ckGoodsSelect, @NonNull BaseViewHolder helper, MyGroupBean item) {
        // Ids are matched as strings, so item.getId() + "" must match the list's format.
        if (alreadySelectedList != null && alreadySelectedList.contains(item.getId() + "")) {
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
