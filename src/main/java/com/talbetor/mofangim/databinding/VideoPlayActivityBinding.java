/*
 * Binds the video_play_activity layout, a RelativeLayout root holding a PlayerView, to typed
 * fields. inflate ends in bind, and bind either returns an instance or throws if the PlayerView id
 * is absent.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.PlayerView;

public final class VideoPlayActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView pvVideoPlayView;

  /**
   * Refers to the same RelativeLayout as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout rl;

  private VideoPlayActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView pvVideoPlayView, @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.pvVideoPlayView = pvVideoPlayView;
    this.rl = rl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only shapes the layout params. Attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.video_play_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayActivityBinding bind(@NonNull View rootView) {
    int id;
    // Only pv_video_play_view is looked up. If it is missing, the break jumps to the throw with id
    // naming it.
    missingId: {
      id = R.id.pv_video_play_view;
      PlayerView pvVideoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (pvVideoPlayView == null) {
        break missingId;
      }

      RelativeLayout rl = (RelativeLayout) rootView;

      return new VideoPlayActivityBinding((RelativeLayout) rootView, pvVideoPlayView, rl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
