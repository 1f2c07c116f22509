/*
 * Connects CommunityAlbumActivity's tab labels, search box, select and cancel buttons and pager to
 * views in the given tree, and routes clicks on seven views to onViewClicked, which tells them
 * apart by view id. Only select and cancel are both stored in the activity and clickable; the back
 * arrow, both tab rows and the two filter views are bound for clicks alone. Each clicked view is
 * kept in a field here so unbind can remove its listener; unbind clears the activity's eight
 * fields, detaches seven listeners, and throws if called twice.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.talbetor.mofangim.R;

public class CommunityAlbumActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, which is what makes a repeat call throw.
   */
  private CommunityAlbumActivity target;

  private View selectView;

  private View cancelView;

  /**
   * These views have no field in the activity, so these references are the only way unbind can
   * reach them to remove their listeners.
   */
  private View ivBackView;

  private View llTabRecommondView;

  private View llTabAttentionView;

  private View filterView;

  private View filterIconView;

  @UiThread
  public CommunityAlbumActivity_ViewBinding(CommunityAlbumActivity target) {
    // The decor view is the search root, covering the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityAlbumActivity_ViewBinding(final CommunityAlbumActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException naming the field, so a
    // mismatched layout fails when binding.
    target.tab_recommond = Utils.findRequiredViewAsType(source, R.id.tab_recommond, "field 'tab_recommond'", TextView.class);
    target.tab_recomond_instructions = Utils.findRequiredViewAsType(source, R.id.tab_recomond_instructions, "field 'tab_recomond_instructions'", ShapeTextView.class);
    target.tab_attention = Utils.findRequiredViewAsType(source, R.id.tab_attention, "field 'tab_attention'", TextView.class);
    target.tab_recomond_attention = Utils.findRequiredViewAsType(source, R.id.tab_recomond_attention, "field 'tab_recomond_attention'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ShapeEditText.class);
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", ShapeButton.class);
    selectView = view;
    // The debouncing listener ignores a click that arrives before the main thread has run its
    // re-enable post, so a fast double tap on select toggles only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ShapeTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager2.class);
    // Only the click method is bound here: no castView follows, and the activity keeps no
    // reference to this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_recommond, "method 'onViewClicked'");
    llTabRecommondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_attention, "method 'onViewClicked'");
    llTabAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter, "method 'onViewClicked'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_icon, "method 'onViewClicked'");
    filterIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAlbumActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on
    // already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_recommond = null;
    target.tab_recomond_instructions = null;
    target.tab_attention = null;
    target.tab_recomond_attention = null;
    target.search = null;
    target.select = null;
    target.cancel = null;
    target.mViewPager = null;

    // Removing listeners drops their references to the activity.
    selectView.setOnClickListener(null);
    selectView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llTabRecommondView.setOnClickListener(null);
    llTabRecommondView = null;
    llTabAttentionView.setOnClickListener(null);
    llTabAttentionView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    filterIconView.setOnClickListener(null);
    filterIconView = null;
  }
}
