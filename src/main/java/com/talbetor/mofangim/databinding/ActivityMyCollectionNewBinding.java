/*
 * Wraps the LinearLayout-rooted activity_my_collection_new layout and exposes fourteen child views
 * as typed fields: the toolbar with its title and actions, the search field, the list with its
 * refresh layout and state view, and the multi-select bar with its buttons. Both inflate overloads
 * create the tree detached and pass the root to bind. bind looks up the fourteen IDs in
 * alphabetical order and constructs the binding only if every one is found, so a returned instance
 * has no null field. The first failed lookup ends bind with a NullPointerException naming that ID.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbetor.mofangim.R;

/**
 * Binding for activity_my_collection_new: toolbar with title and edit actions, search box, the
 * collection list in a refresh layout and state view, and the multi-select action bar.
 */
public final class ActivityMyCollectionNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required at bind time even if it is hidden later, since lookup by ID does not depend on
   * visibility; only its absence from the layout makes bind fail.
   */
  @NonNull
  public final ConstraintLayout clMultiSelectAction;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivChatMultiSelect;

  @NonNull
  public final ImageView ivMultiDelete;

  @NonNull
  public final ImageView ivMultiForward;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiStateView stateView;

  /**
   * An appcompat Toolbar found directly by ID, not an include, so it carries no nested binding
   * object.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChatMultiSelectCancel;

  @NonNull
  public final TextView tvChatMultiSelectSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Four parameters are ImageViews and four are TextViews, so arguments swapped within a type
   * still compile; bind must pass them in declaration order to keep each field on the right view.
   */
  private ActivityMyCollectionNewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMultiSelectAction, @NonNull EditText etSearch,
      @NonNull ImageView ivAdd, @NonNull ImageView ivChatMultiSelect,
      @NonNull ImageView ivMultiDelete, @NonNull ImageView ivMultiForward,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MultiStateView stateView, @NonNull Toolbar toolbar, @NonNull TextView tvCancel,
      @NonNull TextView tvChatMultiSelectCancel, @NonNull TextView tvChatMultiSelectSend,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMultiSelectAction = clMultiSelectAction;
    this.etSearch = etSearch;
    this.ivAdd = ivAdd;
    this.ivChatMultiSelect = ivChatMultiSelect;
    this.ivMultiDelete = ivMultiDelete;
    this.ivMultiForward = ivMultiForward;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvChatMultiSelectCancel = tvChatMultiSelectCancel;
    this.tvChatMultiSelectSend = tvChatMultiSelectSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the call returns the layout root rather than parent. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_collection_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionNewBinding bind(@NonNull View rootView) {
    // Looks the views up one by one; the first one missing is named in the exception.
    int id;
    // The lookups run in alphabetical order of ID, which sets which missing view is reported. For
    // example, if both iv_add and tv_title are absent, the message names iv_add, because the break
    // happens there and tv_title is never checked.
    missingId: {
      id = R.id.cl_multi_select_action;
      ConstraintLayout clMultiSelectAction = ViewBindings.findChildViewById(rootView, id);
      if (clMultiSelectAction == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_chat_multi_select;
      ImageView ivChatMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivChatMultiSelect == null) {
        break missingId;
      }

      id = R.id.iv_multi_delete;
      ImageView ivMultiDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiDelete == null) {
        break missingId;
      }

      id = R.id.iv_multi_forward;
      ImageView ivMultiForward = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiForward == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_view;
      MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The variable's type fixes findChildViewById's result type, so a view with this ID of
      // another class throws ClassCastException here.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_chat_multi_select_cancel;
      TextView tvChatMultiSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMultiSelectCancel == null) {
        break missingId;
      }

      id = R.id.tv_chat_multi_select_send;
      TextView tvChatMultiSelectSend = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMultiSelectSend == null) {
        break missingId;
      }

      // tv_title is the last of the fourteen checks, so it is reached only when the other thirteen
      // views exist.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException
      // instead of producing a binding.
      return new ActivityMyCollectionNewBinding((LinearLayout) rootView, clMultiSelectAction,
          etSearch, ivAdd, ivChatMultiSelect, ivMultiDelete, ivMultiForward, recyclerView,
          refreshLayout, stateView, toolbar, tvCancel, tvChatMultiSelectCancel,
          tvChatMultiSelectSend, tvTitle);
    }
    // id holds the last ID tried, which is the one that failed, and getResourceName renders it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
