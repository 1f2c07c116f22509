/*
 * Binds the agreement dialog layout: a RelativeLayout root with title, content, agree and disagree
 * text views. Callers inflate it, or bind an existing tree, and then read the four public fields.
 * The fields are resolved once in bind and stay fixed for the object's life.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class LayoutDialogAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView disagree;

  @NonNull
  public final TextView title;

  /**
   * Takes every child already resolved; bind is the only caller, so all arguments are non-null by
   * then.
   */
  private LayoutDialogAgreementBinding(@NonNull RelativeLayout rootView, @NonNull TextView agree,
      @NonNull TextView content, @NonNull TextView disagree, @NonNull TextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.content = content;
    this.disagree = disagree;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent right after inflation and before bind
   * runs. A missing-view failure therefore leaves the root attached.
   */
  @NonNull
  public static LayoutDialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    // Lookup order is agree, content, disagree, title. A tree missing only title passes three
    // checks before breaking out with id set to R.id.title.
    missingId: {
      TextView agree = ViewBindings.findChildViewById(rootView, R.id.agree);
      if (agree == null) {
        id = R.id.agree;
        break missingId;
      }

      TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      TextView disagree = ViewBindings.findChildViewById(rootView, R.id.disagree);
      if (disagree == null) {
        id = R.id.disagree;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new LayoutDialogAgreementBinding((RelativeLayout) rootView, agree, content, disagree,
          title);
    }
    // id is assigned before every break, so it is definitely set here. The message carries the
    // resource name resolved from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
