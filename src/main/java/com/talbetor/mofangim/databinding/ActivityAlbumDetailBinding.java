/*
 * Inflates or wraps the album detail layout and exposes its views as typed final fields under a
 * LinearLayout root. Both inflate overloads funnel into bind, which finds each of 13 child views
 * by id in a fixed order and only then builds the binding. If any one is absent, bind throws
 * naming that view's resource id, so no partly filled binding is ever returned.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.talbetor.mofangim.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are set once from one view tree in bind and are never refreshed.
 */
public final class ActivityAlbumDetailBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton attention;

  /**
   * CircleImageView renders its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView avatar;

  /**
   * Banner comes from the com.youth.banner library; it shows no pages until a caller gives it data
   * and an adapter.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clExport;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final AppCompatImageView level;

  @NonNull
  public final AppCompatImageView memberIcon;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvExport;

  /**
   * This field is a plain View, so a caller can use only View methods on it without a cast.
   */
  @NonNull
  public final View tvLine;

  private ActivityAlbumDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton attention, @NonNull CircleImageView avatar, @NonNull Banner banner,
      @NonNull ConstraintLayout clExport, @NonNull TextView content, @NonNull ImageView ivBack,
      @NonNull ImageView ivExport, @NonNull AppCompatImageView level,
      @NonNull AppCompatImageView memberIcon, @NonNull AppCompatImageView more,
      @NonNull TextView nickname, @NonNull TextView tvExport, @NonNull View tvLine) {
    this.rootView = rootView;
    this.attention = attention;
    this.avatar = avatar;
    this.banner = banner;
    this.clExport = clExport;
    this.content = content;
    this.ivBack = ivBack;
    this.ivExport = ivExport;
    this.level = level;
    this.memberIcon = memberIcon;
    this.more = more;
    this.nickname = nickname;
    this.tvExport = tvExport;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves layout_ attributes on the root element without LayoutParams until the
    // view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false so the call returns the inflated root, not parent; a non-null parent only
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_album_detail, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView; otherwise the
    // root is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search, so the first missing view in this order is the one named; with
    // both banner and tv_line absent, banner is reported.
    missingId: {
      id = R.id.attention;
      // findChildViewById searches under rootView only, and the cast at this assignment throws
      // ClassCastException if the view with this id is another class.
      ShapeButton attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_export;
      ConstraintLayout clExport = ViewBindings.findChildViewById(rootView, id);
      if (clExport == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_export;
      ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      id = R.id.level;
      AppCompatImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.member_icon;
      AppCompatImageView memberIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberIcon == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // The root is cast only after all 13 lookups succeed, so a non-LinearLayout root fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityAlbumDetailBinding((LinearLayout) rootView, attention, avatar, banner,
          clExport, content, ivBack, ivExport, level, memberIcon, more, nickname, tvExport, tvLine);
    }
    // Resolves to a full name such as "com.talbetor.mofangim:id/tv_line" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception keeps inflate and bind free of throws clauses, and it marks a layout
    // that lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
