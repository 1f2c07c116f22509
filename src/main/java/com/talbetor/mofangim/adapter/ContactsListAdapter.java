/*
 * Binds contact rows with a nickname, an avatar and a check box for picking one contact. Ids in
 * alreadySelectedList are shown checked and locked. pos holds the picked adapter position and is
 * -1 when nothing is picked; the host sets it through setPos and refreshes. setAlreadySelectedList
 * stores the list and rebinds every row.
 */
package com.talbetor.mofangim.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.mvp.model.ContactListBean;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.utils.GlideUtils;

import java.util.List;

public class ContactsListAdapter extends BaseQuickAdapter<ContactListBean.DataBean, BaseViewHolder> {
    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Adapter position of the picked row; -1 means nothing has been picked yet and selects the
     * full already-selected handling in convert.
     */
    private int pos = -1;
    private boolean isSelectModel;
    /**
     * Ids are matched by string, so each entry must equal the text form of getId, for example "7"
     * for id 7.
     */
    private List<String> alreadySelectedList;

    public void setAlreadySelectedList(List<String> alreadySelectedList) {
        this.alreadySelectedList = alreadySelectedList;
        notifyDataSetChanged();
    }

    public ContactsListAdapter(int layoutResId, List<ContactListBean.DataBean> data,boolean isSelectModel) {
        super(layoutResId, data);
        this.isSelectModel=isSelectModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactListBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getNickname());
        GlideUtils.load(mContext, CommonUtils.getAvatar(item.getAvatar()) , (ImageView) helper.getView(R.id.iv_head), new RequestOptions());
        final CheckBox ckGoodsSelect = helper.getView(R.id.check_box);
        // The picked row is always checked. Other rows are cleared only when their id is not in
        // the list, and with a null list this step clears nothing.
        if (pos == (helper.getAdapterPosition())) {
            ckGoodsSelect.setChecked(true);
        }else{
            if(alreadySelectedList!=null && !alreadySelectedList.contains(""+item.getId())){
                ckGoodsSelect.setChecked(false);
            }
        }
        // Once a row is picked, only the enabled state of already-selected ids is reapplied on
        // bind.
        if(pos==-1) {
            setAlreadySelected(ckGoodsSelect, helper, item);
        } else {
            boolean locked = alreadySelectedList!=null && alreadySelectedList.contains(""+item.getId());
            helper.itemView.setEnabled(!locked);
            ckGoodsSelect.setEnabled(!locked);
        }
    }

    /**
     * Used while nothing is picked: a listed id is checked and locked with its row disabled, and
     * any other row is unchecked and enabled. Example: with the list ["7"], the item with id 7
     * binds checked and disabled.
     */
    private void setAlreadySelected(CheckBox ckGoodsSelect, BaseViewHolder helper, ContactListBean.DataBean item) {
        if(alreadySelectedList!=null && alreadySelectedList.contains(""+item.getId())){
            helper.itemView.setEnabled(false);
            ckGoodsSelect.setChecked(true);
            ckGoodsSelect.setEnabled(false);
        }else{
            helper.itemView.setEnabled(true);
            ckGoodsSelect.setChecked(false);
            ckGoodsSelect.setEnabled(true);
        }
    }
}
