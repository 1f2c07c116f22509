/*
 * Binds the activity_feed_back layout: an EditText, a LinearLayout, a RecyclerView and a TextView
 * under a LinearLayout root. inflate creates the view tree, and bind looks up the four children in
 * a fixed order. bind returns a finished holder, or throws with the resource name of the first
 * child that is missing.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * A LinearLayout child found by its own id, held separately from rootView even though both share
   * the type.
   */
  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final RecyclerView rlImage;

  @NonNull
  public final TextView tvSure;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull LinearLayout llConfirm, @NonNull RecyclerView rlImage, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llConfirm = llConfirm;
    this.rlImage = rlImage;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root itself. Attaching, if asked for, is a
    // separate addView call.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the current lookup. So if rl_image is absent while et_content and ll_confirm
    // exist, the message names rl_image.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.rl_image;
      // The found view must be a RecyclerView; another class under rl_image fails the implicit
      // cast with ClassCastException.
      RecyclerView rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActivityFeedBackBinding((LinearLayout) rootView, etContent, llConfirm, rlImage,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
