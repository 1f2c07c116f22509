/*
 * Holds the content row, the header and two text views of one group reminder item under a
 * LinearLayout root. Both inflate methods end in bind, which builds the binding only when all four
 * views exist. Nothing in this binding sets which of the header or content is visible.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

/**
 * Binding for item_group_message_remind: either a section title or one group with its reminder
 * state.
 */
public final class ItemGroupMessageRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under cl_content must be a LinearLayout, or its lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemind;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private ItemGroupMessageRemindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContent, @NonNull TextView tvHeader, @NonNull TextView tvName,
      @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvHeader = tvHeader;
    this.tvName = tvName;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMessageRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMessageRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root; with attachToParent true, the
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_message_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMessageRemindBinding bind(@NonNull View rootView) {
    // Looks the views up one by one; the first one missing is named in the exception.
    int id;
    // id is set before each of the four lookups, in the order cl_content, tv_header, tv_name,
    // tv_remind, so after a break it names the first view not found.
    missingId: {
      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      return new ItemGroupMessageRemindBinding((LinearLayout) rootView, clContent, tvHeader, tvName,
          tvRemind);
    }
    // The int id becomes a full package:id/entry name; for example, if tv_header is missing, the
    // message ends with id/tv_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
