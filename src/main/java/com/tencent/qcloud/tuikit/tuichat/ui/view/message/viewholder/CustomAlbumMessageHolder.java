/*
 * Draws a chat bubble for an album message: a title, a horizontal strip of up to four thumbnails
 * with an "all (n)" counter, and colors chosen by whether the message is the user's own.
 * layoutVariableViews copies fields from the CustomAlbumMessageBean into holder fields and parses
 * the image JSON array into AlbumImagesBean items for AlbumImageListAdapter. It also installs the
 * click handlers. A tap on the bubble or on any thumbnail goes to onItemClick, which starts
 * AlbumDetailActivity through TUICore unless teenage mode is on. A long-press on a thumbnail is
 * forwarded to the message long-click listener.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.talbetor.commonhttp.base.BaseApplication;
import com.talbetor.commonhttp.base.ToastUtils;
import com.talbetor.commonhttp.utils.AppConfig;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.AlbumImagesBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomAlbumMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.AlbumImageListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 专辑 获取消息解析
 */
public class CustomAlbumMessageHolder extends MessageContentHolder {
    public static final String TAG = "CustomAlbumMessageHolder";

    private TextView title_tv;
    private TextView subTitle_tv;
    private RecyclerView recyclerView;
    private LinearLayout ll_bg;
    /**
     * These fields keep the values of the last bound CustomAlbumMessageBean. They are overwritten
     * only inside the instanceof branch, so a bind with another message type reuses the earlier
     * values.
     */
    private String title = "";
    private String sub_title = "";
    private String images = "";
    private String nick_name = "";
    private String tag = "";
    private String id_2 = "";
    /**
     * Holds the full parsed list, which can be longer than the four thumbnails shown; onItemClick
     * serializes all of it.
     */
    private List<AlbumImagesBean> mList = new ArrayList<>();
    private AlbumImageListAdapter mAdapter;
    private TextView tv_num;
    private TextView tv_line;
    /**
     * Reused on every click and cleared first. It always holds exactly two entries: index 0 is the
     * title and index 1 is the JSON of mList.
     */
    private List<String> mDetailsList = new ArrayList<>();
    private LinearLayout ll_image;

