/*
 * Binds the message item layout: a LinearLayout root holding four text views and one circular
 * image view. inflate builds the view tree and passes its root to bind. bind looks up the five
 * children in a fixed order and stores them in final fields, which never change afterwards.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemWechatMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView comment;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final AppCompatTextView nickname;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Private, so every instance goes through bind, which ensures none of the arguments is null.
   */
  private ItemWechatMsgBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView comment,
      @NonNull AppCompatTextView content, @NonNull CircleImageView ivImage,
      @NonNull AppCompatTextView nickname, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.comment = comment;
    this.content = content;
    this.ivImage = ivImage;
    this.nickname = nickname;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWechatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWechatMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout params. Attaching is done by hand below, so
    // the root joins parent exactly once.
    View root = inflater.inflate(R.layout.item_wechat_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWechatMsgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    // Checks run in the order comment, content, iv_image, nickname, time, so when several are
    // absent only the first is reported. For example, a layout lacking both content and time fails
    // naming content.
    missingId: {
      AppCompatTextView comment = ViewBindings.findChildViewById(rootView, R.id.comment);
      if (comment == null) {
        id = R.id.comment;
        break missingId;
      }

      AppCompatTextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      CircleImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
      if (ivImage == null) {
        id = R.id.iv_image;
        break missingId;
      }

      AppCompatTextView nickname = ViewBindings.findChildViewById(rootView, R.id.nickname);
      if (nickname == null) {
        id = R.id.nickname;
        break missingId;
      }

      AppCompatTextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }

      return new ItemWechatMsgBinding((LinearLayout) rootView, comment, content, ivImage, nickname,
          time);
    }
    // getResourceName turns the numeric id back into its package:id/name text for the message,
    // ending in id/comment when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
