/*
 * Inflates or wraps the album profile layout and exposes 26 of its views as typed final fields
 * under a LinearLayout root. inflate always calls bind, and bind finds each view by id in a fixed
 * order before calling the private constructor in one step. The toolbar here is an androidx
 * Toolbar found directly by id, and its title TextView is a separate field. A missing view makes
 * bind throw with that view's resource name instead of returning a partly filled binding.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.talbetor.mofangim.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Nothing is looked up after bind; all fields are final and point into the one view tree that bind
 * received.
 */
public final class ActivityAlbumBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; getRoot hands back this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView albumEwm;

  @NonNull
  public final AppCompatTextView albumTitle;

  @NonNull
  public final ShapeButton albumUpload;

  @NonNull
  public final TextView attention;

  @NonNull
  public final ShapeButton attentionBtn;

  /**
   * CircleImageView draws its image cropped to a circle.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final TextView fans;

  @NonNull
  public final AppCompatImageView memberIcon;

  @NonNull
  public final AppCompatImageView memberLevel;

  @NonNull
  public final TextView nickname;

  /**
   * A RecyclerView draws no items until a caller gives it a LayoutManager and an adapter; this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * SmartRefreshLayout wraps content to add pull-to-refresh and load-more gestures; the listeners
   * for them are set elsewhere, not here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView report;

  @NonNull
  public final ConstraintLayout rl;

  /**
   * ShapeEditText and the ShapeButton fields take their background shape from XML attributes, so
   * their look is set in the layout rather than in code here.
   */
  @NonNull
  public final ShapeEditText search;

  @NonNull
  public final AppCompatTextView selected;

  @NonNull
  public final ShapeButton sendMsg;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView sign1;

  @NonNull
  public final ShapeButton startVioce;

  /**
   * MultiStateView shows one of several state layouts at a time, such as content, loading, error
   * or empty; the caller switches the state.
   */
  @NonNull
  public final MultiStateView stateView;

  /**
   * This is the androidx.appcompat Toolbar class, so the view with id toolbar must be that class
   * or the lookup cast in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * tvLine and vLine are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final View vLine;

  /**
   * The constructor is private so the only way in is bind, which passes every view already found;
   * the constructor just stores them.
   */
  private ActivityAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView albumEwm, @NonNull AppCompatTextView albumTitle,
      @NonNull ShapeButton albumUpload, @NonNull TextView attention,
      @NonNull ShapeButton attentionBtn, @NonNull CircleImageView avatar,
      @NonNull AppCompatTextView cancel, @NonNull TextView fans,
      @NonNull AppCompatImageView memberIcon, @NonNull AppCompatImageView memberLevel,
      @NonNull TextView nickname, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView report,
      @NonNull ConstraintLayout rl, @NonNull ShapeEditText search,
      @NonNull AppCompatTextView selected, @NonNull ShapeButton sendMsg, @NonNull TextView sign,
      @NonNull TextView sign1, @NonNull ShapeButton startVioce, @NonNull MultiStateView stateView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull View tvLine,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.albumEwm = albumEwm;
    this.albumTitle = albumTitle;
    this.albumUpload = albumUpload;
    this.attention = attention;
    this.attentionBtn = attentionBtn;
    this.avatar = avatar;
    this.cancel = cancel;
    this.fans = fans;
    this.memberIcon = memberIcon;
    this.memberLevel = memberLevel;
    this.nickname = nickname;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.report = report;
    this.rl = rl;
    this.search = search;
    this.selected = selected;
    this.sendMsg = sendMsg;
    this.sign = sign;
    this.sign1 = sign1;
    this.startVioce = startVioce;
    this.stateView = stateView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvLine = tvLine;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means layout_ attributes on the root element get no LayoutParams until
    // the view is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the call returns the inflated root rather than parent;
    // parent, if given, is used only to create the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView; with a real
    // parent, the root is attached before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is set before each search, the first absent view in this order is the one
    // reported; if both avatar and v_line are missing, avatar is named.
    missingId: {
      id = R.id.album_ewm;
      // findChildViewById looks only below rootView, not at rootView itself. Its result is cast to
      // the declared type here, so a view of the wrong class throws ClassCastException rather than
      // breaking out of the block.
      AppCompatImageView albumEwm = ViewBindings.findChildViewById(rootView, id);
      if (albumEwm == null) {
        break missingId;
      }

      id = R.id.album_title;
      AppCompatTextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.album_upload;
      ShapeButton albumUpload = ViewBindings.findChildViewById(rootView, id);
      if (albumUpload == null) {
        break missingId;
      }

      id = R.id.attention;
      TextView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.attention_btn;
      ShapeButton attentionBtn = ViewBindings.findChildViewById(rootView, id);
      if (attentionBtn == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.fans;
      TextView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.member_icon;
      AppCompatImageView memberIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberIcon == null) {
        break missingId;
      }

      id = R.id.member_level;
      AppCompatImageView memberLevel = ViewBindings.findChildViewById(rootView, id);
      if (memberLevel == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.report;
      AppCompatTextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.rl;
      ConstraintLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.search;
      ShapeEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.selected;
      AppCompatTextView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.send_msg;
      ShapeButton sendMsg = ViewBindings.findChildViewById(rootView, id);
      if (sendMsg == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.sign1;
      TextView sign1 = ViewBindings.findChildViewById(rootView, id);
      if (sign1 == null) {
        break missingId;
      }

      id = R.id.start_vioce;
      ShapeButton startVioce = ViewBindings.findChildViewById(rootView, id);
      if (startVioce == null) {
        break missingId;
      }

      id = R.id.stateView;
      MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Here the toolbar is bound as a plain Toolbar view, not as a nested include binding, so its
      // inner views are not checked by this method.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_line;
      // A lookup typed as View can fail only because the id is absent, never because of the view's
      // class.
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // All lookups have succeeded before the cast, so a root that is not a LinearLayout fails
      // here with ClassCastException, not with the missing-view message.
      return new ActivityAlbumBinding((LinearLayout) rootView, albumEwm, albumTitle, albumUpload,
          attention, attentionBtn, avatar, cancel, fans, memberIcon, memberLevel, nickname,
          recyclerview, refreshLayout, report, rl, search, selected, sendMsg, sign, sign1,
          startVioce, stateView, toolbar, toolbarTitle, tvLine, vLine);
    }
    // This builds a message such as "Missing required view with ID: com.talbetor.mofangim:id/v_line".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind declare nothing; it signals that
    // the layout lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
