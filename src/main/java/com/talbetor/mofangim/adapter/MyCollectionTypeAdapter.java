/*
 * Binds each CollectionTypeBean to a row by writing its name into tv_name.
 */
package com.talbetor.mofangim.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.mvp.model.CollectionTypeBean;

import java.util.List;

public class MyCollectionTypeAdapter extends BaseQuickAdapter<CollectionTypeBean, BaseViewHolder> {

    /**
     * Only the row layout is given here, and the data can be supplied later through the base
     * adapter.
     */
    public MyCollectionTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyCollectionTypeAdapter(int layoutResId, @Nullable List<CollectionTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionTypeBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
