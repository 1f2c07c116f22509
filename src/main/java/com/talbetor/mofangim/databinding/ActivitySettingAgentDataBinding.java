/*
 * Gives typed access to the views of a LinearLayout-rooted layout: a nickname EditText, four
 * ImageViews, a LinearLayout and a TextView. inflate builds the tree and always passes it to bind.
 * bind looks up the seven ids in order and returns a holder only if each one is present. A missing
 * id ends the search at once and becomes a NullPointerException whose message carries that id's
 * resource name.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivitySettingAgentDataBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDelOne;

  @NonNull
  public final ImageView ivDelTwo;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final TextView tvSure;

  /**
   * Reachable only from bind, after bind has confirmed that all seven views exist.
   */
  private ActivitySettingAgentDataBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNickName, @NonNull ImageView ivBg, @NonNull ImageView ivDelOne,
      @NonNull ImageView ivDelTwo, @NonNull ImageView ivHeader, @NonNull LinearLayout llConfirm,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.ivBg = ivBg;
    this.ivDelOne = ivDelOne;
    this.ivDelTwo = ivDelTwo;
    this.ivHeader = ivHeader;
    this.llConfirm = llConfirm;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAgentDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAgentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params match that container. The inflater
    // itself never attaches the root.
    View root = inflater.inflate(R.layout.activity_setting_agent_data, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever this flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAgentDataBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so the error path knows which one failed.
    int id;
    // Any break here jumps past the constructor to the throw. For example, if et_nick_name and
    // iv_bg exist but iv_del_one does not, the message names iv_del_one and the remaining ids are
    // never checked.
    missingId: {
      id = R.id.et_nick_name;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_del_one;
      ImageView ivDelOne = ViewBindings.findChildViewById(rootView, id);
      if (ivDelOne == null) {
        break missingId;
      }

      id = R.id.iv_del_two;
      ImageView ivDelTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivDelTwo == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivitySettingAgentDataBinding((LinearLayout) rootView, etNickName, ivBg, ivDelOne,
          ivDelTwo, ivHeader, llConfirm, tvSure);
    }
    // Converts the failing numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
