/*
 * Binds the dialog_video_call layout, exposing two LinearLayouts and a TextView under a
 * LinearLayout root. inflate creates the tree and routes it to bind, which looks up the three ids
 * in order and constructs the binding only when each exists; otherwise it throws with the missing
 * id's name.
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

public final class DialogVideoCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvCancel;

  private DialogVideoCallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAudio,
      @NonNull LinearLayout llVideo, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llAudio = llAudio;
    this.llVideo = llVideo;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while leaving the
    // attach to the check below; a null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing ll_video stops the search before tv_cancel, with id still set to ll_video, which
    // the exception then reports.
    missingId: {
      id = R.id.ll_audio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // All three children are known to be non-null here, so the private constructor's non-null
      // fields hold.
      return new DialogVideoCallBinding((LinearLayout) rootView, llAudio, llVideo, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
