/*
 * Lists groups, labelled with the remark when one is set and the group name otherwise, each with a
 * round group icon. In select mode a tap anywhere on the row flips its checkbox, stores the choice
 * on the item, and reports the position and new state to the child-check listener. Until the first
 * tap, pos stays -1 and each bind syncs the item's choice with the already-selected id list. After
 * that, rows show the choice stored on each item, so toggles survive scrolling. Pre-selected
 * groups stay enabled and can be unchecked.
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
import com.talbetor.commonhttp.interfaces.CheckChildListener;
import com.tencent.qcloud.tuikit.timcommon.component.GroupIconView;

import java.util.List;

public class MyGroupAdapter extends BaseQuickAdapter<MyGroupBean, BaseViewHolder> {
    private List<String> alreadySelectedList;
    /**
     * Stays -1 until a tap or setPos. While it is -1, convert re-reads the already-selected list
     * on every bind and overwrites each item's choice.
     */
    private int pos = -1;
    private CheckChildListener checkChildListener;
    /**
     * When false, checkboxes are hidden and no click or check wiring is done.
     */
    private boolean isSelectModel;//是否选人模式

    public MyGroupAdapter(int layoutResId, @Nullable List<MyGroupBean> data, boolean isSelectModel) {
        super(layoutResId, data);
        this.isSelectModel = isSelectModel;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public CheckChildListener getCheckChildListener() {
        return checkChildListener;
    }

    public void setCheckChildListener(CheckChildListener checkChildListener) {
        this.checkChildListener = checkChildListener;
    }

    public void setAlreadySelectedList(List<String> alreadySelectedList) {
        this.alreadySelectedList = alreadySelectedList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyGroupBean item) {
        // An empty remark counts as none, so "" falls back to the group name.
        if (item.getBeizhu() != null && !item.getBeizhu().isEmpty()) {//是否有备注
            helper.setText(R.id.tv_name, item.getBeizhu());
        } else {
            helper.setText(R.id.tv_name, item.getGroup_name());
        }
        GroupIconView groupIconView = helper.getView(R.id.group_icon);
        groupIconView.setRadius(360);
        groupIconView.setConversation(item.getTx_groupid());
        // Captured at bind time; this is the value the click handler reports.
        int position = helper.getAdapterPosition();
        CheckBox ckGoodsSelect = (CheckBox) helper.getView(R.id.check_box);
        if (!isSelectModel) {
            ckGoodsSelect.setVisibility(View.GONE);
            // Outside select mode no choice is read or written for the row.
            return;
        }

        // Example: tapping an unchecked row makes isBo true, sets the item and the box to true,
        // and fires checkChild(position, true). pos also leaves -1, so later binds read
        // item.isChoosed().
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                boolean isBo = !ckGoodsSelect.isChecked();
                item.setChoosed(isBo);
                ckGoodsSelect.setChecked(isBo);
                // The listener must be set before the first tap in select mode, because it is
                // called directly.
                checkChildListener.checkChild(position, isBo);//回调父布局
            }
        });
        if (pos == -1) {//初始主动寻找已经选中的用户一次
            setAlreadySelected(ckGoodsSelect, helper, item, position);
        } else {
            // After the first interaction, the item's stored flag decides the checkbox.
            ckGoodsSelect.setChecked(item.isChoosed());
        }
    }


    /**
     * 把已经选中的直接选中，仍允许取消
     */
    private void setAlreadySelected(CheckBox ckGoodsSelect, @NonNull BaseViewHolder helper, MyGroupBean item, int pos1) {
        // Ids are compared as strings. With a null list, every item's choice is cleared.
        if (alreadySelectedList != null && alreadySelectedList.contains(item.getId() + "")) {
            helper.itemView.setEnabled(true);
            item.setChoosed(true);
            ckGoodsSelect.setChecked(true);
            ckGoodsSelect.setEnabled(true);
        } else {
            helper.itemView.setEnabled(true);
            ckGoodsSelect.setChecked(false);
            ckGoodsSelect.setEnabled(true);
            item.setChoosed(false);
        }
    }
}
