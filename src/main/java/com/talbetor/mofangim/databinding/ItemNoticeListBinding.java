/*
 * Binds the item_notice_list layout, whose root is a CardView containing four required views:
 * three TextViews and an UnreadCountTextView. inflate produces the tree, and bind looks up each
 * child by id in the order content, look details, title, unread. A binding is returned only when
 * all four are found. Callers read the public fields to fill a row and use getRoot to place it.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;

public final class ItemNoticeListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLookDetails;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as UnreadCountTextView, so tv_unread must inflate to that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final UnreadCountTextView tvUnread;

  private ItemNoticeListBinding(@NonNull CardView rootView, @NonNull TextView tvContent,
      @NonNull TextView tvLookDetails, @NonNull TextView tvTitle,
      @NonNull UnreadCountTextView tvUnread) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLookDetails = tvLookDetails;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new CardView itself. If it were true, inflate
    // would return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeListBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first child not found.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_look_details;
      TextView tvLookDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetails == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      UnreadCountTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a CardView.
      return new ItemNoticeListBinding((CardView) rootView, tvContent, tvLookDetails, tvTitle,
          tvUnread);
    }
    // With tv_unread missing but the other three present, id is R.id.tv_unread and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
