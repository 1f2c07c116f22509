/*
 * Holds typed references to the ten child views of layout activity_about, including a nested
 * binding for the included header. inflate builds the view tree without attaching it and adds it
 * to the parent only when asked. bind then resolves the children in a fixed order, binding the
 * header through LayoutHeadBinding. It throws a NullPointerException naming the first missing id,
 * so every public field of a returned binding is set.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clIntrouce;

  @NonNull
  public final ConstraintLayout clJpushRegistrationId;

  /**
   * The header is exposed as its own binding rather than a plain view, so its inner views are
   * reached through this field.
   */
  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final LinearLayout llIntrouce;

  @NonNull
  public final LinearLayout llNewVersion;

  @NonNull
  public final LinearLayout llTousu;

  @NonNull
  public final LinearLayout llUserPrivacyProtocol;

  @NonNull
  public final LinearLayout llUserProtocol;

  @NonNull
  public final TextView tvJpushRegistrationId;

  @NonNull
  public final TextView tvVersionName;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clIntrouce, @NonNull ConstraintLayout clJpushRegistrationId,
      @NonNull LayoutHeadBinding head, @NonNull LinearLayout llIntrouce,
      @NonNull LinearLayout llNewVersion, @NonNull LinearLayout llTousu,
      @NonNull LinearLayout llUserPrivacyProtocol, @NonNull LinearLayout llUserProtocol,
      @NonNull TextView tvJpushRegistrationId, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.clIntrouce = clIntrouce;
    this.clJpushRegistrationId = clJpushRegistrationId;
    this.head = head;
    this.llIntrouce = llIntrouce;
    this.llNewVersion = llNewVersion;
    this.llTousu = llTousu;
    this.llUserPrivacyProtocol = llUserPrivacyProtocol;
    this.llUserProtocol = llUserProtocol;
    this.tvJpushRegistrationId = tvJpushRegistrationId;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's root rather than the parent.
    // Passing attachToParent as true with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried, and that id is what
    // the error message below names.
    missingId: {
      id = R.id.cl_introuce;
      ConstraintLayout clIntrouce = ViewBindings.findChildViewById(rootView, id);
      if (clIntrouce == null) {
        break missingId;
      }

      id = R.id.cl_jpush_registration_id;
      ConstraintLayout clJpushRegistrationId = ViewBindings.findChildViewById(rootView, id);
      if (clJpushRegistrationId == null) {
        break missingId;
      }

      id = R.id.head;
      // The header is looked up as a plain View first, so a missing include is reported like any
      // other missing id before the view is handed to LayoutHeadBinding.bind.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.ll_introuce;
      LinearLayout llIntrouce = ViewBindings.findChildViewById(rootView, id);
      if (llIntrouce == null) {
        break missingId;
      }

      id = R.id.ll_new_version;
      LinearLayout llNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (llNewVersion == null) {
        break missingId;
      }

      id = R.id.ll_tousu;
      LinearLayout llTousu = ViewBindings.findChildViewById(rootView, id);
      if (llTousu == null) {
        break missingId;
      }

      id = R.id.ll_user_privacy_protocol;
      LinearLayout llUserPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llUserPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.ll_user_protocol;
      LinearLayout llUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llUserProtocol == null) {
        break missingId;
      }

      id = R.id.tv_jpush_registration_id;
      TextView tvJpushRegistrationId = ViewBindings.findChildViewById(rootView, id);
      if (tvJpushRegistrationId == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with a
      // ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, clIntrouce, clJpushRegistrationId,
          binding_head, llIntrouce, llNewVersion, llTousu, llUserPrivacyProtocol, llUserProtocol,
          tvJpushRegistrationId, tvVersionName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
