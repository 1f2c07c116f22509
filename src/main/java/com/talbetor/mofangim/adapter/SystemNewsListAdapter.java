/*
 * Renders system notices as rows with an avatar, a name, a description and agree, reject or result
 * controls chosen by the notice type and status. Taps on the avatar and both buttons are
 * registered as child clicks, so the owner of the adapter decides what each tap does. Type 3
 * notices also get a tappable "查看资料" suffix that opens JoinGroupActivity for the notice's group.
 * Status "0" shows action buttons, while "1" and "2" hide them and show a result label. View
 * holders are marked non-recyclable, so each row keeps its own holder.
 */
package com.talbetor.mofangim.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.activity.JoinGroupActivity;
import com.talbetor.mofangim.mvp.model.SystemNewsList;
import com.talbetor.mofangim.utils.CommonUtils;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

import java.util.List;

public class SystemNewsListAdapter extends BaseQuickAdapter<SystemNewsList.DataDTO, BaseViewHolder> {


    /**
     * Statuses arrive as strings, so they are compared with equals rather than ==.
     */
    private static final String STATUS_WAITING = "0";
    private static final String STATUS_ACCEPTED = "1";
    private static final String STATUS_REJECTED = "2";
    //社群申请
    public static final int TYPE_COMMUNITY_APPLY = 4;
    //社群邀请
    public static final int TYPE_COMMUNITY_INVITE = 5;


