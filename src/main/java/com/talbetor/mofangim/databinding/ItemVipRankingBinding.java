/*
 * Maps one row of the VIP ranking list onto five typed views: a circular avatar image and four
 * text views for rank, name, user id and points. The inflate overloads build the item_vip_ranking
 * tree and pass it to bind. bind looks up every child and stops at the first one that is absent.
 * Otherwise it returns a holder with all fields set, and it also accepts a view inflated elsewhere
 * with the same ids.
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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for item_vip_ranking: rank, avatar, name, id and growth points of one user.
 */
public final class ItemVipRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The avatar view in the layout must be a CircleImageView; assigning the lookup result to this
   * type throws ClassCastException for any other view class.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvUserId;

  private ItemVipRankingBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvName, @NonNull TextView tvPoint, @NonNull TextView tvRanking,
      @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvRanking = tvRanking;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater; when attachToParent is true, the view is added
    // below, and a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_vip_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRankingBinding bind(@NonNull View rootView) {
    // Looks the views up one by one; the first one missing is named in the exception.
    int id;
    // Lookups run avatar, name, point, ranking, then user id; only the first missing id in that
    // order reaches the message, e.g. tv_point when both tv_point and tv_user_id are absent.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemVipRankingBinding((LinearLayout) rootView, ivAvatar, tvName, tvPoint,
          tvRanking, tvUserId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
