/*
 * A ButterKnife Unbinder for ReleaseMomentsActivity. The constructor looks up each view by id,
 * assigns it to the activity's field and fails on a missing id or wrong type. It then attaches one
 * debounced click listener to each id in CLICKS, forwarding the click to target.onClick. unbind
 * reverses this: it clears the target and every field, then removes those listeners. That order
 * matters, so no click can reach an activity whose fields are null.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

/**
 * Binds ReleaseMomentsActivity's view fields by id and sends the clicks of back, publish,
 * location, the two visibility rows, remind and the video cover to onClick; unbind() undoes both.
 */
public class ReleaseMomentsActivity_ViewBinding implements Unbinder {
    /**
     * The ids whose clicks go to onClick. clickViews is filled index by index in the same order.
     */
    private static final int[] CLICKS = {R.id.iv_back, R.id.tv_release, R.id.ll_location, R.id.ll_partially_visible,
            R.id.ll_not_see, R.id.ll_warn, R.id.iv_video_bg};

    private ReleaseMomentsActivity target;
    /**
     * Keeps the view found for each CLICKS entry so unbind can remove its listener later.
     */
    private final View[] clickViews = new View[CLICKS.length];

    public ReleaseMomentsActivity_ViewBinding(ReleaseMomentsActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseMomentsActivity_ViewBinding(final ReleaseMomentsActivity target, View source) {
        this.target = target;
        target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RecyclerView.class);
        // The description names both the field and onClick; it appears in the failure when the id
        // is missing.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack' and method 'onClick'", ImageView.class);
        target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RecyclerView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation' and method 'onClick'", LinearLayout.class);
        target.llPartiallyVisible = Utils.findRequiredViewAsType(source, R.id.ll_partially_visible, "field 'llPartiallyVisible' and method 'onClick'", RelativeLayout.class);
        target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
        target.llNotSee = Utils.findRequiredViewAsType(source, R.id.ll_not_see, "field 'llNotSee' and method 'onClick'", RelativeLayout.class);
        target.tvNotSee = Utils.findRequiredViewAsType(source, R.id.tv_not_see, "field 'tvNotSee'", TextView.class);
        target.llWarn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'llWarn' and method 'onClick'", LinearLayout.class);
        target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.ivVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'ivVideoBg' and method 'onClick'", ImageView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.frameVideo = Utils.findRequiredViewAsType(source, R.id.frame_video, "field 'frameVideo'", FrameLayout.class);
        target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tvFriendOne = Utils.findRequiredViewAsType(source, R.id.tv_friend_one, "field 'tvFriendOne'", TextView.class);
        target.tvLabelOne = Utils.findRequiredViewAsType(source, R.id.tv_label_one, "field 'tvLabelOne'", TextView.class);
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
        for (int i = 0; i < CLICKS.length; i++) {
            // findViewById does no check of its own. Every id in CLICKS has already been bound as
            // a required field above, though, so the view exists here.
            clickViews[i] = source.findViewById(CLICKS[i]);
            // DebouncingOnClickListener drops a click that follows right after another one, so a
            // quick double tap on publish calls onClick once.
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
        ReleaseMomentsActivity target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rlImage = null;
        target.ivBack = null;
        target.tvRelease = null;
        target.etContent = null;
        target.rlSelect = null;
        target.tvLocation = null;
        target.llLocation = null;
        target.llPartiallyVisible = null;
        target.tvSee = null;
        target.llNotSee = null;
        target.tvNotSee = null;
        target.llWarn = null;
        target.tvWarn = null;
        target.rl = null;
        target.ivVideoBg = null;
        target.ivPlay = null;
        target.frameVideo = null;
        target.tvFriend = null;
        target.tvLabel = null;
        target.tvFriendOne = null;
        target.tvLabelOne = null;
        target.ivOne = null;
        target.ivTwo = null;
        // The listeners are removed and the slots emptied, so the binder keeps no views and the
        // old listeners can no longer call the activity.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
