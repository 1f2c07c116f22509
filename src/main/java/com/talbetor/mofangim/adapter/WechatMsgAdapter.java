/*
 * Binds one item_wechat_msg row per message. The message's nickname, friendscircle text, content
 * and createtime go into the nickname, content, comment and time views. The avatar URL is built by
 * CommonUtils.getAvatar and loaded into iv_image through GlideUtils with default request options.
 */
package com.talbetor.mofangim.adapter;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.mvp.model.WechatMsgData;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.utils.GlideUtils;

public class WechatMsgAdapter extends BaseQuickAdapter<WechatMsgData, BaseViewHolder> {

    /**
     * The layout is fixed and no data is passed, so the list starts empty until data is given to
     * the adapter.
     */
    public WechatMsgAdapter() {
        super(R.layout.item_wechat_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, WechatMsgData item) {
        // The item's friendscircle text fills the content view, and its content fills the comment
        // view.
        helper.setText(R.id.nickname, item.getNickname())
                .setText(R.id.content, item.getFriendscircle())
                .setText(R.id.comment, item.getContent())
                .setText(R.id.time, item.getCreatetime());

        GlideUtils.load(mContext, CommonUtils.getAvatar(item.getAvatar()), (ImageView) helper.getView(R.id.iv_image), new RequestOptions());
    }
}
