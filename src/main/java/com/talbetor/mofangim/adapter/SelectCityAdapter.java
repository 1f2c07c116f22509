/*
 * Shows city names and marks at most one row with the iv_select indicator: the row whose adapter
 * position equals selectPos. Callers set and read that position. setSelectPos does not redraw, so
 * the caller must refresh the list for the mark to move.
 */
package com.talbetor.mofangim.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.mvp.model.CityBeanResult;

import java.util.List;

public class SelectCityAdapter extends BaseQuickAdapter<CityBeanResult, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so nothing is marked at first.
     */
    private int selectPos = -1;

    public SelectCityAdapter(int layoutResId, @Nullable List<CityBeanResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CityBeanResult item) {
        helper.setText(R.id.tv_name, item.getName());
        // Every other row gets GONE, so recycled views drop an old mark.
        if (selectPos == helper.getAdapterPosition()) {
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
        }

    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public int getSelectPos() {
        return selectPos;
    }
}
