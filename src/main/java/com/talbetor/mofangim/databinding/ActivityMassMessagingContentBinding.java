/*
 * Keeps typed references to the views of the mass-messaging content layout, so callers need no
 * repeated id lookups. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up ten required child views by id, in a fixed order, and stops at the first one that is
 * absent. On success each view is exposed as a public final field and the root through getRoot.
 * The constructor is private, so bind is the only way to get an instance.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityMassMessagingContentBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot. bind casts the root to LinearLayout, so a layout whose
   * root is another view class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbTwo;

  @NonNull
  public final RecyclerView rlImage;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSure;

  private ActivityMassMessagingContentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull LinearLayout llConfirm, @NonNull LinearLayout llImage,
      @NonNull RadioGroup radioGroup1, @NonNull RadioButton rbOne, @NonNull RadioButton rbTwo,
      @NonNull RecyclerView rlImage, @NonNull TextView tvFriend, @NonNull TextView tvNum,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llConfirm = llConfirm;
    this.llImage = llImage;
    this.radioGroup1 = radioGroup1;
    this.rbOne = rbOne;
    this.rbTwo = rbTwo;
    this.rlImage = rlImage;
    this.tvFriend = tvFriend;
    this.tvNum = tvNum;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMassMessagingContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build LayoutParams from, so the root's layout_
    // attributes in the XML are dropped; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMassMessagingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies LayoutParams, then adds the
    // view by hand when asked; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_mass_messaging_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMassMessagingContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any break jumps past the return with id still holding the failed lookup. For example, if
    // et_content is found but ll_confirm is not, id equals R.id.ll_confirm and the exception names
    // that view; the views after it are never searched.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.rb_one;
      RadioButton rbOne = ViewBindings.findChildViewById(rootView, id);
      if (rbOne == null) {
        break missingId;
      }

      id = R.id.rb_two;
      RadioButton rbTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbTwo == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RecyclerView rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActivityMassMessagingContentBinding((LinearLayout) rootView, etContent, llConfirm,
          llImage, radioGroup1, rbOne, rbTwo, rlImage, tvFriend, tvNum, tvSure);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the layout
    // entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
