/*
 * Lists city names and colours each one with the theme colour when selected, or black6 otherwise.
 * In single mode, the selection is the row whose adapter position equals selectPos. In multi mode,
 * each item's own check flag decides the colour, and selectPos is not read.
 */
package com.talbetor.mofangim.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.mvp.model.CityBeanResult;

import java.util.List;

public class SelectHotCityAdapter extends BaseQuickAdapter<CityBeanResult, BaseViewHolder> {
    private boolean isSingle;
    /**
     * -1 matches no adapter position, so in single mode every name is black6 until setSelectPos is
     * called.
     */
    private int selectPos = -1;

    public SelectHotCityAdapter(int layoutResId, @Nullable List<CityBeanResult> data,boolean isSingle) {
        super(layoutResId, data);
        this.isSingle = isSingle;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBeanResult item) {
        helper.setText(R.id.tv_name,item.getName());

        TextView tvName = helper.getView(R.id.tv_name);
        if (isSingle) {
            // For example, after setSelectPos(2), only the third row is drawn in the theme colour.
            if (selectPos == helper.getAdapterPosition()) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.theme));
            } else {
                tvName.setTextColor(mContext.getResources().getColor(R.color.black6));
            }
        }else{
            if (item.isCheck()) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.theme));
            } else {
                tvName.setTextColor(mContext.getResources().getColor(R.color.black6));
            }
        }

    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Only stores the value. The colours change when rows are rebound.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

}
