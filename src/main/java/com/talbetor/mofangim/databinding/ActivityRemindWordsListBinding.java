/*
 * Binds the activity_remind_words_list layout to typed fields, and exposes the toolbar as its own
 * nested binding rather than as a view. inflate builds the tree and hands the root to bind. bind
 * resolves each id in order and throws a NullPointerException naming the first id that is absent.
 * The private constructor only stores what bind found.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonhttp.databinding.BaseToolbarIncludeBinding;
import com.talbetor.mofangim.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRemindWordsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiStateView stateView;

  /**
   * Holds a BaseToolbarIncludeBinding rather than a View, so the toolbar's own widgets are reached
   * through this nested binding.
   */
  @NonNull
  public final BaseToolbarIncludeBinding toolbar;

  @NonNull
  public final TextView tvBuyRemindWords;

  @NonNull
  public final TextView tvSubscribeCount;

  /**
   * Reached only through bind, so every argument has already been checked for null.
   */
  private ActivityRemindWordsListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MultiStateView stateView, @NonNull BaseToolbarIncludeBinding toolbar,
      @NonNull TextView tvBuyRemindWords, @NonNull TextView tvSubscribeCount) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.toolbar = toolbar;
    this.tvBuyRemindWords = tvBuyRemindWords;
    this.tvSubscribeCount = tvSubscribeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindWordsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root afterwards, so bind always receives this
   * layout's ConstraintLayout root. Passing attachToParent as true requires a non-null parent.
   */
  @NonNull
  public static ActivityRemindWordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remind_words_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_buy_remind_words is absent, the first four lookups and the toolbar wrap
   * succeed, then id is left at R.id.tv_buy_remind_words. The thrown message ends with that id's
   * full resource name.
   */
  @NonNull
  public static ActivityRemindWordsListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped before id moves on. Any exception from
      // this wrap therefore surfaces before the two text views are checked.
      BaseToolbarIncludeBinding binding_toolbar = BaseToolbarIncludeBinding.bind(toolbar);

      id = R.id.tv_buy_remind_words;
      TextView tvBuyRemindWords = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyRemindWords == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_count;
      TextView tvSubscribeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeCount == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout. Any other root type throws
      // ClassCastException here even after every lookup has succeeded.
      return new ActivityRemindWordsListBinding((ConstraintLayout) rootView, btnAdd, recyclerView,
          refreshLayout, stateView, binding_toolbar, tvBuyRemindWords, tvSubscribeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