    public SystemNewsListAdapter(int layoutResId, @Nullable List<SystemNewsList.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNewsList.DataDTO item) {
        // These clicks reach the adapter's item-child-click listener together with the row
        // position. The action that follows is decided there, not here.
        helper.setText(R.id.tv_name, item.getNickname())
                .addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.tv_agree)
                .addOnClickListener(R.id.tv_reject);
        ShadeImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ivAvatar.setRadius(360);
        TextView tvDesc = helper.getView(R.id.tv_description);
        //自定义文字颜色
        SpannableStringBuilder spann = new SpannableStringBuilder();
        // The description always comes first. Type 3 appends a link after it, so the span offsets
        // below count back from the end.
        spann.append(item.getDesc());
        // Only type 3 gets the link, and its tap opens JoinGroupActivity with the item's groupchat
        // id passed as "group_id".
        if(item.getType()==3){
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(@NonNull View widget) {
                    mContext.startActivity(new Intent(mContext, JoinGroupActivity.class).putExtra("group_id", item.getGroupchat_id()));
                }
            };
            spann.append("查看资料");
            // "查看资料" is 4 chars, so length()-4..length() spans exactly the suffix. For example, a
            // 10-char description gives a 14-char text and a span from 10 to 14.
            spann.setSpan(clickableSpan, spann.length() - 4, spann.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Colours the same four characters blue so the link stands out from the description.
            ForegroundColorSpan contentColorSpan = new ForegroundColorSpan(Color.parseColor("#4396F6"));
            spann.setSpan(contentColorSpan, spann.length()-4, spann.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without LinkMovementMethod, the TextView would not route taps to the ClickableSpan.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tvDesc.setText(spann);
        // Type 0 never shows the reject button, and the agree button appears only while waiting.
        // Types 0 to 3 call getStatus().equals, so a null status throws here, while types 4 and 5
        // put the constant first and tolerate null.
        if (item.getType() == 0) {
            helper.getView(R.id.tv_reject).setVisibility(View.GONE);
            GlideEngine.loadUserIcon(ivAvatar, CommonUtils.getAvatar(item.getAvatar()));
            // A status outside "0", "1" and "2" matches no branch, so the buttons and label keep
            // their layout visibility.
            if (item.getStatus().equals(STATUS_WAITING)) {
                helper.getView(R.id.tv_agree).setVisibility(View.VISIBLE);
                helper.getView(R.id.result_tv).setVisibility(View.GONE);
                helper.setText(R.id.tv_agree,"同意");
                helper.setText(R.id.tv_reject,"拒绝");
            } else if (item.getStatus().equals(STATUS_ACCEPTED)) {
                helper.getView(R.id.tv_agree).setVisibility(View.GONE);
                helper.getView(R.id.result_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.result_tv,"已通过");
            } else if (item.getStatus().equals(STATUS_REJECTED)) {
                helper.getView(R.id.tv_agree).setVisibility(View.GONE);
                helper.getView(R.id.result_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.result_tv,"已拒绝");
            }
        } else if (item.getType() == 1) {
            // Type 1 shows a fixed app icon instead of the sender's avatar.
            ivAvatar.setImageResource(R.mipmap.icon_find_check);
            if (item.getStatus().equals(STATUS_WAITING)) {
                helper.getView(R.id.tv_agree).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_reject).setVisibility(View.VISIBLE);
                helper.getView(R.id.result_tv).setVisibility(View.GONE);
                helper.setText(R.id.tv_agree, "同意");
                helper.setText(R.id.tv_reject, "拒绝");
            } else if (item.getStatus().equals(STATUS_ACCEPTED)) {
                helper.getView(R.id.tv_agree).setVisibility(View.GONE);
                helper.getView(R.id.tv_reject).setVisibility(View.GONE);
                helper.getView(R.id.result_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.result_tv, "已通过");


            } else if (item.getStatus().equals(STATUS_REJECTED)) {
                helper.getView(R.id.tv_agree).setVisibility(View.GONE);
                helper.getView(R.id.tv_reject).setVisibility(View.GONE);
                helper.getView(R.id.result_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.result_tv,"已拒绝");
            }
        } else if (item.getType() == 2||item.getType()==3) {
            GlideEngine.loadUserIcon(ivAvatar, CommonUtils.getAvatar(item.getAvatar()));

            if (item.getStatus().equals(STATUS_WAITING)) {
                helper.getView(R.id.tv_agree).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_reject).setVisibility(View.VISIBLE);
                helper.getView(R.id.result_tv).setVisibility(View.GONE);
                helper.setText(R.id.tv_agree,"同意");
                helper.setText(R.id.tv_reject,"拒绝");
            } else if (item.getStatus().equals(STATUS_ACCEPTED)) {
                helper.getView(R.id.tv_agree).setVisibility(View.GONE);
                helper.getView(R.id.tv_reject).setVisibility(View.GONE);
                helper.getView(R.id.result_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.result_tv,"已通过");
            } else if (item.getStatus().equals(STATUS_REJECTED)) {
                helper.getView(R.id.tv_agree).setVisibility(View.GONE);
                helper.getView(R.id.tv_reject).setVisibility(View.GONE);
                helper.getView(R.id.result_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.result_tv,"已拒绝");
            }
        } else if (item.getType() == TYPE_COMMUNITY_APPLY) {//社群申请
            // Community types load the avatar through ImageUtils.getOssUrl rather than
            // CommonUtils.getAvatar.
            GlideEngine.loadUserIcon(ivAvatar, ImageUtils.getOssUrl(item.getAvatar()));
            // A waiting community application shows one "查看" button and no reject button, so the
            // tv_agree tap handler has to work out which label was shown from the item type.
            if (STATUS_WAITING.equals(item.getStatus())) {
                helper.getView(R.id.tv_agree).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_reject).setVisibility(View.GONE);
                helper.getView(R.id.result_tv).setVisibility(View.GONE);
                helper.setText(R.id.tv_agree, "查看");
            } else if (STATUS_ACCEPTED.equals(item.getStatus())) {
                helper.getView(R.id.tv_agree).setVisibility(View.GONE);
                helper.getView(R.id.tv_reject).setVisibility(View.GONE);
                helper.getView(R.id.result_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.result_tv, "已通过");
            } else if (STATUS_REJECTED.equals(item.getStatus())) {
                helper.getView(R.id.tv_agree).setVisibility(View.GONE);
                helper.getView(R.id.tv_reject).setVisibility(View.GONE);
                helper.getView(R.id.result_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.result_tv, "已拒绝");
            }
        } else if (item.getType() == TYPE_COMMUNITY_INVITE) {//社群邀请
            // A community invite behaves like types 2 and 3: agree and reject while waiting, a
            // result label afterwards.
            GlideEngine.loadUserIcon(ivAvatar, ImageUtils.getOssUrl(item.getAvatar()));
            if (STATUS_WAITING.equals(item.getStatus())) {
                helper.getView(R.id.tv_agree).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_reject).setVisibility(View.VISIBLE);
                helper.getView(R.id.result_tv).setVisibility(View.GONE);
                helper.setText(R.id.tv_agree, "同意");
                helper.setText(R.id.tv_reject, "拒绝");
            } else if (STATUS_ACCEPTED.equals(item.getStatus())) {
                helper.getView(R.id.tv_agree).setVisibility(View.GONE);
                helper.getView(R.id.tv_reject).setVisibility(View.GONE);
                helper.getView(R.id.result_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.result_tv, "已通过");
            } else if (STATUS_REJECTED.equals(item.getStatus())) {
                helper.getView(R.id.tv_agree).setVisibility(View.GONE);
                helper.getView(R.id.tv_reject).setVisibility(View.GONE);
                helper.getView(R.id.result_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.result_tv,"已拒绝");
            }
        }

        // Stops RecyclerView from reusing this holder for other items, so a row never shows
        // visibility or text left over from another notice type. The cost is a new holder for each
        // row. Types outside 0 to 5 only get the name, description and listeners.
        helper.setIsRecyclable(false);
    }

}
