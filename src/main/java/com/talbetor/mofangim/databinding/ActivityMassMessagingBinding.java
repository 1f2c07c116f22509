/*
 * Gives typed access to the activity_mass_messaging layout: a LinearLayout root holding three
 * required LinearLayout children. inflate delegates to bind, which finds each child by id and
 * builds the instance only when all three are present.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityMassMessagingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroupSend;

  @NonNull
  public final LinearLayout llLabelSend;

  @NonNull
  public final LinearLayout llPersonalSend;

  /**
   * All three arguments after the root are LinearLayouts, so swapping two in the call from bind
   * would compile but attach the wrong views to llGroupSend, llLabelSend and llPersonalSend.
   */
  private ActivityMassMessagingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGroupSend, @NonNull LinearLayout llLabelSend,
      @NonNull LinearLayout llPersonalSend) {
    this.rootView = rootView;
    this.llGroupSend = llGroupSend;
    this.llLabelSend = llLabelSend;
    this.llPersonalSend = llPersonalSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMassMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMassMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_mass_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMassMessagingBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one is reported by its resource name.
    int id;
    // Order matters only for reporting: if ll_group_send and ll_personal_send are both absent, the
    // exception names ll_group_send.
    missingId: {
      id = R.id.ll_group_send;
      LinearLayout llGroupSend = ViewBindings.findChildViewById(rootView, id);
      if (llGroupSend == null) {
        break missingId;
      }

      id = R.id.ll_label_send;
      LinearLayout llLabelSend = ViewBindings.findChildViewById(rootView, id);
      if (llLabelSend == null) {
        break missingId;
      }

      id = R.id.ll_personal_send;
      LinearLayout llPersonalSend = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalSend == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ActivityMassMessagingBinding((LinearLayout) rootView, llGroupSend, llLabelSend,
          llPersonalSend);
    }
    // id still holds the id of the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
