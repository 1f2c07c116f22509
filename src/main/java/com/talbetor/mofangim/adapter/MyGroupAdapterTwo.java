/*
 * Lists groups with a remark-or-name label and a round icon. In select mode each checkbox shows
 * the choice stored on its item. Tapping the box writes the new state back to the item and reports
 * the row position and state to the child-check listener. Because the choice lives on the items,
 * it survives row recycling, and callers can read it from the data. No already-selected list is
 * kept here.
 */
package com.talbetor.mofangim.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.commonhttp.interfaces.CheckChildListener;
import com.talbetor.commonhttp.model.MyGroupBean;
import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.timcommon.component.GroupIconView;

import java.util.List;

public class MyGroupAdapterTwo extends BaseQuickAdapter<MyGroupBean, BaseViewHolder> {
    private CheckChildListener checkChildListener;
    /**
     * Fixed at construction; when false, checkboxes are hidden and no click wiring is done.
     */
    private boolean isSelectModel;//是否选人模式

    public CheckChildListener getCheckChildListener() {
        return checkChildListener;
    }

    public void setCheckChildListener(CheckChildListener checkChildListener) {
        this.checkChildListener = checkChildListener;
    }

    public MyGroupAdapterTwo(int layoutResId, @Nullable List<MyGroupBean> data, boolean isSelectModel) {
        super(layoutResId, data);
        this.isSelectModel = isSelectModel;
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
        // Captured at bind time for the click callback to report.
        int position = helper.getAdapterPosition();
        CheckBox ckGoodsSelect = (CheckBox) helper.getView(R.id.check_box);
        if (!isSelectModel) {
            ckGoodsSelect.setVisibility(View.GONE);
            return;
        }
        // Restoring the state from the item on each bind makes a recycled view show this item's
        // choice, not the previous item's.
        ckGoodsSelect.setChecked(item.isChoosed());
        ckGoodsSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled itself when onClick runs, so isChecked() gives the
                // new state. Only the box, not the whole row, reacts to taps.
                CheckBox checkBox = (CheckBox) v;
                item.setChoosed(checkBox.isChecked());
                ckGoodsSelect.setChecked(checkBox.isChecked());
                // The listener must be set before the first tap, because it is called directly.
                checkChildListener.checkChild(position, checkBox.isChecked());//回调父布局
            }
        });
    }
}
