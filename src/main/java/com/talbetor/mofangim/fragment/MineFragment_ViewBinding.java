/*
 * Binds MineFragment's views to its fields and sends clicks from ten views to its single
 * onViewClicked method, keeping each clickable view so unbind can detach it later. Construction
 * and teardown mirror each other: the constructor fills fourteen fields and installs ten
 * listeners, and unbind nulls the same fourteen fields and removes the same ten listeners. The
 * constructor fails at the first id missing from the source tree, leaving any fields and listeners
 * set before that point in place.
 */
package com.talbetor.mofangim.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads it once into a local and then clears it.
   */
  private MineFragment target;

  /**
   * This field and the nine View fields after it hold the clickable views so unbind can remove
   * their listeners; unbind also clears them.
   */
  private View headImageView;

  private View headView;

  private View pointsRedemptionView;

  private View myCollectionView;

  private View myPointView;

  private View feedBackView;

  private View noticeView;

  private View settingView;

  private View friendCircleView;

  private View customerServiceView;

  /**
   * Must run on the UI thread with source already holding every id below. Lookups run in order, so
   * the first failing id decides the exception message.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // For a view that is both a field and a click source, findRequiredView fetches it once and
    // castView checks its type. The same object then ends up in the fragment field and in the
    // holder field.
    view = Utils.findRequiredView(source, R.id.iv_head_image, "field 'ivHeadImage' and method 'onViewClicked'");
    // A view of any class other than CircleImageView under iv_head_image makes castView throw
    // IllegalStateException.
    target.ivHeadImage = Utils.castView(view, R.id.iv_head_image, "field 'ivHeadImage'", CircleImageView.class);
    headImageView = view;
    // All ten listeners forward to onViewClicked. The debouncing base ignores a click that arrives
    // before its posted re-enable runs, so two quick taps yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The view under ll_points_redemption is stored in llMemberCenter, and a failure message names
    // the field llMemberCenter alongside the id.
    view = Utils.findRequiredView(source, R.id.ll_points_redemption, "field 'llMemberCenter' and method 'onViewClicked'");
    target.llMemberCenter = Utils.castView(view, R.id.ll_points_redemption, "field 'llMemberCenter'", LinearLayout.class);
    pointsRedemptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collection, "field 'llMyCollection' and method 'onViewClicked'");
    target.llMyCollection = Utils.castView(view, R.id.ll_my_collection, "field 'llMyCollection'", LinearLayout.class);
    myCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_point, "field 'llMyPoint' and method 'onViewClicked'");
    target.llMyPoint = Utils.castView(view, R.id.ll_my_point, "field 'llMyPoint'", LinearLayout.class);
    myPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feed_back, "field 'llFeedBack' and method 'onViewClicked'");
    target.llFeedBack = Utils.castView(view, R.id.ll_feed_back, "field 'llFeedBack'", LinearLayout.class);
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
    target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views such as this unread counter get a field but no listener.
    target.tvNoticeTotalUnread = Utils.findRequiredViewAsType(source, R.id.tv_notice_total_unread, "field 'tvNoticeTotalUnread'", UnreadCountTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.ivLh = Utils.findRequiredViewAsType(source, R.id.iv_lh, "field 'ivLh'", ImageView.class);
    // ll_friend_circle and ll_customer_service are click sources only, with no field on the
    // fragment, so onViewClicked must identify them from the passed View.
    view = Utils.findRequiredView(source, R.id.ll_friend_circle, "method 'onViewClicked'");
    friendCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment holds no view references once its
    // view tree is gone.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivHeadImage = null;
    target.tvNickName = null;
    target.llHead = null;
    target.llMemberCenter = null;
    target.llMyCollection = null;
    target.llMyPoint = null;
    target.llFeedBack = null;
    target.llNotice = null;
    target.tvNoticeTotalUnread = null;
    target.llSetting = null;
    target.tvId = null;
    target.ivLh = null;

    // Each removal detaches the anonymous listener that captured target; without it, the views
    // would keep the fragment reachable after unbind.
    headImageView.setOnClickListener(null);
    headImageView = null;
    headView.setOnClickListener(null);
    headView = null;
    pointsRedemptionView.setOnClickListener(null);
    pointsRedemptionView = null;
    myCollectionView.setOnClickListener(null);
    myCollectionView = null;
    myPointView.setOnClickListener(null);
    myPointView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    friendCircleView.setOnClickListener(null);
    friendCircleView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
  }
}
