/*
 * Binds the views of the activity_nice_account_square_detail layout to typed final fields, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, which looks up
 * twelve views by id in a fixed order. It returns a binding only if every lookup succeeds, and
 * otherwise throws naming the first id not found. Each field is set once in the private
 * constructor, which only bind calls.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.kennyc.view.MultiStateView;

public final class ActivityNiceAccountSquareDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnToolbarBack;

  @NonNull
  public final ConstraintLayout clDesc;

  @NonNull
  public final ConstraintLayout clRefresh;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivMyNiceAccount;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final TextView tvNiceAccountType;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so the NonNull
   * markers on the fields hold for any instance.
   */
  private ActivityNiceAccountSquareDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnToolbarBack, @NonNull ConstraintLayout clDesc,
      @NonNull ConstraintLayout clRefresh, @NonNull ConstraintLayout clToolbar,
      @NonNull ImageView ivFollow, @NonNull ImageView ivMyNiceAccount,
      @NonNull ImageView ivRefresh, @NonNull RecyclerView recyclerView,
      @NonNull MultiStateView stateView, @NonNull TextView tvNiceAccountType,
      @NonNull TextView tvRefresh, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnToolbarBack = btnToolbarBack;
    this.clDesc = clDesc;
    this.clRefresh = clRefresh;
    this.clToolbar = clToolbar;
    this.ivFollow = ivFollow;
    this.ivMyNiceAccount = ivMyNiceAccount;
    this.ivRefresh = ivRefresh;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.tvNiceAccountType = tvNiceAccountType;
    this.tvRefresh = tvRefresh;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the root are not turned into layout params until the
   * caller attaches the view somewhere.
   */
  @NonNull
  public static ActivityNiceAccountSquareDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params can be generated from it. The
   * inflater never attaches, because its third argument is always false. When attachToParent is
   * true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityNiceAccountSquareDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nice_account_square_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if it throws, the root stays attached to parent.
    return bind(root);
  }

  /**
   * Lookups stop at the first miss, so later views are never searched. Example: if
   * btn_toolbar_back and cl_desc are found but cl_refresh is not, id holds R.id.cl_refresh at the
   * break, and the message names that resource.
   */
  @NonNull
  public static ActivityNiceAccountSquareDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on break, it still names the view that failed.
      id = R.id.btn_toolbar_back;
      AppCompatImageButton btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.cl_desc;
      ConstraintLayout clDesc = ViewBindings.findChildViewById(rootView, id);
      if (clDesc == null) {
        break missingId;
      }

      id = R.id.cl_refresh;
      ConstraintLayout clRefresh = ViewBindings.findChildViewById(rootView, id);
      if (clRefresh == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_my_nice_account;
      ImageView ivMyNiceAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivMyNiceAccount == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_view;
      MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_nice_account_type;
      TextView tvNiceAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvNiceAccountType == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, or
      // ClassCastException is thrown.
      return new ActivityNiceAccountSquareDetailBinding((ConstraintLayout) rootView,
          btnToolbarBack, clDesc, clRefresh, clToolbar, ivFollow, ivMyNiceAccount, ivRefresh,
          recyclerView, stateView, tvNiceAccountType, tvRefresh, tvToolbarTitle);
    }
    // Turns the numeric id into its resource name for a readable message. A missing view is
    // reported as a NullPointerException, never returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
