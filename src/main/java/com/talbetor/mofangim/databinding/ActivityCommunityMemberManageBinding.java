/*
 * Wraps the community member management layout. It holds typed references to three clickable rows,
 * a divider, an avatar and arrow, two containers, two SwitchButton toggles, two text views and the
 * included toolbar. Both inflate overloads create the tree from the layout resource and pass its
 * root to bind. bind requires all thirteen lookups to succeed in a fixed order, wraps the toolbar
 * in its own binding, and builds the instance through the private constructor. A missing id aborts
 * with an exception naming it, so no stored lookup result is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonhttp.databinding.BaseToolbarIncludeBinding;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCommunityMemberManageBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot. It comes from a cast in bind, so a root that is not a
   * ConstraintLayout throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBlacklist;

  @NonNull
  public final ConstraintLayout clKick;

  @NonNull
  public final ConstraintLayout clRelationship;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under that id and only checks
   * that one exists.
   */
  @NonNull
  public final View dividerBlacklist;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivMemberArrow;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SwitchButton sbBlacklist;

  @NonNull
  public final SwitchButton sbMute;

  /**
   * The included toolbar, kept as its own binding so its children are reached through that object.
   */
  @NonNull
  public final BaseToolbarIncludeBinding toolbar;

  @NonNull
  public final TextView tvDissolve;

  @NonNull
  public final TextView tvName;

  private ActivityCommunityMemberManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBlacklist, @NonNull ConstraintLayout clKick,
      @NonNull ConstraintLayout clRelationship, @NonNull View dividerBlacklist,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivMemberArrow,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llContainer,
      @NonNull SwitchButton sbBlacklist, @NonNull SwitchButton sbMute,
      @NonNull BaseToolbarIncludeBinding toolbar, @NonNull TextView tvDissolve,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clBlacklist = clBlacklist;
    this.clKick = clKick;
    this.clRelationship = clRelationship;
    this.dividerBlacklist = dividerBlacklist;
    this.ivAvatar = ivAvatar;
    this.ivMemberArrow = ivMemberArrow;
    this.llAction = llAction;
    this.llContainer = llContainer;
    this.sbBlacklist = sbBlacklist;
    this.sbMute = sbMute;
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
  public static ActivityCommunityMemberManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so this returns the layout root, and a non-null parent only
    // provides layout params. The manual addView below throws NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_community_member_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a failed lookup leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityMemberManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw after it, and only a full
    // pass reaches the return. Lookups stop at the first miss. For example, if ll_action and
    // tv_name were both absent, the six views found before ll_action would be discarded and only
    // ll_action would be named.
    missingId: {
      id = R.id.cl_blacklist;
      ConstraintLayout clBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (clBlacklist == null) {
        break missingId;
      }

      id = R.id.cl_kick;
      ConstraintLayout clKick = ViewBindings.findChildViewById(rootView, id);
      if (clKick == null) {
        break missingId;
      }

      id = R.id.cl_relationship;
      ConstraintLayout clRelationship = ViewBindings.findChildViewById(rootView, id);
      if (clRelationship == null) {
        break missingId;
      }

      id = R.id.divider_blacklist;
      View dividerBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (dividerBlacklist == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_member_arrow;
      ImageView ivMemberArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberArrow == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.sb_blacklist;
      SwitchButton sbBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (sbBlacklist == null) {
        break missingId;
      }

      id = R.id.sb_mute;
      SwitchButton sbMute = ViewBindings.findChildViewById(rootView, id);
      if (sbMute == null) {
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

      return new ActivityCommunityMemberManageBinding((ConstraintLayout) rootView, clBlacklist,
          clKick, clRelationship, dividerBlacklist, ivAvatar, ivMemberArrow, llAction, llContainer,
          sbBlacklist, sbMute, binding_toolbar, tvDissolve, tvName);
    }
    // id still holds the lookup that failed. getResourceName converts it to a resource name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
