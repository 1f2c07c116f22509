/*
 * Binds the member-redemption layout's twelve required views to typed public fields in one pass.
 * Either inflate overload creates the layout and hands its root to bind. bind searches for each id
 * in declaration order and throws at the first id it cannot find. The private constructor is only
 * called once all twelve are present, so a returned binding never holds a null field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityMemberRedemptionBinding implements ViewBinding {
  /**
   * getRoot returns this reference. bind casts the root to LinearLayout, so the layout's outermost
   * element has to be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView knowRule;

  @NonNull
  public final AppCompatTextView knowRuleDesc;

  @NonNull
  public final AppCompatTextView memeberDh;

  @NonNull
  public final AppCompatTextView memeberLevel;

  @NonNull
  public final AppCompatTextView memeberLevelText;

  @NonNull
  public final AppCompatTextView memeberdhBtn;

  @NonNull
  public final AppCompatImageView memeberdhMore;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final ImageView tvBuyVipArrow;

  @NonNull
  public final AppCompatTextView upLevelDesc;

  /**
   * The arguments mirror the field order; bind passes them in that same order once every lookup
   * has succeeded.
   */
  private ActivityMemberRedemptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView knowRule, @NonNull AppCompatTextView knowRuleDesc,
      @NonNull AppCompatTextView memeberDh, @NonNull AppCompatTextView memeberLevel,
      @NonNull AppCompatTextView memeberLevelText, @NonNull AppCompatTextView memeberdhBtn,
      @NonNull AppCompatImageView memeberdhMore, @NonNull RecyclerView recyclerview,
      @NonNull AppCompatSeekBar seekbar, @NonNull TextView tvBuyVip,
      @NonNull ImageView tvBuyVipArrow, @NonNull AppCompatTextView upLevelDesc) {
    this.rootView = rootView;
    this.knowRule = knowRule;
    this.knowRuleDesc = knowRuleDesc;
    this.memeberDh = memeberDh;
    this.memeberLevel = memeberLevel;
    this.memeberLevelText = memeberLevelText;
    this.memeberdhBtn = memeberdhBtn;
    this.memeberdhMore = memeberdhMore;
    this.recyclerview = recyclerview;
    this.seekbar = seekbar;
    this.tvBuyVip = tvBuyVip;
    this.tvBuyVipArrow = tvBuyVipArrow;
    this.upLevelDesc = upLevelDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the XML root are ignored; callers that
    // need them should pass the parent to the other overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for LayoutParams, and attachment happens afterwards
    // through addView. That means attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_member_redemption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberRedemptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The labelled block lets every failed check share one throw after it. Because id is
    // reassigned just before each lookup, it always names the view that was missing at the moment
    // of the break.
    missingId: {
      id = R.id.know_rule;
      // findChildViewById is generic and takes its return type from the variable. If the XML
      // declares a different class under know_rule, such as a plain ImageView, the assignment
      // throws a ClassCastException instead of returning null; the same holds for every lookup
      // below.
      AppCompatTextView knowRule = ViewBindings.findChildViewById(rootView, id);
      if (knowRule == null) {
        break missingId;
      }

      id = R.id.know_rule_desc;
      AppCompatTextView knowRuleDesc = ViewBindings.findChildViewById(rootView, id);
      if (knowRuleDesc == null) {
        break missingId;
      }

      id = R.id.memeber_dh;
      AppCompatTextView memeberDh = ViewBindings.findChildViewById(rootView, id);
      if (memeberDh == null) {
        break missingId;
      }

      id = R.id.memeber_level;
      AppCompatTextView memeberLevel = ViewBindings.findChildViewById(rootView, id);
      if (memeberLevel == null) {
        break missingId;
      }

      id = R.id.memeber_level_text;
      AppCompatTextView memeberLevelText = ViewBindings.findChildViewById(rootView, id);
      if (memeberLevelText == null) {
        break missingId;
      }

      id = R.id.memeberdh_btn;
      AppCompatTextView memeberdhBtn = ViewBindings.findChildViewById(rootView, id);
      if (memeberdhBtn == null) {
        break missingId;
      }

      id = R.id.memeberdh_more;
      AppCompatImageView memeberdhMore = ViewBindings.findChildViewById(rootView, id);
      if (memeberdhMore == null) {
        break missingId;
      }

      // The id name and the field name are the same here. A missing view still produces the usual
      // missing-id exception, just as for the other ids.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip_arrow;
      ImageView tvBuyVipArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVipArrow == null) {
        break missingId;
      }

      id = R.id.up_level_desc;
      AppCompatTextView upLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (upLevelDesc == null) {
        break missingId;
      }

      return new ActivityMemberRedemptionBinding((LinearLayout) rootView, knowRule, knowRuleDesc,
          memeberDh, memeberLevel, memeberLevelText, memeberdhBtn, memeberdhMore, recyclerview,
          seekbar, tvBuyVip, tvBuyVipArrow, upLevelDesc);
    }
    // Reached only by a break. The full resource name of the id that failed becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
