/*
 * Binds community items to rows showing the name and a check box, and hides the box unless the
 * adapter was built in select mode. In single-choice mode, the checked row comes from the saved
 * "community_id" preference until setPos supplies a position. After that, only the row at that
 * position is checked. In multi-choice mode, each box mirrors the item's choosed flag. A tap
 * writes the new state back to the item and reports the position and state to the
 * CheckChildListener, so that listener must be set before the user can tap.
 */
package com.talbetor.mofangim.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.SPUtils;
import com.talbetor.mofangim.R;
import com.talbetor.commonhttp.interfaces.CheckChildListener;
import com.talbetor.mofangim.mvp.model.MyCommunityListBean;

import java.util.List;

public class SelectCommunityAdapter extends BaseQuickAdapter<MyCommunityListBean, BaseViewHolder> {

    private boolean isSingle;
    private boolean isSelectModel;
    private CheckChildListener checkChildListener;
    /**
     * -1 means no explicit choice yet, so single-choice rows fall back to comparing ids with the
     * saved preference.
     */
    private int pos = -1;
    public CheckChildListener getCheckChildListener() {
        return checkChildListener;
    }

    public SelectCommunityAdapter(int layoutResId, @Nullable List<MyCommunityListBean> data, boolean isSelectModel, boolean isSingle) {
        super(layoutResId, data);
        this.isSelectModel = isSelectModel;
        this.isSingle = isSingle;
    }
    public void setCheckChildListener(CheckChildListener checkChildListener) {
        this.checkChildListener = checkChildListener;
    }



    @Override
    protected void convert(BaseViewHolder helper, MyCommunityListBean item) {
        helper.setText(R.id.tv_name, item.getName());

        // Captured at bind time and used inside the click listener, so the reported position is
        // the one the row had when it was last bound.
        int position = helper.getAdapterPosition();

        CheckBox ckGoodsSelect = helper.getView(R.id.check_box);
        if (!isSelectModel) {
            ckGoodsSelect.setVisibility(View.GONE);
        } else {
            if (isSingle) {
                if (pos == -1) {
                    // The numeric id is turned into a string to match the preference value. This
                    // branch only ever sets the item's flag to true and never clears it.
                    if (String.valueOf(item.getId()).equals(SPUtils.get(mContext, "community_id", ""))) {
                        ckGoodsSelect.setChecked(true);
                        item.setChoosed(true);
                    } else {
                        ckGoodsSelect.setChecked(false);
                    }

                } else {
                    // Once pos is set, the preference is ignored. The row at pos is checked and
                    // every other bound row has its flag cleared.
                    if (pos == helper.getAdapterPosition()) {
                        ckGoodsSelect.setChecked(true);
                        item.setChoosed(true);
                    } else {
                        ckGoodsSelect.setChecked(false);
                        item.setChoosed(false);
                    }
                }
            } else {
                ckGoodsSelect.setChecked(item.isChoosed());
                ckGoodsSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setChoosed(((CheckBox) v).isChecked());
                        ckGoodsSelect.setChecked(((CheckBox) v).isChecked());
                        // Reports the tapped position and the new checked state to the listener.
                        checkChildListener.checkChild(position, ((CheckBox) v).isChecked());
                    }
                });
            }
        }


    }

    /**
     * Only stores the position. Rows show the new choice the next time they are bound.
     */
    public void setPos(int pos){
        this.pos = pos;
    }
}
