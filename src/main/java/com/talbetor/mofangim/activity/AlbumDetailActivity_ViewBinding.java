/*
 * Binds an AlbumDetailActivity to its layout. The constructor finds each required view under a
 * source view, casts it into the activity's fields, and gives the clickable ones a debouncing
 * listener that forwards to the activity's single onViewClicked. Views that take clicks are also
 * kept in this object's own fields so unbind can detach their listeners later. Bind before the
 * activity reads these fields. unbind may run only once.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeButton;
import com.talbetor.mofangim.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class AlbumDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private AlbumDetailActivity target;

  /**
   * This field and the five View fields after it are kept only so unbind can remove the click
   * listener they hold.
   */
  private View view7f0a0084;

  private View view7f0a0556;

  private View view7f0a0500;

  private View view7f0a0079;

  private View view7f0a037f;

  private View view7f0a011f;

  public AlbumDetailActivity_ViewBinding(AlbumDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AlbumDetailActivity_ViewBinding(AlbumDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws an exception whose message names the field and
    // method, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onViewClicked'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", CircleImageView.class);
    view7f0a0084 = view;
    // Each listener passes the clicked view to the same onViewClicked, which tells the sources
    // apart by id. The debouncing base class drops clicks that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname, "field 'nickname' and method 'onViewClicked'");
    target.nickname = Utils.castView(view, R.id.nickname, "field 'nickname'", TextView.class);
    view7f0a0556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // member_icon, level, content and banner are bound as fields only and get no click listener.
    target.member_icon = Utils.findRequiredViewAsType(source, R.id.member_icon, "field 'member_icon'", AppCompatImageView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", AppCompatImageView.class);
    view7f0a0500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention, "field 'attention' and method 'onViewClicked'");
    target.attention = Utils.castView(view, R.id.attention, "field 'attention'", ShapeButton.class);
    view7f0a0079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // iv_back and cl_export get a click listener but no activity field, so only this binding
    // refers to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a037f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_export, "method 'onViewClicked'");
    view7f0a011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlbumDetailActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.member_icon = null;
    target.level = null;
    target.more = null;
    target.attention = null;
    target.content = null;
    target.banner = null;

    // Removing the listeners releases the anonymous classes, which capture target, from the views.
    view7f0a0084.setOnClickListener(null);
    view7f0a0084 = null;
    view7f0a0556.setOnClickListener(null);
    view7f0a0556 = null;
    view7f0a0500.setOnClickListener(null);
    view7f0a0500 = null;
    view7f0a0079.setOnClickListener(null);
    view7f0a0079 = null;
    view7f0a037f.setOnClickListener(null);
    view7f0a037f = null;
    view7f0a011f.setOnClickListener(null);
    view7f0a011f = null;
  }
}
