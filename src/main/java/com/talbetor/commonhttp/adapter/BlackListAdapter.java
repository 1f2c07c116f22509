/*
 * Binds each BlackFriendsBean to a list row: the nickname text, the avatar image through
 * GlideUtils, and a delete button. Taps on the delete button go to the adapter's item-child click
 * listener rather than to a handler set here.
 */
package com.talbetor.commonhttp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonhttp.R;
import com.talbetor.commonhttp.model.BlackFriendsBean;
import com.talbetor.mofangim.utils.GlideUtils;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlackFriendsBean, BaseViewHolder> {

    public BlackListAdapter(int layoutResId, List<BlackFriendsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackFriendsBean item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .addOnClickListener(R.id.tv_del);

        // The avatar string is passed to GlideUtils as it is, unlike the circle-image adapter,
        // which first runs its URLs through CommonUtils.getAvatar.
        GlideUtils.load(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_head), new RequestOptions());
    }
}
