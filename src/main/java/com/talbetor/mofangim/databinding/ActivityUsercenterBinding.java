/*
 * Gives typed access to the activity_usercenter layout, the largest here. It holds a header
 * binding, a circular image, an arrow image, eight LinearLayout rows and seven text views under a
 * LinearLayout root. Both inflate overloads end in bind, which checks nineteen ids in sequence and
 * builds an instance only when every one resolves. The result hands callers typed references with
 * no null checks left to do, and each field stays fixed after construction.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUsercenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final CircleImageView ivHeadImage;

  @NonNull
  public final ImageView ivIdArrow;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout rlAutograph;

  @NonNull
  public final LinearLayout rlBirthday;

  @NonNull
  public final LinearLayout rlCode;

  @NonNull
  public final LinearLayout rlNicheng;

  @NonNull
  public final LinearLayout rlResidence;

  @NonNull
  public final LinearLayout rlSex;

  @NonNull
  public final LinearLayout rlTouxiang;

  @NonNull
  public final TextView tvAutograph;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNicheng;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvResidence;

  @NonNull
  public final TextView tvSex;

  /**
   * Private, and its parameters follow the same order as the lookups in bind. bind is the only
   * caller, so each argument has already been found.
   */
  private ActivityUsercenterBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeadBinding head, @NonNull CircleImageView ivHeadImage,
      @NonNull ImageView ivIdArrow, @NonNull LinearLayout llId,
      @NonNull LinearLayout rlAutograph, @NonNull LinearLayout rlBirthday,
      @NonNull LinearLayout rlCode, @NonNull LinearLayout rlNicheng,
      @NonNull LinearLayout rlResidence, @NonNull LinearLayout rlSex,
      @NonNull LinearLayout rlTouxiang, @NonNull TextView tvAutograph,
      @NonNull TextView tvBirthday, @NonNull TextView tvId, @NonNull TextView tvNicheng,
      @NonNull TextView tvPhone, @NonNull TextView tvResidence, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.head = head;
    this.ivHeadImage = ivHeadImage;
    this.ivIdArrow = ivIdArrow;
    this.llId = llId;
    this.rlAutograph = rlAutograph;
    this.rlBirthday = rlBirthday;
    this.rlCode = rlCode;
    this.rlNicheng = rlNicheng;
    this.rlResidence = rlResidence;
    this.rlSex = rlSex;
    this.rlTouxiang = rlTouxiang;
    this.tvAutograph = tvAutograph;
    this.tvBirthday = tvBirthday;
    this.tvId = tvId;
    this.tvNicheng = tvNicheng;
    this.tvPhone = tvPhone;
    this.tvResidence = tvResidence;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsercenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root joins the parent only through the
    // addView below, and the parent otherwise only supplies layout params.
    View root = inflater.inflate(R.layout.activity_usercenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsercenterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The nested header binding is created before iv_head_image is checked, so its own lookups
      // run first.
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.iv_head_image;
      CircleImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_id_arrow;
      ImageView ivIdArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIdArrow == null) {
        break missingId;
      }

      id = R.id.ll_id;
      LinearLayout llId = ViewBindings.findChildViewById(rootView, id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.rl_autograph;
      LinearLayout rlAutograph = ViewBindings.findChildViewById(rootView, id);
      if (rlAutograph == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      LinearLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_code;
      LinearLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

      // Checks continue in alphabetical field order. Each one overwrites id before its lookup, so
      // a break always leaves the id of the view that was not found.
      id = R.id.rl_nicheng;
      LinearLayout rlNicheng = ViewBindings.findChildViewById(rootView, id);
      if (rlNicheng == null) {
        break missingId;
      }

      id = R.id.rl_residence;
      LinearLayout rlResidence = ViewBindings.findChildViewById(rootView, id);
      if (rlResidence == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      LinearLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.rl_touxiang;
      LinearLayout rlTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (rlTouxiang == null) {
        break missingId;
      }

      id = R.id.tv_autograph;
      TextView tvAutograph = ViewBindings.findChildViewById(rootView, id);
      if (tvAutograph == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nicheng;
      TextView tvNicheng = ViewBindings.findChildViewById(rootView, id);
      if (tvNicheng == null) {
        break missingId;
      }

      // For example, if tv_phone is the only missing view, the fourteen lookups before it pass, id
      // equals R.id.tv_phone, and the last two lookups are never made.
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_residence;
      TextView tvResidence = ViewBindings.findChildViewById(rootView, id);
      if (tvResidence == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Otherwise ClassCastException is
      // thrown after all nineteen lookups have passed.
      return new ActivityUsercenterBinding((LinearLayout) rootView, binding_head, ivHeadImage,
          ivIdArrow, llId, rlAutograph, rlBirthday, rlCode, rlNicheng, rlResidence, rlSex,
          rlTouxiang, tvAutograph, tvBirthday, tvId, tvNicheng, tvPhone, tvResidence, tvSex);
    }
    // Turns the failing id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
