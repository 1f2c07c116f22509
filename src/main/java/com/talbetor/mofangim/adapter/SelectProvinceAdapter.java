/*
 * Lists names and shows the iv_select marker only on the row whose adapter position equals
 * selectPos. Every other row hides the marker with GONE.
 */
package com.talbetor.mofangim.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.mvp.model.CityBeanResult;

import java.util.List;

public class SelectProvinceAdapter extends BaseQuickAdapter<CityBeanResult, BaseViewHolder> {

    /**
     * -1 equals no adapter position, so no row shows the marker until setSelectPos is called.
     */
    private int selectPos = -1;

    public SelectProvinceAdapter(int layoutResId, @Nullable List<CityBeanResult> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CityBeanResult item) {
        helper.setText(R.id.tv_name,item.getName());

        if (selectPos == helper.getAdapterPosition()) {
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the position. The marker moves when rows are next bound.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public int getSelectPos(){
        return selectPos;
    }
}
