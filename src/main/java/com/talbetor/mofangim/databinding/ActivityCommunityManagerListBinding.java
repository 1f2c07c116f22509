/*
 * Wraps the community manager list layout so callers reach its views through typed fields instead
 * of repeated id lookups. Either inflate overload builds the view tree from the layout resource
 * and passes its root to bind. bind finds each required child, wraps the included toolbar in its
 * own binding, and stores everything through the private constructor. The fields are final and set
 * once, so a binding stays tied to the one tree it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonhttp.databinding.BaseToolbarIncludeBinding;
import com.talbetor.mofangim.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCommunityManagerListBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the root it is given to ConstraintLayout, so a root
   * of any other type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddManager;

  @NonNull
  public final CircleImageView ivAddManager;

  @NonNull
  public final CircleImageView ivCreatorAvatar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The included toolbar is held as its own binding, so its children are reached through that
   * object rather than looked up here.
   */
  @NonNull
  public final BaseToolbarIncludeBinding toolbar;

  @NonNull
  public final TextView tvCreatorName;

  @NonNull
  public final TextView tvManagerCount;

  private ActivityCommunityManagerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddManager, @NonNull CircleImageView ivAddManager,
      @NonNull CircleImageView ivCreatorAvatar, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView recyclerView, @NonNull BaseToolbarIncludeBinding toolbar,
      @NonNull TextView tvCreatorName, @NonNull TextView tvManagerCount) {
    this.rootView = rootView;
    this.clAddManager = clAddManager;
    this.ivAddManager = ivAddManager;
    this.ivCreatorAvatar = ivCreatorAvatar;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvCreatorName = tvCreatorName;
    this.tvManagerCount = tvManagerCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with no parent, the inflated root gets no layout params from a
    // container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root itself while still
    // letting a non-null parent supply layout params. The root is attached by hand below. A true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_community_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityManagerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, and only a full
    // pass reaches the return. Lookups run in this fixed order and stop at the first miss. For
    // example, if iv_add_manager and tv_creator_name were both absent, only iv_add_manager would
    // be reported.
    missingId: {
      id = R.id.cl_add_manager;
      ConstraintLayout clAddManager = ViewBindings.findChildViewById(rootView, id);
      if (clAddManager == null) {
        break missingId;
      }

      id = R.id.iv_add_manager;
      CircleImageView ivAddManager = ViewBindings.findChildViewById(rootView, id);
      if (ivAddManager == null) {
        break missingId;
      }

      id = R.id.iv_creator_avatar;
      CircleImageView ivCreatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatorAvatar == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because typed access to it comes from the nested
      // binding built on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarIncludeBinding binding_toolbar = BaseToolbarIncludeBinding.bind(toolbar);

      id = R.id.tv_creator_name;
      TextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.id.tv_manager_count;
      TextView tvManagerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerCount == null) {
        break missingId;
      }

      return new ActivityCommunityManagerListBinding((ConstraintLayout) rootView, clAddManager,
          ivAddManager, ivCreatorAvatar, llContainer, recyclerView, binding_toolbar, tvCreatorName,
          tvManagerCount);
    }
    // id still holds the last id tried, which is the one that was not found. getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
