/*
 * Shows exchange records from the item_point layout, each row holding a memo, the creation time
 * prefixed with "兑换时间：", and the score.
 */
package com.talbetor.mofangim.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.mvp.model.PointBean;

/**
 * 兑换记录
 */
public class PointAdapter extends BaseQuickAdapter<PointBean.PointData, BaseViewHolder> {
    public PointAdapter() {
        // The layout is fixed here, so callers supply only the data.
        super(R.layout.item_point);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointBean.PointData item) {
        helper.setText(R.id.item_memo, item.getMemo());
        helper.setText(R.id.item_creat_time, "兑换时间：" + item.getCreatetime());
        helper.setText(R.id.item_score, item.getScore());
    }
}
