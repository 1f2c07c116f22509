/*
 * Shows city names in rows, each with a delete icon whose taps reach the adapter's child-click
 * listener.
 */
package com.talbetor.mofangim.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.mvp.model.CityBeanResult;

import java.util.List;

public class SelectCityListAdapter extends BaseQuickAdapter<CityBeanResult, BaseViewHolder> {

    public SelectCityListAdapter(int layoutResId, @Nullable List<CityBeanResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CityBeanResult item) {
        // Registering iv_delete by id routes its taps to the item-child-click callback, together
        // with the row position.
        helper.setText(R.id.tv_name, item.getName()).addOnClickListener(R.id.iv_delete);
    }
}
