/*
 * Shows a shared note in a chat message: its text, up to four image thumbnails in a horizontal
 * strip plus a total count when there are more, and a detail screen opened through TUICore on tap.
 * The constructor creates one adapter, and each bind gives it new data and rebuilds mList from the
 * image string. onItemClick later reads title, mList, id_2 and nick_name from the latest bind.
 * Taps on the bubble or on any thumbnail both go to onItemClick. A long press on a thumbnail is
 * forwarded to the message long-click listener with the bubble view.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbetor.commonhttp.base.BaseApplication;
import com.talbetor.commonhttp.base.ToastUtils;
import com.talbetor.commonhttp.utils.AppConfig;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomNotesMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.NotesImageListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomNotesMessageHolder extends MessageContentHolder {
    public static final String TAG = CustomNotesMessageHolder.class.getSimpleName();

    private String title = "";
    private String sub_title = "";
    private String images = "";
    private String nick_name = "";
    private String tag = "";
    private String id_2 = "";
    /**
     * All image URLs of the last bound note. Each bind replaces this list, so the adapter receives
     * its contents through setNewData and not through the constructor reference.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Buffer reused for each detail-screen launch: the note text first, followed by every image
     * URL.
     */
    private List<String> mDetailsList = new ArrayList<>();
    private TextView title_tv;
    private TextView tv_num;
    private TextView subTitle_tv;
    private TextView tv_line;
    private LinearLayout ll_image;
    private RecyclerView recyclerView;
    private LinearLayout ll_bg;


    private NotesImageListAdapter mAdapter;

    public CustomNotesMessageHolder(View itemView) {
        super(itemView);
        title_tv = itemView.findViewById(R.id.content_tv);
        tv_num = itemView.findViewById(R.id.tv_num);
        subTitle_tv = itemView.findViewById(R.id.subtitle_tv);
        tv_line = itemView.findViewById(R.id.tv_line);
        ll_image = itemView.findViewById(R.id.ll_image);
        recyclerView = itemView.findViewById(R.id.recyclerView);
        ll_bg = itemView.findViewById(R.id.ll_bg);
        // Thumbnails scroll horizontally. The strip is made non-focusable and nested scrolling is
        // turned off so that it does not take focus or join nested scrolling with the surrounding
        // chat list.
        recyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new NotesImageListAdapter(R.layout.item_notes_image, mList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.notes_custom_message_layout;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        if (msg instanceof CustomNotesMessageBean) {
            CustomNotesMessageBean customNotesMessageBean = (CustomNotesMessageBean) msg;
            title = customNotesMessageBean.getContent();
            sub_title = customNotesMessageBean.onGetDisplayString();
            id_2 = customNotesMessageBean.getBJ_Id();
            images = customNotesMessageBean.getImageUrl();
            nick_name = customNotesMessageBean.getNickName();
        }
        //标题
        if (TextUtils.isEmpty(title)) {
            // The text view collapses when the note has no text; setText still runs either way.
            title_tv.setVisibility(View.GONE);
        } else {
            title_tv.setVisibility(View.VISIBLE);
        }
        title_tv.setText(title);
        //各种图片
        if (!TextUtils.isEmpty(images)) {
            // URLs are separated by a double comma, for example "a.jpg,,b.jpg" gives ["a.jpg",
            // "b.jpg"]; Arrays.asList returns a fixed-size list.
            mList = Arrays.<String>asList(images.split(",,"));
            recyclerView.setVisibility(View.VISIBLE);
            if (mList.size() > 4) {//大于4个
                // With six URLs, only the first four are handed to the adapter as a subList view,
                // and tv_num shows the full count of 6.
                List<String> mList_show = mList.subList(0, 4);
                mAdapter.setNewData(mList_show);
                tv_num.setVisibility(View.VISIBLE);
                tv_num.setText("全部\n" + "(" + mList.size() + ")");
            } else {
                mAdapter.setNewData(mList);
                tv_num.setVisibility(View.GONE);
            }
        } else {
            // With no images, mList becomes empty, so the detail payload carries only the note
            // text.
            mList = new ArrayList<>();
            recyclerView.setVisibility(View.GONE);
        }
        msgContentFrame.setClickable(true);
        // Listeners are set again on every bind so that they capture this bind's msg and position.
        msgContentFrame.setOnClickListener(view -> onItemClick());
        mAdapter.setOnItemClickListener((adapter, view, position2) -> {
            onItemClick();
        });
        // Uses the message position from the bind, not the thumbnail index position1, and passes
        // msgContentFrame so the long press acts like one on the bubble; returning true consumes
        // the event.
        mAdapter.setOnItemLongClickListener((adapter, view, position1) -> {
            onItemClickListener.onMessageLongClick(msgContentFrame, position, msg );
            return true;
        });
        if (msg.isSelf()) {//自己聊天
            tv_num.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.white));
            title_tv.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.white));
            subTitle_tv.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.white));
            tv_line.setBackgroundColor(TUIChatService.getAppContext().getResources().getColor(R.color.white));
        } else {
            title_tv.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.black1));
            subTitle_tv.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.black6));
            tv_line.setBackgroundColor(TUIChatService.getAppContext().getResources().getColor(R.color.gray2));
            tv_num.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.black6));
        }
    }


    @Override
    public void setHighLightBackground(int color) {
        Drawable drawable = ll_bg.getBackground();
        if (drawable != null) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void clearHighLightBackground() {
        Drawable drawable = ll_bg.getBackground();
        if (drawable != null) {
            drawable.setColorFilter(null);
        }
    }

    /**
     * Gathers the latest bind's note data into a Bundle and opens the detail screen by its
     * registered name through TUICore, unless teenage mode is on.
     */
    private void onItemClick() {
        if (AppConfig.isTeenageMode()) {//青少年模式下不可查看笔记
            ToastUtils.showToast(TUIChatService.getAppContext(), "青少年模式下无法查看笔记");
            return;
        }

        // Cleared first so that repeated taps do not append a second copy of the text and images.
        mDetailsList.clear();
        mDetailsList.add(title);
        mDetailsList.addAll(mList);
        Bundle bundle = new Bundle();
        bundle.putBoolean("details", true);
        bundle.putBoolean("fromChat", true);
        // Precondition: id_2 holds a decimal long, because Long.parseLong throws
        // NumberFormatException on anything else.
        bundle.putLong("notesId", Long.parseLong(id_2));
        bundle.putString("nick_name", nick_name);
        // The cast succeeds because mDetailsList is created as an ArrayList, which implements
        // Serializable.
        bundle.putSerializable("list", (Serializable) mDetailsList);
        TUICore.startActivity("MyNotesDetailsActivity", bundle);
    }
}
