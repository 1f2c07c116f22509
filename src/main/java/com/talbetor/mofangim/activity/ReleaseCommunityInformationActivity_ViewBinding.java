/*
 * Binds ReleaseCommunityInformationActivity's view fields to views found by id under a root view
 * and sends clicks on four of them to its onClick. The constructor looks up each required view,
 * casts it and stores it in the target. For the back, location, community and confirm views it
 * installs a DebouncingOnClickListener and keeps the view. unbind then nulls every field, detaches
 * those listeners and may be called only once.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.SwitchButton;
import com.talbetor.mofangim.view.layout.SettingBar;

public class ReleaseCommunityInformationActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private ReleaseCommunityInformationActivity target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners.
     */
    private View ivBackView;
    private View locationView;
    private View communityView;
    private View sureView;

    public ReleaseCommunityInformationActivity_ViewBinding(ReleaseCommunityInformationActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseCommunityInformationActivity_ViewBinding(final ReleaseCommunityInformationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under the root; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The listener debounces clicks and forwards each one to target.onClick, which tells the
        // four views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        // Views without click handling are found and cast in one call.
        target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RecyclerView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
        target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_community, "field 'llCommunity' and method 'onClick'");
        target.llCommunity = Utils.castView(view, R.id.ll_community, "field 'llCommunity'", LinearLayout.class);
        communityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        // The switch and the all_place bar are bound here because the activity reads them on
        // submit and after a community pick.
        target.switch_sb = Utils.findRequiredViewAsType(source, R.id.switch_sb, "field 'switch_sb'", SwitchButton.class);
        target.all_place = Utils.findRequiredViewAsType(source, R.id.all_place, "field 'all_place'", SettingBar.class);
    }

    @Override
    public void unbind() {
        ReleaseCommunityInformationActivity target = this.target;
        // A second unbind fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released even if the activity object lives on.
        target.ivBack = null;
        target.tvRelease = null;
        target.rl = null;
        target.etContent = null;
        target.rlImage = null;
        target.tvLocation = null;
        target.llLocation = null;
        target.tvCommunity = null;
        target.llCommunity = null;
        target.sureTv = null;
        target.switch_sb = null;
        target.all_place = null;

        // Removing each listener drops the reference the anonymous listener holds to the target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        communityView.setOnClickListener(null);
        communityView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
