/*
 * Binds the activity_community_administrator layout to typed fields, one per required child view.
 * Callers either inflate the layout through an inflate method or pass an already inflated view to
 * bind. Both paths end in bind, which looks up every child under the root, stops at the first one
 * that is absent, and otherwise passes them all to the private constructor. A built instance never
 * changes, and getRoot hands back the root so an activity can use it as its content view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCommunityAdministratorBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind casts the passed view to LinearLayout, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivCreatorHead;

  @NonNull
  public final LinearLayout llAddAdministrators;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAdministratorsNum;

  @NonNull
  public final TextView tvCreatorName;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvOther;

  /**
   * Private so that bind is the only way to create an instance, which means every field has
   * already been found and is non-null.
   */
  private ActivityCommunityAdministratorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull CircleImageView ivCreatorHead,
      @NonNull LinearLayout llAddAdministrators, @NonNull RecyclerView recyclerView,
      @NonNull TextView toolbarTitle, @NonNull TextView tvAdministratorsNum,
      @NonNull TextView tvCreatorName, @NonNull View tvLine, @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCreatorHead = ivCreatorHead;
    this.llAddAdministrators = llAddAdministrators;
    this.recyclerView = recyclerView;
    this.toolbarTitle = toolbarTitle;
    this.tvAdministratorsNum = tvAdministratorsNum;
    this.tvCreatorName = tvCreatorName;
    this.tvLine = tvLine;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy, so changes made through it show
    // on screen.
    return rootView;
  }

  @NonNull
  public static ActivityCommunityAdministratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityAdministratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach. The parent still
    // supplies layout params, the add happens below, and bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_community_administrator, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityAdministratorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // The labeled block lets any failed lookup skip the return and reach the error path, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Example: if iv_back is found but iv_creator_head is not, the break leaves id equal to
      // R.id.iv_creator_head, and the message names that id.
      id = R.id.iv_creator_head;
      CircleImageView ivCreatorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatorHead == null) {
        break missingId;
      }

      id = R.id.ll_add_administrators;
      LinearLayout llAddAdministrators = ViewBindings.findChildViewById(rootView, id);
      if (llAddAdministrators == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_administrators_num;
      TextView tvAdministratorsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAdministratorsNum == null) {
        break missingId;
      }

      id = R.id.tv_creator_name;
      TextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      return new ActivityCommunityAdministratorBinding((LinearLayout) rootView, ivBack,
          ivCreatorHead, llAddAdministrators, recyclerView, toolbarTitle, tvAdministratorsNum,
          tvCreatorName, tvLine, tvOther);
    }
    // Turns the numeric id into its full resource name so the message points to the view that is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
