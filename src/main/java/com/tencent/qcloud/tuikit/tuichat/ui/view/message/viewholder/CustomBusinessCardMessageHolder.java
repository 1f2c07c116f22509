/*
 * Draws a business-card bubble for either a group or a user. The choice comes from comparing the
 * message's display string with the group_card_extra string resource. A group card shows a
 * GroupIconView fed with the id, and any other card loads an avatar with Glide into a
 * ShadeImageView. A tap opens the group through TimContactUtil.clickGroup once
 * GroupVipCheckUtil.checkVip passes, or opens the user through TimContactUtil.clickUser. Text and
 * divider colors follow whether the current user sent the card.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.util.GroupVipCheckUtil;
import com.talbetor.commonhttp.base.BaseApplication;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.utils.GlideUtils;
import com.talbetor.commonhttp.utils.TimContactUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.GroupIconView;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomBusinessCardMessageBean;
import com.tencent.qcloud.tuikit.tuicontact.presenter.FriendProfilePresenter;

public class CustomBusinessCardMessageHolder extends MessageContentHolder {
    public static final String TAG = "CustomBusinessCardMessageHolder";

    private TextView title_tv;
    private TextView subTitle_tv;
    private GroupIconView userIconView;
    private ShadeImageView shadeImageView;
    /**
     * These fields are only overwritten when the bound message is a CustomBusinessCardMessageBean;
     * any other type reuses the previous bind's values.
     */
    private String title = "";
    private String sub_title = "";
    private String image_url = ""; // 图片
    private String tag = "";
    private String id_2 = "";//群id
    private FriendProfilePresenter friendProfilePresenter;
    private LinearLayout ll_bg;
    private TextView tv_line;

    public CustomBusinessCardMessageHolder(View itemView) {
        super(itemView);
        title_tv = itemView.findViewById(R.id.name_tv);
        userIconView = itemView.findViewById(R.id.group_icon);
        shadeImageView = itemView.findViewById(R.id.iv_user_icon);
        subTitle_tv = itemView.findViewById(R.id.subtitle_tv);
        tv_line = itemView.findViewById(R.id.tv_line);
        ll_bg = itemView.findViewById(R.id.ll_bg);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.business_card_custom_message_layout1;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, final int position) {
        if (msg instanceof CustomBusinessCardMessageBean) {
            CustomBusinessCardMessageBean customMessage = (CustomBusinessCardMessageBean) msg;
            title = customMessage.getTitle(); // 标题
            image_url = customMessage.getImageUrl(); // 图片
            sub_title = customMessage.onGetDisplayString(); // 简介
            // sub_title and tag both come from onGetDisplayString, so one string decides group
            // versus user and also fills the subtitle.
            tag = customMessage.onGetDisplayString(); // 类型标识
            id_2 = customMessage.getUid(); //id
        }
        title_tv.setText(title);
        // Both icon views get the same radius before one of them is chosen, so whichever is
        // visible is drawn alike.
        userIconView.setRadius(360);
        shadeImageView.setRadius(360);
        // Only a display string exactly equal to the localized group_card_extra resource marks a
        // group card.
        if (tag.equals(TUIChatService.getAppContext().getString(R.string.group_card_extra))){//群名片
            userIconView.setVisibility(View.VISIBLE);
            shadeImageView.setVisibility(View.GONE);
            userIconView.setConversation(id_2+"");
        }else {
            userIconView.setVisibility(View.GONE);
            shadeImageView.setVisibility(View.VISIBLE);
            GlideUtils.load(BaseApplication.mContext, CommonUtils.getAvatar(image_url), shadeImageView,
                    new RequestOptions());
        }

        // An empty display string leaves subTitle_tv with the text it already had.
        if (sub_title.length() > 0){
            // Strips the first and last character, e.g. "(abc)" becomes "abc". The string needs at
            // least two characters for this substring call.
            String subTitle = sub_title.substring(1,sub_title.length()-1);
            subTitle_tv.setText(subTitle);
        }

        msgContentFrame.setClickable(true);
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                friendProfilePresenter = new FriendProfilePresenter();
                if (tag.equals(TUIChatService.getAppContext().getString(R.string.group_card_extra)))  {//群名片
                    // 跳转群组
                    if (!GroupVipCheckUtil.checkVip(TUIChatService.getAppContext())) {

                    }else {
                        // Reached only when checkVip returns true; a false result leaves the tap
                        // with no action here.
                        TimContactUtil.clickGroup(id_2,title);
                    }
                }else {
                    // 跳转用户
                    TimContactUtil.clickUser(id_2);
                }
            }
        });

        // The user's own cards use white text and divider; others use dark text and a gray
        // divider.
        if (msg.isSelf()) {
            title_tv.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.white));
            subTitle_tv.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.white));
            tv_line.setBackgroundColor(TUIChatService.getAppContext().getResources().getColor(R.color.white));
        }else {
            title_tv.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.black1));
            subTitle_tv.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.black6));
            tv_line.setBackgroundColor(TUIChatService.getAppContext().getResources().getColor(R.color.gray2));
        }
    }

    @Override
    public void setHighLightBackground(int color) {
        // The tint is applied with SRC_ATOP so the bubble keeps its shape;
        // clearHighLightBackground removes it again by setting a null filter.
        Drawable background = ll_bg.getBackground();
        if (background != null) {
            background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void clearHighLightBackground() {
        Drawable background = ll_bg.getBackground();
        if (background != null) {
            background.setColorFilter(null);
        }
    }
}
