/*
 * Binds the general settings screen's layout to typed fields. inflate builds activity_common, and
 * bind then finds three LinearLayouts, a TextView and the app's SwitchButton by ID. bind passes
 * these to the private constructor only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first ID it could not find. The root is a LinearLayoutCompat,
 * and getRoot returns it with that type.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.SwitchButton;

public final class ActivityCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llClearChat;

  @NonNull
  public final LinearLayout llFontSize;

  @NonNull
  public final TextView tvCache;

  /**
   * Typed as the app's own SwitchButton view, so the layout must declare that class under
   * typing_switch.
   */
  @NonNull
  public final SwitchButton typingSwitch;

  private ActivityCommonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llClearCache, @NonNull LinearLayout llClearChat,
      @NonNull LinearLayout llFontSize, @NonNull TextView tvCache,
      @NonNull SwitchButton typingSwitch) {
    this.rootView = rootView;
    this.llClearCache = llClearCache;
    this.llClearChat = llClearChat;
    this.llFontSize = llFontSize;
    this.tvCache = tvCache;
    this.typingSwitch = typingSwitch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, so the returned view is the layout root. A
    // true attachToParent therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonBinding bind(@NonNull View rootView) {
    // Records the ID under lookup so that a break leaves it naming the view that was not found.
    int id;
    // The first failed check breaks out of this block and skips the constructor. The order is
    // clear cache, clear chat, font size, cache text, then the switch.
    missingId: {
      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_clear_chat;
      LinearLayout llClearChat = ViewBindings.findChildViewById(rootView, id);
      if (llClearChat == null) {
        break missingId;
      }

      id = R.id.ll_font_size;
      LinearLayout llFontSize = ViewBindings.findChildViewById(rootView, id);
      if (llFontSize == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.typing_switch;
      // The lookup's generic return is cast to SwitchButton at this assignment, so a view of
      // another class under this ID throws a ClassCastException here instead of reaching the null
      // check.
      SwitchButton typingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (typingSwitch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat, the same type getRoot
      // declares.
      return new ActivityCommonBinding((LinearLayoutCompat) rootView, llClearCache, llClearChat,
          llFontSize, tvCache, typingSwitch);
    }
    // The message carries the ID's resource name, not its number, e.g. ending in id/tv_cache when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
