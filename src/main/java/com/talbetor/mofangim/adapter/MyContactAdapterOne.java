/*
 * Lists contacts with a name, avatar and checkbox, and derives each checkbox from the position
 * last passed to setPos and a list of ids already chosen elsewhere. While pos is -1, each row is
 * synced to that list: checked and disabled when its id is listed, unchecked and enabled
 * otherwise. Once a position is set, the row at that position is checked, and rows whose ids are
 * listed are disabled. setAlreadySelectedList redraws all rows; setPos does not.
 */
package com.talbetor.mofangim.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.utils.GlideUtils;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

import java.util.List;

public class MyContactAdapterOne extends BaseQuickAdapter<ContactItemBean, BaseViewHolder> {
    private List<String> alreadySelectedList;
    /**
     * -1 means no row has been picked yet, which switches convert into the initial sync with the
     * already-selected list.
     */
    private int pos = -1;

    public MyContactAdapterOne(int layoutResId, @Nullable List<ContactItemBean> data, boolean isSelectModel) {
        super(layoutResId, data);

    }


    /**
     * Only stores the value, so the list must be notified before rows reflect it.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setAlreadySelectedList(List<String> alreadySelectedList) {
        this.alreadySelectedList = alreadySelectedList;
        // Rebinds every row so the new ids are applied at once.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactItemBean item) {
        helper.setText(R.id.tv_name, item.getNickName());
        GlideUtils.load(mContext, item.getAvatarUrl(), helper.getView(R.id.iv_head), new RequestOptions());
        helper.getAdapterPosition();
        CheckBox ckGoodsSelect = (CheckBox) helper.getView(R.id.check_box);

        // Example: after setPos(3), row 3 is checked. Another row is unchecked unless its id is in
        // the already-selected list, in which case its current checked state is kept.
        if (pos == helper.getAdapterPosition()) {
            ckGoodsSelect.setChecked(true);
        } else {
            // Ids are compared as strings, so item.getId() + "" must match the list's format; for
            // example, 42 matches "42".
            if (alreadySelectedList == null || !alreadySelectedList.contains(item.getId() + "")) {
                ckGoodsSelect.setChecked(false);
            }
        }
        if (pos == -1) {//初始主动寻找已经选中的用户一次
            setAlreadySelected(ckGoodsSelect, helper, item);
        } else {
            // Listed rows become unclickable with a disabled box, while unlisted rows are
            // re-enabled, which also resets recycled views.
            boolean already = alreadySelectedList != null && alreadySelectedList.contains(item.getId() + "");
            helper.itemView.setEnabled(!already);
            ckGoodsSelect.setEnabled(!already);
        }
    }

    /**
     * 把已经选中的直接选中并置灰，不允许再选
     */
    private void setAlreadySelected(CheckBox ckGoodsSelect, @NonNull BaseViewHolder helper, ContactItemBean item) {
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
