/*
 * Binds label member rows: the display name, the avatar, and a check box. Outside select mode the
 * box is hidden. In select mode it mirrors the item's choosed flag, and a click stores the new
 * state on the item and passes the bind-time position and state to CheckChildListener. The item
 * list itself therefore holds the selection.
 */
package com.talbetor.mofangim.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.commonhttp.interfaces.CheckChildListener;
import com.talbetor.mofangim.mvp.model.ContactLabelDetailsBean;
import com.talbetor.mofangim.utils.GlideUtils;

import java.util.List;

public class ContactLabelMemberAdapter extends BaseQuickAdapter<ContactLabelDetailsBean.UserDTO, BaseViewHolder> {
    private boolean isSelectModel;
    public CheckChildListener getCheckChildListener() {
        return checkChildListener;
    }

    public void setCheckChildListener(CheckChildListener checkChildListener) {
        this.checkChildListener = checkChildListener;
    }

    private CheckChildListener checkChildListener;
    public ContactLabelMemberAdapter(int layoutResId, List<ContactLabelDetailsBean.UserDTO> data,boolean isSelectModel) {
        super(layoutResId, data);
        this.isSelectModel=isSelectModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ContactLabelDetailsBean.UserDTO item) {
        helper.setText(R.id.tv_name,item.getNowname());
        // The avatar value goes to GlideUtils as is, without the CommonUtils.getAvatar step the
        // other adapters apply.
        GlideUtils.load(mContext, item.getAvatar() , (ImageView) helper.getView(R.id.iv_head), new RequestOptions());

        final int position = helper.getAdapterPosition();
        final CheckBox ckGoodsSelect = helper.getView(R.id.check_box);
        if (!isSelectModel) {
            ckGoodsSelect.setVisibility(View.GONE);
        }else{
            // Set on every bind so that a recycled box shows this item's flag rather than the
            // previous item's.
            ckGoodsSelect.setChecked(item.isChoosed());
            ckGoodsSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setChoosed(((CheckBox) v).isChecked());
                    ckGoodsSelect.setChecked(((CheckBox) v).isChecked());
                    // Called without a null check, so setCheckChildListener must run before the
                    // first click in select mode.
                    checkChildListener.checkChild(position, ((CheckBox) v).isChecked());
                }
            });
        }
    }
}
