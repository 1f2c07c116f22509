/*
 * Wraps the community manager permission layout, holding typed references to its avatar, name and
 * dissolve text, a removal row, six SwitchButton toggles and the included toolbar. Both inflate
 * overloads create the tree from the layout resource and hand its root to bind. bind checks every
 * required id in a fixed order, wraps the toolbar in its own binding, and builds the instance
 * through the private constructor. Any missing id aborts with an exception naming that id, so no
 * lookup result stored in a returned binding is null.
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

import com.example.commonhttp.databinding.BaseToolbarIncludeBinding;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCommunityManagerPermissionBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. It comes from the cast in bind, so a root
   * that is not a ConstraintLayout fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRemove;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * The six switches are plain SwitchButton references. This class only holds them and never reads
   * or sets their state.
   */
  @NonNull
  public final SwitchButton sbEnableBlacklist;

  @NonNull
  public final SwitchButton sbEnableDelete;

  @NonNull
  public final SwitchButton sbEnableKick;

  @NonNull
  public final SwitchButton sbEnableReleaseAllCity;

  @NonNull
  public final SwitchButton sbEnableReview;

  @NonNull
  public final SwitchButton sbEnableTop;

  /**
   * The included toolbar is kept as its own binding object, so its inner views are reached through
   * it rather than through fields here.
   */
  @NonNull
  public final BaseToolbarIncludeBinding toolbar;

  @NonNull
  public final TextView tvDissolve;

  @NonNull
  public final TextView tvName;

  private ActivityCommunityManagerPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRemove, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llContainer, @NonNull SwitchButton sbEnableBlacklist,
      @NonNull SwitchButton sbEnableDelete, @NonNull SwitchButton sbEnableKick,
      @NonNull SwitchButton sbEnableReleaseAllCity, @NonNull SwitchButton sbEnableReview,
      @NonNull SwitchButton sbEnableTop, @NonNull BaseToolbarIncludeBinding toolbar,
      @NonNull TextView tvDissolve, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clRemove = clRemove;
    this.ivAvatar = ivAvatar;
    this.llContainer = llContainer;
    this.sbEnableBlacklist = sbEnableBlacklist;
    this.sbEnableDelete = sbEnableDelete;
    this.sbEnableKick = sbEnableKick;
    this.sbEnableReleaseAllCity = sbEnableReleaseAllCity;
    this.sbEnableReview = sbEnableReview;
    this.sbEnableTop = sbEnableTop;
    this.toolbar = toolbar;
    this.tvDissolve = tvDissolve;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityManagerPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent. The root gets no layout params from a container and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityManagerPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself, and a
    // non-null parent only supplies layout params. Attaching is done separately below, and a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_community_manager_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because binding follows the attach, a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityManagerPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it, and only a full
    // pass reaches the return. The order decides what gets reported. If sb_enable_kick were
    // missing, the blacklist and delete switches already found would be discarded, and the message
    // would name only sb_enable_kick, even if later ids were also absent.
    missingId: {
      id = R.id.cl_remove;
      ConstraintLayout clRemove = ViewBindings.findChildViewById(rootView, id);
      if (clRemove == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.sb_enable_blacklist;
      SwitchButton sbEnableBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (sbEnableBlacklist == null) {
        break missingId;
      }

      id = R.id.sb_enable_delete;
      SwitchButton sbEnableDelete = ViewBindings.findChildViewById(rootView, id);
      if (sbEnableDelete == null) {
        break missingId;
      }

      id = R.id.sb_enable_kick;
      SwitchButton sbEnableKick = ViewBindings.findChildViewById(rootView, id);
      if (sbEnableKick == null) {
        break missingId;
      }

      id = R.id.sb_enable_release_all_city;
      SwitchButton sbEnableReleaseAllCity = ViewBindings.findChildViewById(rootView, id);
      if (sbEnableReleaseAllCity == null) {
        break missingId;
      }

      id = R.id.sb_enable_review;
      SwitchButton sbEnableReview = ViewBindings.findChildViewById(rootView, id);
      if (sbEnableReview == null) {
        break missingId;
      }

      id = R.id.sb_enable_top;
      SwitchButton sbEnableTop = ViewBindings.findChildViewById(rootView, id);
      if (sbEnableTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because its typed children come from BaseToolbarIncludeBinding.bind
      // on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarIncludeBinding binding_toolbar = BaseToolbarIncludeBinding.bind(toolbar);

      id = R.id.tv_dissolve;
      TextView tvDissolve = ViewBindings.findChildViewById(rootView, id);
      if (tvDissolve == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityCommunityManagerPermissionBinding((ConstraintLayout) rootView, clRemove,
          ivAvatar, llContainer, sbEnableBlacklist, sbEnableDelete, sbEnableKick,
          sbEnableReleaseAllCity, sbEnableReview, sbEnableTop, binding_toolbar, tvDissolve, tvName);
    }
    // id was last set to the lookup that failed. getResourceName converts it to a resource name so
    // the exception shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
