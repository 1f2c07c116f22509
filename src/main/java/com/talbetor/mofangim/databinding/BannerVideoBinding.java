/*
 * Binds R.layout.banner_video, a FrameLayout root containing a PlayerView with id
 * pv_video_play_view. inflate builds the tree and delegates to bind. bind returns a binding only
 * when that player is found; otherwise it throws a NullPointerException carrying the id's resource
 * name.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.PlayerView;

public final class BannerVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as PlayerView, so a view with this id but of another class makes bind fail with
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final PlayerView pvVideoPlayView;

  private BannerVideoBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerView pvVideoPlayView) {
    this.rootView = rootView;
    this.pvVideoPlayView = pvVideoPlayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerVideoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the only required child, so a failed bind always names pv_video_play_view.
      id = R.id.pv_video_play_view;
      PlayerView pvVideoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (pvVideoPlayView == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other root class throws ClassCastException
      // here.
      return new BannerVideoBinding((FrameLayout) rootView, pvVideoPlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
