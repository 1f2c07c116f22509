/*
 * Wires MyCommunityActivity's annotated fields to views in a given root and routes taps on the
 * community list text to the activity's onClick. All six fields are set in the constructor. unbind
 * nulls them and detaches the one listener, and a second unbind call throws.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCommunityActivity_ViewBinding implements Unbinder {
  private MyCommunityActivity target;

  private View tvCommunityListView;

  public MyCommunityActivity_ViewBinding(MyCommunityActivity target) {
    // Looks up every id under the window's decor view, so all of them must be in the activity's
    // own layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyCommunityActivity_ViewBinding(final MyCommunityActivity target, View source) {
    this.target = target;

    View view;
    // tvLine is stored as a plain View, so it needs no cast, unlike the typed lookups.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The text view is found once, cast into its field and kept in tvCommunityListView so unbind
    // can detach the listener set next.
    view = Utils.findRequiredView(source, R.id.tv_community_list, "field 'tvCommunityList' and method 'onClick'");
    target.tvCommunityList = Utils.castView(view, R.id.tv_community_list, "field 'tvCommunityList'", TextView.class);
    tvCommunityListView = view;
    // The debouncing listener ignores repeat taps close together, so a quick double tap opens the
    // list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCommunityActivity target = this.target;
    // target is cleared on the first call, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLine = null;
    target.toolbarTitle = null;
    target.tvCommunityList = null;
    target.toolbar = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Detaches the listener so the view no longer holds a reference to the activity.
    tvCommunityListView.setOnClickListener(null);
    tvCommunityListView = null;
  }
}
