/*
 * Binds the message-box detail layout: an avatar, an included toolbar and five text views under a
 * ConstraintLayout root. inflate creates the layout and passes the root to bind. bind checks each
 * required id in order and throws at the first one it cannot find. The toolbar include is wrapped
 * in BaseToolbarIncludeBinding, so its inner views are reached through the toolbar field rather
 * than looked up here.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonhttp.databinding.BaseToolbarIncludeBinding;
import com.talbetor.mofangim.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMessageBoxDetailBinding implements ViewBinding {
  /**
   * Exposed by getRoot. bind casts the root to ConstraintLayout, so the layout must keep that root
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final BaseToolbarIncludeBinding toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private so that bind, after all seven lookups succeed, is the only place an instance is made;
   * the toolbar argument is already the nested binding, not the raw include view.
   */
  private ActivityMessageBoxDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull BaseToolbarIncludeBinding toolbar,
      @NonNull TextView tvContent, @NonNull TextView tvSource, @NonNull TextView tvSourceTag,
      @NonNull TextView tvTime, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvSource = tvSource;
    this.tvSourceTag = tvSourceTag;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachment is a separate addView call when
    // attachToParent is true, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_message_box_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBoxDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed check breaks out of this block with id still set. For example, if tv_source is
    // missing, the lookups of tv_source_tag, tv_time and tv_username are skipped and the exception
    // names tv_source.
    missingId: {
      id = R.id.iv_avatar;
      // The CircleImageView type comes from the variable, so the layout must declare iv_avatar as
      // that class or a subclass, or the assignment throws a ClassCastException.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a generic View because the include is bound by its own class on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This nested bind runs before tv_content and the later views are checked.
      BaseToolbarIncludeBinding binding_toolbar = BaseToolbarIncludeBinding.bind(toolbar);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_source_tag;
      TextView tvSourceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ActivityMessageBoxDetailBinding((ConstraintLayout) rootView, ivAvatar,
          binding_toolbar, tvContent, tvSource, tvSourceTag, tvTime, tvUsername);
    }
    // Only a break reaches this point. The id's full resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