    public CustomAlbumMessageHolder(View itemView) {
        super(itemView);
        title_tv = itemView.findViewById(R.id.content_tv);
        tv_num = itemView.findViewById(R.id.tv_num);
        subTitle_tv = itemView.findViewById(R.id.subtitle_tv);
        tv_line = itemView.findViewById(R.id.tv_line);
        ll_image = itemView.findViewById(R.id.ll_image);
        recyclerView = itemView.findViewById(R.id.recyclerView);
        ll_bg = itemView.findViewById(R.id.ll_bg);

        recyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts on mList, but after the first bind setNewData hands it a different
        // list object.
        mAdapter = new AlbumImageListAdapter(R.layout.item_notes_image, mList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setFocusable(false);
        // Turning off focus and nested scrolling stops the strip from taking focus or joining
        // scrolls with the parent chat list.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.album_custom_message_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, final int position) {
        // Serializes the whole message to JSON and logs it at error level on every bind.
        Log.e("albummsg",GsonString(msg));
        if (msg instanceof CustomAlbumMessageBean) {
            CustomAlbumMessageBean customMessage = (CustomAlbumMessageBean) msg;

            title = customMessage.getTitle(); // 标题
            sub_title = customMessage.onGetDisplayString(); // 简介
            id_2 = customMessage.getAlbum_Id(); //专辑id
            images = customMessage.getImageUrl(); // 图片
            nick_name = ((CustomAlbumMessageBean) msg).getNickName();
        }
        // A null or empty title hides the title view.
        if (TextUtils.isEmpty(title)){
            title_tv.setVisibility(View.GONE);
        }else {
            title_tv.setVisibility(View.VISIBLE);
        }
        title_tv.setText(title);
        if (!TextUtils.isEmpty(images)){
            // images must be a JSON array string, because jsonToList calls getAsJsonArray and
            // throws on any other shape.
            mList = (List<AlbumImagesBean>) jsonToList(images,AlbumImagesBean.class);
            recyclerView.setVisibility(View.VISIBLE);
            // With 7 images, the first four are shown and the counter reads "全部\n(7)". With 4 or
            // fewer, all are shown and the counter is hidden.
            if (mList.size() > 4){
                // subList is a view backed by mList, so the adapter shows the first four elements
                // of that same list.
                List<AlbumImagesBean> newList = mList.subList(0,4);
                mAdapter.setNewData(newList);
                tv_num.setVisibility(View.VISIBLE);
                tv_num.setText("全部\n(" + mList.size() + ")");
            }else {
                mAdapter.setNewData(mList);
                tv_num.setVisibility(View.GONE);
            }
        }else {
            // Resetting here means a later tap sends an empty image list instead of the previous
            // message's images.
            mList = new ArrayList<>();
            recyclerView.setVisibility(View.GONE);
        }

        msgContentFrame.setClickable(true);
        // Both click lambdas read the holder fields at tap time, so they act on whichever message
        // was bound last.
        msgContentFrame.setOnClickListener(v -> {
            onItemClick();
        });

        mAdapter.setOnItemClickListener((adapter, view, position1) -> {
            onItemClick();
        });

        mAdapter.setOnItemLongClickListener((adapter, view, position1) -> {
            // Forwards to the message long-click callback with the bubble frame plus the position
            // and msg of this bind. Returning true consumes the event.
            onItemClickListener.onMessageLongClick(msgContentFrame,position,msg);
            return true;
        });

        // The user's own messages use white text and a white divider. Others use dark text and a
        // gray divider.
        if (msg.isSelf()) {
            tv_num.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.white));
            title_tv.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.white));
            subTitle_tv.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.white));
            tv_line.setBackgroundColor(TUIChatService.getAppContext().getResources().getColor(R.color.white));
        }else {
            tv_num.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.black1));
            title_tv.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.black1));
            subTitle_tv.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.black6));
            tv_line.setBackgroundColor(TUIChatService.getAppContext().getResources().getColor(R.color.gray2));
            subTitle_tv.setTextColor(TUIChatService.getAppContext().getResources().getColor(R.color.black6));
        }
    }

    /**
     * Parses a JSON array and converts each element to cls with Gson, keeping the array's order.
     * An empty array gives an empty list.
     */
    public <T> List<T> jsonToList(String strJson, Class<T> cls) {
        List<T> list = new ArrayList<>();
        JsonArray array = new JsonParser().parse(strJson).getAsJsonArray();
        Gson gson = new Gson();
        for (JsonElement elem : array) {
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }

    public String GsonString(Object object) {
        String gsonString = null;
        Gson gson = new Gson();
        gsonString = gson.toJson(object);
        return gsonString;
    }

    @Override
    public void setHighLightBackground(int color) {
        // SRC_ATOP tints only the background's drawn pixels, so its shape is kept. A view with no
        // background is left alone.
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

    /**
     * @Title: onItemClick
     * @Description: 跳转至相册详情
     */
    private void onItemClick() {
        // Teenage mode blocks the detail screen and shows a toast instead.
        if (AppConfig.isTeenageMode()){
            ToastUtils.showToast(TUIChatService.getAppContext(),"青少年模式下无法查看相册");
        }else {
            // The detail screen receives all images from mList, not only the four shown in the
            // strip.
            mDetailsList.clear();
            mDetailsList.add(title);
            mDetailsList.add(GsonString(mList));
            Bundle bundle = new Bundle();
            bundle.putBoolean("details",true); // 是否是相册详情
            bundle.putString("album_id",id_2); // 专辑id
            bundle.putString("nick_name", nick_name); // 昵称
            bundle.putInt("mode",2);
            bundle.putSerializable("list", (Serializable) mDetailsList);
            TUICore.startActivity("AlbumDetailActivity", bundle);
        }
    }
}
