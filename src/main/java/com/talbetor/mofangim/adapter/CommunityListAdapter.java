/*
 * Binds community rows: the name, the announcement text behind a fixed prefix, and an action
 * button whose text, selected and enabled states come from the item's status. Status -1 leaves the
 * button selected and clickable to apply to join. Statuses 0, 1 and 2 show pending, approved and
 * rejected and disable the button.
 */
package com.talbetor.mofangim.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.mvp.model.CommunityListBean;

import java.util.List;

public class CommunityListAdapter extends BaseQuickAdapter<CommunityListBean.DataDTO, BaseViewHolder> {
    public CommunityListAdapter(int layoutResId, List<CommunityListBean.DataDTO> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CommunityListBean.DataDTO item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_des,"公告："+item.getContent())
                .addOnClickListener(R.id.tv_add);
        TextView tvAdd=helper.getView(R.id.tv_add);
        // A status outside -1 to 2 changes none of the button's states, so a recycled row keeps
        // what the previous item set.
        if(item.getStatus()==-1){
            tvAdd.setSelected(true);
            tvAdd.setText("申请加入");
            tvAdd.setEnabled(true);
        }else if(item.getStatus()==0){
            tvAdd.setSelected(false);
            tvAdd.setText("待审核");
            tvAdd.setEnabled(false);
        }else if(item.getStatus()==1){
            tvAdd.setSelected(false);
            tvAdd.setText("已同意");
            tvAdd.setEnabled(false);
        }else if(item.getStatus()==2){
            tvAdd.setSelected(false);
            tvAdd.setText("已拒绝");
            tvAdd.setEnabled(false);
        }
    }
}
