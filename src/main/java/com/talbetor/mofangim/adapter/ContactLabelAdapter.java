/*
 * Binds label rows showing the name with the member count in parentheses, plus a check box
 * governed by two constructor flags. Outside select mode the box is hidden. In single mode the box
 * is checked only on the row whose adapter position equals pos, which the host sets through setPos
 * and then refreshes. In multi mode the box mirrors the item's choosed flag, and a click writes
 * the new state back to the item and reports it through CheckChildListener.
 */
package com.talbetor.mofangim.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.commonhttp.interfaces.CheckChildListener;
import com.talbetor.mofangim.mvp.model.ContactLabelBean;

import java.util.List;

public class ContactLabelAdapter extends BaseQuickAdapter<ContactLabelBean, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so single mode starts with nothing checked.
     */
    private int pos = -1;
    private boolean isSelectModel;
    private boolean isSingle;
    public CheckChildListener getCheckChildListener() {
        return checkChildListener;
    }

    public void setCheckChildListener(CheckChildListener checkChildListener) {
        this.checkChildListener = checkChildListener;
    }

    private CheckChildListener checkChildListener;

    public ContactLabelAdapter(int layoutResId, List<ContactLabelBean> data,boolean isSelectModel,boolean isSingle) {
        super(layoutResId, data);
        this.isSelectModel=isSelectModel;
        this.isSingle=isSingle;
    }
    @Override
    protected void convert(BaseViewHolder helper, final ContactLabelBean item) {
        helper.setText(R.id.tv_name,item.getName()+"("+item.getCount()+")");
        // Captured at bind time, so a click reports the position the row had when it was last
        // bound.
        final int position = helper.getAdapterPosition();
        final CheckBox ckGoodsSelect = helper.getView(R.id.check_box);
        if (!isSelectModel) {
            ckGoodsSelect.setVisibility(View.GONE);
        }else{
            if(isSingle){
                if (pos == (helper.getAdapterPosition())) {
                    ckGoodsSelect.setChecked(true);
                }else{
                    ckGoodsSelect.setChecked(false);
                }
            }else{
                ckGoodsSelect.setChecked(item.isChoosed());
                ckGoodsSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setChoosed(((CheckBox) v).isChecked());
                        ckGoodsSelect.setChecked(((CheckBox) v).isChecked());
                        // Called without a null check, so setCheckChildListener must run before
                        // the first multi-select click.
                        checkChildListener.checkChild(position, ((CheckBox) v).isChecked());
                    }
                });
            }
        }
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
