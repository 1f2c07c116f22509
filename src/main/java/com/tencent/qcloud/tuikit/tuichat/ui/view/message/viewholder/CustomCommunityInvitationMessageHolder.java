/*
 * Draws a community invitation bubble showing the name, an "ID：" line, a "创建者：" creator line and
 * an avatar. ImageUtils.getOssUrl turns the stored avatar value into the address Glide loads. The
 * bubble background depends on whether the message is the user's own, and its padding is set to
 * zero. A tap parses the community id as a long and starts CommunityDetailActivity with it under
 * "communityId".
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.talbetor.commonhttp.base.BaseApplication;
import com.talbetor.mofangim.utils.GlideUtils;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCommunityInvitationMessageBean;

public class CustomCommunityInvitationMessageHolder extends MessageContentHolder {

    public static final String TAG = "CustomCommunityInvitationMessageHolder";

    private final TextView tvCommunityName;
    private final TextView tvCommunityNumber;
    private final TextView tvCommunityCreator;
    private final ImageView ivCommunityAvatar;

    public CustomCommunityInvitationMessageHolder(View itemView) {
        super(itemView);
        tvCommunityName = itemView.findViewById(R.id.tv_community_name);
        tvCommunityNumber = itemView.findViewById(R.id.tv_community_number);
        tvCommunityCreator = itemView.findViewById(R.id.tv_community_creator);
        ivCommunityAvatar = itemView.findViewById(R.id.iv_community_avatar);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.community_invitation_custom_message_layout1;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, final int position) {
        // All binding happens inside this check, so a message of any other type leaves the views
        // and the click handler as they were.
        if (msg instanceof CustomCommunityInvitationMessageBean) {
            if (msg.isSelf()){
                // The background is chosen before the padding is zeroed, and both are set again on
                // every bind of this message type.
                setMessageBubbleBackground(R.drawable.chat_bubble_self_bg_light_one);
            }else {
                setMessageBubbleBackground(R.drawable.chat_bubble_other_bg_light_one);
            }
            setMessageBubbleZeroPadding();
            // 设置 data 数据
            CustomCommunityInvitationMessageBean communityBean = (CustomCommunityInvitationMessageBean) msg;
            String strCreator = "创建者：" + communityBean.getCommunityCreator();
            String strNumber = "ID：" + communityBean.getCommunityNumber();

            tvCommunityName.setText(communityBean.getCommunityName());
            tvCommunityNumber.setText(strNumber);
            tvCommunityCreator.setText(strCreator);
            GlideUtils.load(BaseApplication.mContext, ImageUtils.getOssUrl(communityBean.getCommunityAvatar())
                    , ivCommunityAvatar, new RequestOptions());

            msgContentFrame.setClickable(true);
            // The lambda captures this bind's communityBean, so the listener is replaced on each
            // bind to point at the current message.
            msgContentFrame.setOnClickListener(v -> {
                try{
                    Bundle bundle = new Bundle();
                    // An id such as "123" opens the community with 123L. A non-numeric or null id
                    // throws NumberFormatException, which is caught below, so the tap opens
                    // nothing.
                    bundle.putLong("communityId", Long.parseLong(communityBean.getId()));
                    TUICore.startActivity("CommunityDetailActivity", bundle);
                }catch (NumberFormatException ignored){

                }
            });
        }
    }
}
