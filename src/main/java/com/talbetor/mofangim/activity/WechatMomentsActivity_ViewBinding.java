/*
 * Connects WechatMomentsActivity to its views. The constructor looks up each view field by id and
 * stores it on the activity, then gives the five clickable ids a debouncing listener that forwards
 * to the activity's onClick. The constructor that takes only the activity searches its window's
 * decor view. unbind() clears the fields and listeners, and must run once, after binding: a second
 * call throws.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.HoveringScrollview;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds WechatMomentsActivity's view fields by id and sends the clicks of its back, publish,
 * message, background and title-bar views to onClick; unbind() undoes both.
 */
public class WechatMomentsActivity_ViewBinding implements Unbinder {
    /**
     * Ids whose views forward clicks to onClick; clickViews holds the view found for each id at
     * the same index, so unbind can detach them in the same order.
     */
    private static final int[] CLICKS = {R.id.iv_back, R.id.tv_release, R.id.icon_find, R.id.iv_bg, R.id.rl};

    /**
     * Set by the constructor and nulled by unbind; null marks a binding that has already been
     * cleared.
     */
    private WechatMomentsActivity target;
    private final View[] clickViews = new View[CLICKS.length];

    public WechatMomentsActivity_ViewBinding(WechatMomentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WechatMomentsActivity_ViewBinding(final WechatMomentsActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing or its view is not of the given class,
        // and uses the quoted text to name the field in the message.
        target.hoveringScrollview = Utils.findRequiredViewAsType(source, R.id.hoveringScrollview, "field 'hoveringScrollview'", HoveringScrollview.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl' and method 'onClick'", RelativeLayout.class);
        target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack' and method 'onClick'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.icon_find = Utils.findRequiredViewAsType(source, R.id.icon_find, "field 'icon_find' and method 'onClick'", AppCompatImageView.class);
        target.findTotalUnread = Utils.findRequiredViewAsType(source, R.id.find_total_unread, "field 'findTotalUnread'", UnreadCountTextView.class);
        target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", CircleImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg' and method 'onClick'", ImageView.class);
        for (int i = 0; i < CLICKS.length; i++) {
            // Every id in CLICKS was already found by a required lookup above, so this
            // findViewById returns a view rather than null.
            clickViews[i] = source.findViewById(CLICKS[i]);
            // The debouncing listener drops a click that follows another too quickly, so a double
            // tap reaches onClick only once.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
        }
    }

    @Override
    public void unbind() {
        WechatMomentsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before its fields are cleared, so from here on this instance
        // counts as cleared.
        this.target = null;
        target.hoveringScrollview = null;
        target.rl = null;
        target.tvRelease = null;
        target.ivBack = null;
        target.toolbarTitle = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.icon_find = null;
        target.findTotalUnread = null;
        target.ivHeadImage = null;
        target.tvNickName = null;
        target.ivBg = null;
        for (int i = 0; i < clickViews.length; i++) {
            // Removing the listener stops the view from holding the anonymous listener, which
            // refers to the activity.
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
