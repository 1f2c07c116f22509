/*
 * Binds the system_news_list_item layout, a LinearLayout root, to typed fields for an avatar
 * ShadeImageView and five TextViews. inflate inflates the layout and hands the root to bind, which
 * callers may also use directly on a view inflated elsewhere. bind finds the six children one
 * after another. It builds the object only when all are present and otherwise throws with the
 * resource name of the first one missing.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;

public final class SystemNewsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadeImageView ivAvatar;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReject;

  private SystemNewsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShadeImageView ivAvatar, @NonNull TextView resultTv, @NonNull TextView tvAgree,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.resultTv = resultTv;
    this.tvAgree = tvAgree;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemNewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it. The explicit addView then attaches it only on request.
    View root = inflater.inflate(R.layout.system_news_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemNewsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search below rootView, not the root itself. Each null breaks to the throw with id
    // naming that view, so a layout missing both tv_name and tv_reject reports tv_name.
    missingId: {
      id = R.id.iv_avatar;
      ShadeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.result_tv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with a
      // ClassCastException rather than the missing-view message.
      return new SystemNewsListItemBinding((LinearLayout) rootView, ivAvatar, resultTv, tvAgree,
          tvDescription, tvName, tvReject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
