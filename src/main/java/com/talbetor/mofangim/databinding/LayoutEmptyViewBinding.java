/*
 * Binds the empty-state layout: a LinearLayout root exposed both through getRoot and as llEmpty.
 * The root holds goods_image, goods_name and goods_num, and eight text views named one to eight.
 * inflate creates the tree and passes the root to bind. bind checks the eleven children one by one
 * and builds the binding only when every lookup succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsNum;

  /**
   * Same object as rootView: bind takes it from the root itself rather than by lookup, so it
   * cannot be missing.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvEight;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSeven;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * Twelve view arguments plus the root; rootView and llEmpty receive the same LinearLayout.
   */
  private LayoutEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView goodsImage,
      @NonNull TextView goodsName, @NonNull TextView goodsNum, @NonNull LinearLayout llEmpty,
      @NonNull TextView tvEight, @NonNull TextView tvFive, @NonNull TextView tvFour,
      @NonNull TextView tvOne, @NonNull TextView tvSeven, @NonNull TextView tvSix,
      @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsNum = goodsNum;
    this.llEmpty = llEmpty;
    this.tvEight = tvEight;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. The attach step below adds the root, and a
    // true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    // Lookups follow field order, which is alphabetical rather than numeric: goods_image,
    // goods_name, goods_num, then tv_eight, tv_five, tv_four, tv_one, tv_seven, tv_six, tv_three,
    // tv_two.
    missingId: {
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, R.id.goods_image);
      if (goodsImage == null) {
        id = R.id.goods_image;
        break missingId;
      }

      TextView goodsName = ViewBindings.findChildViewById(rootView, R.id.goods_name);
      if (goodsName == null) {
        id = R.id.goods_name;
        break missingId;
      }

      TextView goodsNum = ViewBindings.findChildViewById(rootView, R.id.goods_num);
      if (goodsNum == null) {
        id = R.id.goods_num;
        break missingId;
      }

      // The root cast happens mid-sequence. A missing goods view is reported first; a
      // non-LinearLayout root throws ClassCastException here only after the three goods views were
      // found.
      LinearLayout llEmpty = (LinearLayout) rootView;

      TextView tvEight = ViewBindings.findChildViewById(rootView, R.id.tv_eight);
      if (tvEight == null) {
        id = R.id.tv_eight;
        break missingId;
      }

      TextView tvFive = ViewBindings.findChildViewById(rootView, R.id.tv_five);
      if (tvFive == null) {
        id = R.id.tv_five;
        break missingId;
      }

      TextView tvFour = ViewBindings.findChildViewById(rootView, R.id.tv_four);
      if (tvFour == null) {
        id = R.id.tv_four;
        break missingId;
      }

      // Example: if tv_one and tv_two are both absent, tv_eight, tv_five and tv_four pass, tv_one
      // breaks out, and the message names tv_one; tv_two is never checked.
      TextView tvOne = ViewBindings.findChildViewById(rootView, R.id.tv_one);
      if (tvOne == null) {
        id = R.id.tv_one;
        break missingId;
      }

      TextView tvSeven = ViewBindings.findChildViewById(rootView, R.id.tv_seven);
      if (tvSeven == null) {
        id = R.id.tv_seven;
        break missingId;
      }

      TextView tvSix = ViewBindings.findChildViewById(rootView, R.id.tv_six);
      if (tvSix == null) {
        id = R.id.tv_six;
        break missingId;
      }

      TextView tvThree = ViewBindings.findChildViewById(rootView, R.id.tv_three);
      if (tvThree == null) {
        id = R.id.tv_three;
        break missingId;
      }

      TextView tvTwo = ViewBindings.findChildViewById(rootView, R.id.tv_two);
      if (tvTwo == null) {
        id = R.id.tv_two;
        break missingId;
      }

      // This cast repeats the one made for llEmpty, so both fields refer to the same view.
      return new LayoutEmptyViewBinding((LinearLayout) rootView, goodsImage, goodsName, goodsNum,
          llEmpty, tvEight, tvFive, tvFour, tvOne, tvSeven, tvSix, tvThree, tvTwo);
    }
    // Reached only through a break, when id holds the first absent child's resource id; it is
    // converted to its package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
