/*
 * Holds typed references to the four child views of layout activity_add_contact_label_member, one
 * of which is a ContactListView. inflate builds the tree and attaches it only on request. bind
 * looks up each child by id and throws a NullPointerException naming the first missing id, so a
 * returned binding always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;

public final class ActivityAddContactLabelMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final ContactListView groupCreateMemberList;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final LinearLayout llSearch;

  private ActivityAddContactLabelMemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addTv, @NonNull ContactListView groupCreateMemberList,
      @NonNull ImageView icSearch, @NonNull LinearLayout llSearch) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.groupCreateMemberList = groupCreateMemberList;
    this.icSearch = icSearch;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddContactLabelMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must place getRoot() into its window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddContactLabelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the root, not the parent, comes back for bind. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_contact_label_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddContactLabelMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, and a break jumps past the return with that id still set.
    missingId: {
      id = R.id.add_tv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.group_create_member_list;
      ContactListView groupCreateMemberList = ViewBindings.findChildViewById(rootView, id);
      if (groupCreateMemberList == null) {
        break missingId;
      }

      id = R.id.ic_search;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new ActivityAddContactLabelMemberBinding((LinearLayout) rootView, addTv,
          groupCreateMemberList, icSearch, llSearch);
    }
    // getResourceName gives the id's full package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
