/*
 * Fills a grid of a user's friend-circle thumbnails from FriCirclesDTO items. Entries whose type
 * is not 1 get a play icon overlay, and each thumbnail loads through GlideUtils after its url
 * passes through CommonUtils.getAvatar.
 */
package com.talbetor.commonhttp.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonhttp.R;
import com.talbetor.commonhttp.model.UserDataBean;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.utils.GlideUtils;

import java.util.List;

public class UserDataFriendCircleImageListAdapter extends BaseQuickAdapter<UserDataBean.FriCirclesDTO, BaseViewHolder> {

    public UserDataFriendCircleImageListAdapter(int layoutResId, List<UserDataBean.FriCirclesDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDataBean.FriCirclesDTO item) {

        // Type 1 hides the play overlay, and any other type value, unknown ones included, shows
        // it. Both branches set the visibility, so a recycled row never keeps the previous item's
        // state.
        helper.getView(R.id.iv_play).setVisibility(item.getType() == 1 ? View.GONE : View.VISIBLE);
        // A null url skips loading and clears the image the recycled ImageView last
        // showed.
        if (item.getUrl() != null)
            GlideUtils.load(mContext, CommonUtils.getAvatar(item.getUrl()), (ImageView) helper.getView(R.id.iv_image), new RequestOptions());
        else {
            // Clearing cancels any Glide request still pending on this view, so a slow earlier
            // load cannot land after the view is reused.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_image));
            ((ImageView) helper.getView(R.id.iv_image)).setImageDrawable(null);
        }
    }
}
