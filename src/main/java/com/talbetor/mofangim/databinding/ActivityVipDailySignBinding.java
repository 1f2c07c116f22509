/*
 * Maps the activity_vip_daily_sign tree onto ten typed child fields: the back button and toolbar
 * container, the sign view, the previous and next month buttons, the month label, the streak and
 * point labels, and the two RecyclerViews. Either inflate overload inflates the layout, optionally
 * adds it to a parent and calls bind. bind finds each child in a fixed order and builds the
 * binding only when all ten are present. The fields are final and public, so callers read them
 * directly but cannot replace the views after construction.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

/**
 * Binding for activity_vip_daily_sign: the toolbar, the streak and point labels, the week grid
 * with its sign button, and the month calendar with its month switch.
 */
public final class ActivityVipDailySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnNextMonth;

  @NonNull
  public final AppCompatImageButton btnPrevMonth;

  /**
   * Declared as TextView although the other buttons are AppCompatImageButton, so callers get only
   * TextView methods on it.
   */
  @NonNull
  public final TextView btnSign;

  @NonNull
  public final AppCompatImageButton btnToolbarBack;

  /**
   * Bound separately from btnToolbarBack, so callers can reach each of them directly.
   */
  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * These are two separate RecyclerViews, one for the month and one for the week. Each needs its
   * own adapter and layout manager from the caller before it shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerViewMonth;

  @NonNull
  public final RecyclerView recyclerViewWeek;

  @NonNull
  public final TextView tvContinuousDays;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTotalPoint;

  private ActivityVipDailySignBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnNextMonth, @NonNull AppCompatImageButton btnPrevMonth,
      @NonNull TextView btnSign, @NonNull AppCompatImageButton btnToolbarBack,
      @NonNull ConstraintLayout clToolbar, @NonNull RecyclerView recyclerViewMonth,
      @NonNull RecyclerView recyclerViewWeek, @NonNull TextView tvContinuousDays,
      @NonNull TextView tvMonth, @NonNull TextView tvTotalPoint) {
    this.rootView = rootView;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.btnSign = btnSign;
    this.btnToolbarBack = btnToolbarBack;
    this.clToolbar = clToolbar;
    this.recyclerViewMonth = recyclerViewMonth;
    this.recyclerViewWeek = recyclerViewWeek;
    this.tvContinuousDays = tvContinuousDays;
    this.tvMonth = tvMonth;
    this.tvTotalPoint = tvTotalPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipDailySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipDailySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; with attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_vip_daily_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipDailySignBinding bind(@NonNull View rootView) {
    // Looks the views up one by one; the first one missing is named in the exception.
    int id;
    // Lookups run in field order from btn_next_month to tv_total_point. If several views are
    // missing, for example btn_sign and tv_month, the message names btn_sign because it is checked
    // first.
    missingId: {
      id = R.id.btn_next_month;
      AppCompatImageButton btnNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.btn_prev_month;
      AppCompatImageButton btnPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevMonth == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      TextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btn_toolbar_back;
      AppCompatImageButton btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_month;
      RecyclerView recyclerViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMonth == null) {
        break missingId;
      }

      id = R.id.recycler_view_week;
      RecyclerView recyclerViewWeek = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWeek == null) {
        break missingId;
      }

      id = R.id.tv_continuous_days;
      TextView tvContinuousDays = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousDays == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_total_point;
      TextView tvTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoint == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityVipDailySignBinding((LinearLayout) rootView, btnNextMonth, btnPrevMonth,
          btnSign, btnToolbarBack, clToolbar, recyclerViewMonth, recyclerViewWeek,
          tvContinuousDays, tvMonth, tvTotalPoint);
    }
    // getResourceName gives the full name (package, type and entry) of the id that id held when
    // the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
