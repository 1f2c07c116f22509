/*
 * Wraps the activity_community_album layout, exposing each required child as a typed public field
 * that includes tab views, search and filter controls, and a ViewPager2. Both inflate variants
 * build the view tree and then call bind. bind looks up the fourteen children one by one under the
 * root and creates the binding only if all of them exist. If one is missing it throws a
 * NullPointerException that names that child's resource. The fields are final, so a binding always
 * points at the views that existed when bind ran.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.talbetor.mofangim.R;

public final class ActivityCommunityAlbumBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout before storing it here, so a layout with a
   * different top-level type fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView cancel;

  @NonNull
  public final AppCompatTextView filter;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llTabAttention;

  @NonNull
  public final LinearLayoutCompat llTabRecommond;

  @NonNull
  public final ShapeEditText search;

  @NonNull
  public final ShapeButton select;

  @NonNull
  public final TextView tabAttention;

  @NonNull
  public final TextView tabRecommond;

  @NonNull
  public final ShapeTextView tabRecomondAttention;

  @NonNull
  public final ShapeTextView tabRecomondInstructions;

  /**
   * Declared as plain View rather than a widget subclass, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View tvLine;

  /**
   * The ViewPager2 found under id viewpager. Its adapter and pages are not set here and must be
   * supplied by whoever uses the binding.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Reachable only from bind, after every lookup has succeeded, so none of the fifteen references
   * can be null.
   */
  private ActivityCommunityAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView cancel, @NonNull AppCompatTextView filter,
      @NonNull AppCompatImageView filterIcon, @NonNull ImageView ivBack,
      @NonNull LinearLayoutCompat llTabAttention, @NonNull LinearLayoutCompat llTabRecommond,
      @NonNull ShapeEditText search, @NonNull ShapeButton select, @NonNull TextView tabAttention,
      @NonNull TextView tabRecommond, @NonNull ShapeTextView tabRecomondAttention,
      @NonNull ShapeTextView tabRecomondInstructions, @NonNull View tvLine,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.filter = filter;
    this.filterIcon = filterIcon;
    this.ivBack = ivBack;
    this.llTabAttention = llTabAttention;
    this.llTabRecommond = llTabRecommond;
    this.search = search;
    this.select = select;
    this.tabAttention = tabAttention;
    this.tabRecommond = tabRecommond;
    this.tabRecomondAttention = tabRecomondAttention;
    this.tabRecomondInstructions = tabRecomondInstructions;
    this.tvLine = tvLine;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the stored root itself, which the caller can use as the content view or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityCommunityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root has no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. This keeps the returned root the layout's own top
    // view, which bind requires, while the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_community_album, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityAlbumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // Breaking out of this labeled block is the only route to the throw below. id is assigned
    // before each lookup so it still names the failing child at that point.
    missingId: {
      id = R.id.cancel;
      ShapeTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.filter;
      AppCompatTextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      AppCompatImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_tab_attention;
      LinearLayoutCompat llTabAttention = ViewBindings.findChildViewById(rootView, id);
      if (llTabAttention == null) {
        break missingId;
      }

      id = R.id.ll_tab_recommond;
      LinearLayoutCompat llTabRecommond = ViewBindings.findChildViewById(rootView, id);
      if (llTabRecommond == null) {
        break missingId;
      }

      id = R.id.search;
      ShapeEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.select;
      ShapeButton select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.tab_attention;
      TextView tabAttention = ViewBindings.findChildViewById(rootView, id);
      if (tabAttention == null) {
        break missingId;
      }

      id = R.id.tab_recommond;
      TextView tabRecommond = ViewBindings.findChildViewById(rootView, id);
      if (tabRecommond == null) {
        break missingId;
      }

      // The lookups run in a fixed order. If both tab_recomond_attention and viewpager were
      // missing, only tab_recomond_attention would be reported, because the first failure ends the
      // search.
      id = R.id.tab_recomond_attention;
      ShapeTextView tabRecomondAttention = ViewBindings.findChildViewById(rootView, id);
      if (tabRecomondAttention == null) {
        break missingId;
      }

      id = R.id.tab_recomond_instructions;
      ShapeTextView tabRecomondInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tabRecomondInstructions == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast happens only after all children were found, so a missing child is reported
      // before any type mismatch of the root.
      return new ActivityCommunityAlbumBinding((LinearLayout) rootView, cancel, filter, filterIcon,
          ivBack, llTabAttention, llTabRecommond, search, select, tabAttention, tabRecommond,
          tabRecomondAttention, tabRecomondInstructions, tvLine, viewpager);
    }
    // getResourceName converts the int id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
