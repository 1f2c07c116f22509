/*
 * Connects the moments-detail activity to its inflated layout. The constructor looks up each
 * required view by id, casts it and stores it in the activity's fields. It also attaches a click
 * handler to five of those views, and each handler forwards the tap to the activity's single
 * onClick(View). The five clickable views are kept in this object's own fields so that unbind()
 * can detach their listeners later. Binding must happen after the activity's layout is in place,
 * and unbind() may be called only once per binding.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.ExpandableTextView;
import com.talbetor.mofangim.view.HoveringScrollview;
import com.talbetor.mofangim.view.NineGridTestLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class WechatMomentsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind() runs. A null value marks the binding as cleared, which is how unbind()
     * detects a repeated call.
     */
    private WechatMomentsDetailsActivity target;

    /**
     * The views that received click listeners, remembered separately from the activity's fields so
     * their listeners can still be removed in unbind() after those fields are nulled.
     */
    private View ivBackView;
    private View ivVideoBgView;
    private View llZanView;
    private View llTransferView;

    private View tvDeleteView;

    /**
     * Uses the window's decor view as the search root, so the lookups cover the whole content
     * hierarchy. Calling it before the layout is set would make the required lookups fail.
     */
    public WechatMomentsDetailsActivity_ViewBinding(WechatMomentsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source parameter lets any root view serve as the search scope. Each description string
     * names the field and method, and it appears in the error raised when an id is missing or its
     * view has another type.
     */
    public WechatMomentsDetailsActivity_ViewBinding(final WechatMomentsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views go through findRequiredView and then castView, rather than
        // findRequiredViewAsType, because the raw View is needed both for the listener and for the
        // field kept for unbind().
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops further taps that arrive before the first has been
        // handled. It passes the tapped view on, so onClick can tell the five sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        // The field expandableTextView is bound to the tv_des id, so field names and ids do not
        // always match in this binding.
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'expandableTextView'", ExpandableTextView.class);
        target.nineGridTestLayout = Utils.findRequiredViewAsType(source, R.id.nine_grid, "field 'nineGridTestLayout'", NineGridTestLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_video_bg, "field 'ivVideoBg' and method 'onClick'");
        target.ivVideoBg = Utils.castView(view, R.id.iv_video_bg, "field 'ivVideoBg'", ImageView.class);
        ivVideoBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.frameVideo = Utils.findRequiredViewAsType(source, R.id.frame_video, "field 'frameVideo'", FrameLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.hoveringScrollview = Utils.findRequiredViewAsType(source, R.id.hoveringScrollview, "field 'hoveringScrollview'", HoveringScrollview.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onClick'");
        target.llZan = Utils.castView(view, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
        llZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvTransferNum = Utils.findRequiredViewAsType(source, R.id.tv_transfer_num, "field 'tvTransferNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_transfer, "field 'llTransfer' and method 'onClick'");
        target.llTransfer = Utils.castView(view, R.id.ll_transfer, "field 'llTransfer'", LinearLayout.class);
        llTransferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    }

    @Override
    public void unbind() {
        WechatMomentsDetailsActivity target = this.target;
        // Guards against double unbinding: target is cleared on the next line, so a second call
        // finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field set in the constructor is nulled, so the activity holds no references
        // into the layout after unbinding.
        target.ivBack = null;
        target.toolbarTitle = null;
        target.ivImage = null;
        target.tvName = null;
        target.tvTime = null;
        target.llName = null;
        target.expandableTextView = null;
        target.nineGridTestLayout = null;
        target.ivVideoBg = null;
        target.ivPlay = null;
        target.frameVideo = null;
        target.ll = null;
        target.recyclerView = null;
        target.hoveringScrollview = null;
        target.smartRefreshLayout = null;
        target.etContent = null;
        target.tvZan = null;
        target.llZan = null;
        target.tvTransferNum = null;
        target.llTransfer = null;
        target.tvLocation = null;
        target.llLocation = null;
        target.tvDelete = null;
        target.ivZan = null;
        target.tvReply = null;

        // The anonymous listeners capture target, so they are detached from the saved views;
        // leaving them attached would keep the activity reachable from those views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivVideoBgView.setOnClickListener(null);
        ivVideoBgView = null;
        llZanView.setOnClickListener(null);
        llZanView = null;
        llTransferView.setOnClickListener(null);
        llTransferView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
