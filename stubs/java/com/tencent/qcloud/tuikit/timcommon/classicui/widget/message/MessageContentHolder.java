/* Stand-in for TUIKit (not served here): a chat row with a bubble. Own messages sit on the right,
   others on the left under the sender's name; the subclass fills the content frame in
   layoutVariableViews. */
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class MessageContentHolder extends MessageBaseHolder<TUIMessageBean> {

    public MessageContentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        if (msg == null) {
            return;
        }
        boolean self = msg.isSelf();
        rowLayout.setGravity(self ? Gravity.END : Gravity.START);
        if (self) {
            usernameText.setVisibility(View.GONE);
        } else {
            usernameText.setVisibility(View.VISIBLE);
            usernameText.setText(msg.getNickName());
        }
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(dp(itemView.getContext(), 8));
        bubble.setColor(self ? 0xFFC5E1FF : 0xFFFFFFFF);
        msgArea.setBackground(bubble);
        int padding = dp(itemView.getContext(), 10);
        msgArea.setPadding(padding, padding, padding, padding);
        layoutVariableViews(msg, position);
    }

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    public void setMessageBubbleBackground(int resId) {
        msgArea.setBackgroundResource(resId);
    }

    public void setMessageBubbleZeroPadding() {
        msgArea.setPadding(0, 0, 0, 0);
    }
}
