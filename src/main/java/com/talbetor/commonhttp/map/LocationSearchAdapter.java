/*
 * Binds POI rows: the title, an address with leading region parts dropped when they match the
 * current province and city code, and a check mark on the single selected position. The province
 * is set only through setProvince, since the constructor ignores its province argument.
 */
package com.talbetor.commonhttp.map;

import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonhttp.R;

import java.util.List;

public class LocationSearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    private int selectedPosition;
    private String province = "";
    private String cityCode;

    public LocationSearchAdapter(int layoutResId, List<PoiItem> data, String province, String cityCode) {
        super(layoutResId, data);
        this.cityCode = cityCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_name, item.getTitle());

        // Same province and city code shows district plus snippet. Same province but another city
        // adds the city name. Any other province shows the full address.
        if (province.equals(item.getProvinceName())) {
            if (cityCode.equals(item.getCityCode())) {
                helper.setText(R.id.tv_address, item.getAdName() + item.getSnippet());
            } else {
                helper.setText(R.id.tv_address, item.getCityName() + item.getAdName() + item.getSnippet());
            }
        } else {
            helper.setText(R.id.tv_address, item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
        }

        // Compared with the holder's adapter position, so -1 matches no row.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.getView(R.id.iv_check).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_check).setVisibility(View.GONE);
        }

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh also clears the check mark from the previously selected row.
        notifyDataSetChanged();
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }


}
