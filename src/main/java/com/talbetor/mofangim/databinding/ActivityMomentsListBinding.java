/*
 * Gives the activity_moments_list layout typed access to its views, including library widgets such
 * as a SmartRefreshLayout, a RecyclerView, a CircleImageView and an UnreadCountTextView. Either
 * inflate overload inflates the layout and passes its root to bind. bind resolves all thirteen
 * required ids in the same order as the fields are declared and constructs the binding only if
 * none is missing. If one is absent, bind throws a NullPointerException naming that id, so no
 * partly filled binding ever exists.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.HoveringScrollview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMomentsListBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the given root to RelativeLayout, so this type must match the
     * layout's top element.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * UnreadCountTextView comes from the imported timcommon component package; it is bound like
     * any other view and gets no special setup here.
     */
    @NonNull
    public final UnreadCountTextView findTotalUnread;

    @NonNull
    public final HoveringScrollview hoveringScrollview;

    @NonNull
    public final AppCompatImageView iconFind;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final CircleImageView ivHeadImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Typed as plain View although its name starts with tv, so only View methods are available on
     * it without a cast.
     */
    @NonNull
    public final View tvLine;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvRelease;

    /**
     * Reached only from bind after every lookup has succeeded, so each stored reference is
     * non-null.
     */
    private ActivityMomentsListBinding(@NonNull RelativeLayout rootView,
                                       @NonNull UnreadCountTextView findTotalUnread,
                                       @NonNull HoveringScrollview hoveringScrollview,
                                       @NonNull AppCompatImageView iconFind, @NonNull ImageView ivBack,
                                       @NonNull ImageView ivBg, @NonNull CircleImageView ivHeadImage,
                                       @NonNull RecyclerView recyclerView,
                                       @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rl,
                                       @NonNull TextView toolbarTitle, @NonNull View tvLine,
                                       @NonNull TextView tvNickName, @NonNull TextView tvRelease) {
        this.rootView = rootView;
        this.findTotalUnread = findTotalUnread;
        this.hoveringScrollview = hoveringScrollview;
        this.iconFind = iconFind;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivHeadImage = ivHeadImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rl = rl;
        this.toolbarTitle = toolbarTitle;
        this.tvLine = tvLine;
        this.tvNickName = tvNickName;
        this.tvRelease = tvRelease;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The single-argument form inflates without a parent, leaving the caller to attach getRoot().
     */
    @NonNull
    public static ActivityMomentsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout parameters only; it must be non-null when attachToParent is true,
     * since addView is then called on it.
     */
    @NonNull
    public static ActivityMomentsListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects, not
        // the parent.
        View root = inflater.inflate(R.layout.activity_moments_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Same failure protocol as the lookups below: each lookup sets id, a null result breaks out of
     * the labeled block, and the code after the block reports that id.
     */
    @NonNull
    public static ActivityMomentsListBinding bind(@NonNull View rootView) {
        int id;
        // This block cannot be left normally, because it ends in a return; only a break reaches
        // the lines after it.
        missingId:
        {
            id = R.id.find_total_unread;
            UnreadCountTextView findTotalUnread = ViewBindings.findChildViewById(rootView, id);
            if (findTotalUnread == null) {
                break missingId;
            }

            id = R.id.hoveringScrollview;
            HoveringScrollview hoveringScrollview = ViewBindings.findChildViewById(rootView, id);
            if (hoveringScrollview == null) {
                break missingId;
            }

            id = R.id.icon_find;
            AppCompatImageView iconFind = ViewBindings.findChildViewById(rootView, id);
            if (iconFind == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_head_image;
            CircleImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadImage == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl;
            RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Worked case: if tv_line were missing, the search stops here with id equal to
            // R.id.tv_line, and tv_nickName and tv_release are never looked up.
            id = R.id.tv_line;
            View tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_nickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_release;
            TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
            if (tvRelease == null) {
                break missingId;
            }

            return new ActivityMomentsListBinding((RelativeLayout) rootView, findTotalUnread, hoveringScrollview,
                    iconFind, ivBack, ivBg, ivHeadImage, recyclerView, refreshLayout, rl, toolbarTitle, tvLine,
                    tvNickName, tvRelease);
        }
        // getResourceName yields a name like package:id/tv_line, which is appended to the message
        // so the crash shows which required view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
