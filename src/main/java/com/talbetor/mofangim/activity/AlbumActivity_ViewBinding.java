/*
 * Binds AlbumActivity's view fields to views found under a root view and sends clicks on eight of
 * them to the activity's onViewClicked, then undoes both in unbind. The constructor looks up each
 * view by id and stores it in the matching activity field. For each clickable view it also keeps
 * the view in a private field of this binder, so unbind can later clear that view's listener. The
 * binder must be built after the layout is in place, and unbind may run only once; a second call
 * throws because target has already been cleared.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.talbetor.mofangim.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class AlbumActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private AlbumActivity target;

  /**
   * Each of these View fields keeps one clickable view so unbind can remove its listener without
   * looking the view up again. In order they hold album_upload, attention_btn, report, album_ewm,
   * send_msg, start_vioce, selected and cancel.
   */
  private View view7f0a006a;

  private View view7f0a007a;

  private View view7f0a060e;

  private View view7f0a0067;

  private View view7f0a069d;

  private View view7f0a06d8;

  private View view7f0a0696;

  private View view7f0a00d2;

  /**
   * Searches from the window's decor view, so the activity's content must already be set or the
   * required lookups fail.
   */
  public AlbumActivity_ViewBinding(AlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another type, throws
   * IllegalStateException naming the field from its description string. The layout and the
   * activity's field types must therefore stay in step.
   */
  public AlbumActivity_ViewBinding(final AlbumActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are fetched as plain View first, so the same reference can be cast into the
    // typed field and also kept for listener cleanup.
    view = Utils.findRequiredView(source, R.id.album_upload, "field 'album_upload' and method 'onViewClicked'");
    target.album_upload = Utils.castView(view, R.id.album_upload, "field 'album_upload'", ShapeButton.class);
    view7f0a006a = view;
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap calls onViewClicked once. Each of the eight listeners passes the clicked view itself, so
    // the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'multiStateView'", MultiStateView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.sign1 = Utils.findRequiredViewAsType(source, R.id.sign1, "field 'sign1'", TextView.class);
    target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", TextView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ShapeEditText.class);
    target.member_icon = Utils.findRequiredViewAsType(source, R.id.member_icon, "field 'member_icon'", AppCompatImageView.class);
    target.member_level = Utils.findRequiredViewAsType(source, R.id.member_level, "field 'member_level'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.attention_btn, "field 'attention_btn' and method 'onViewClicked'");
    target.attention_btn = Utils.castView(view, R.id.attention_btn, "field 'attention_btn'", ShapeButton.class);
    view7f0a007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onViewClicked'");
    target.report = Utils.castView(view, R.id.report, "field 'report'", AppCompatTextView.class);
    view7f0a060e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.album_ewm, "field 'album_ewm' and method 'onViewClicked'");
    target.album_ewm = Utils.castView(view, R.id.album_ewm, "field 'album_ewm'", AppCompatImageView.class);
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_msg, "field 'send_msg' and method 'onViewClicked'");
    target.send_msg = Utils.castView(view, R.id.send_msg, "field 'send_msg'", ShapeButton.class);
    view7f0a069d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_vioce, "field 'start_vioce' and method 'onViewClicked'");
    target.start_vioce = Utils.castView(view, R.id.start_vioce, "field 'start_vioce'", ShapeButton.class);
    view7f0a06d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.album_title = Utils.findRequiredViewAsType(source, R.id.album_title, "field 'album_title'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.selected, "field 'selected' and method 'onViewClicked'");
    target.selected = Utils.castView(view, R.id.selected, "field 'selected'", AppCompatTextView.class);
    view7f0a0696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", AppCompatTextView.class);
    view7f0a00d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared. After this line the binder holds no reference
    // to the activity.
    AlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, so the view tree can be
    // released while the activity object lives on.
    target.toolbar = null;
    target.album_upload = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.multiStateView = null;
    target.avatar = null;
    target.nickname = null;
    target.sign = null;
    target.sign1 = null;
    target.attention = null;
    target.fans = null;
    target.search = null;
    target.member_icon = null;
    target.member_level = null;
    target.attention_btn = null;
    target.report = null;
    target.album_ewm = null;
    target.send_msg = null;
    target.start_vioce = null;
    target.album_title = null;
    target.selected = null;
    target.cancel = null;

    // Listeners are removed so the views stop holding anonymous classes that refer back to the
    // activity.
    view7f0a006a.setOnClickListener(null);
    view7f0a006a = null;
    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
    view7f0a060e.setOnClickListener(null);
    view7f0a060e = null;
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
    view7f0a069d.setOnClickListener(null);
    view7f0a069d = null;
    view7f0a06d8.setOnClickListener(null);
    view7f0a06d8 = null;
    view7f0a0696.setOnClickListener(null);
    view7f0a0696 = null;
    view7f0a00d2.setOnClickListener(null);
    view7f0a00d2 = null;
  }
}
