/*
 * Renders a location chat message as a title, subtitle and image inside the shared message bubble,
 * and opens a map screen when the bubble is tapped. layoutVariableViews copies the bean's values
 * into instance fields, and the click listener reads those fields when the tap happens, so it uses
 * whatever the latest bind of this holder stored. Highlighting tints the background of the ll_bg
 * container, and clearing removes that tint again.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talbetor.commonhttp.base.BaseApplication;
import com.talbetor.commonhttp.map.MapActivity;
import com.talbetor.mofangim.utils.CommonUtils;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLocationMessageBean;

public class CustomLocationMessageHolder extends MessageContentHolder {
    public static final String TAG = CustomLocationMessageHolder.class.getSimpleName();
    /**
     * Title, subtitle, image URL and coordinates from the latest bind; the map click listener
     * reads them from here rather than from the message.
     */
    String title = "";
    String subtitle = "";
    String image_url = "";
    double lat = 0;
    double lng = 0;
    private TextView title_tv;
    private TextView subTitle_tv;
    private ImageView iv_image;
    private LinearLayout ll_bg;

    public CustomLocationMessageHolder(View itemView) {
        super(itemView);
        title_tv = itemView.findViewById(R.id.title_tv);
        subTitle_tv = itemView.findViewById(R.id.subtitle_tv);
        iv_image = itemView.findViewById(R.id.iv_image);
        ll_bg = (LinearLayout) itemView.findViewById(R.id.ll_bg);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.location_custom_message_layout1;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {

        // When msg is not a CustomLocationMessageBean, the block is skipped and the fields keep
        // the values of the previous bind (or the empty and zero defaults), which are then
        // displayed and sent to the map.
        if (msg instanceof CustomLocationMessageBean) {
            CustomLocationMessageBean customLocationMessageBean = (CustomLocationMessageBean) msg;
            title = customLocationMessageBean.getTitle();
            subtitle = customLocationMessageBean.getSubTitle();
            image_url = customLocationMessageBean.getImageUrl();
            lat = customLocationMessageBean.getLat();
            lng = customLocationMessageBean.getLng();
        }
        title_tv.setText(title);
        subTitle_tv.setText(subtitle);
        // The stored URL first goes through CommonUtils.getAvatar, and Glide loads the result into
        // the image; with the application context, the request follows the application lifecycle
        // rather than the screen's.
        Glide.with(BaseApplication.getContext()).load(CommonUtils.getAvatar(image_url)).into(iv_image);
        msgContentFrame.setClickable(true);
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(BaseApplication.getContext(), MapActivity.class);
                i.putExtra("lat",lat);
                i.putExtra("lng",lng);
                i.putExtra("title",title);
                i.putExtra("subtitle",subtitle);
                // Required because startActivity is called on an application context, not an
                // Activity, and Android only allows that with FLAG_ACTIVITY_NEW_TASK.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("tag","");
                TUIChatService.getAppContext().startActivity(i);
            }
        });

        // Sender side decides the bubble drawable and text colours; padding is zeroed in both
        // cases so the content fills the bubble.
        if (msg.isSelf()) {//自己聊天
            msgArea.setBackgroundResource(R.drawable.chat_bubble_self_bg_light);
            msgArea.setPadding(0, 0, 0, 0);
            title_tv.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.white));
            subTitle_tv.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.white));
        } else {
            msgArea.setBackgroundResource(R.drawable.chat_bubble_other_bg_light_one);
            msgArea.setPadding(0, 0, 0, 0);
            title_tv.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.black1));
            subTitle_tv.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.black6));
        }
    }

    @Override
    public void setHighLightBackground(int color) {
        Drawable drawable = ll_bg.getBackground();
        if (drawable != null) {
            // SRC_ATOP draws the colour only over the drawable's non-transparent pixels, so the
            // background shape keeps its outline while it is highlighted.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void clearHighLightBackground() {
        Drawable drawable = ll_bg.getBackground();
        if (drawable != null) {
            // A null filter removes the highlight tint and shows the drawable's own colours again.
            drawable.setColorFilter(null);
        }
    }

}
