/*
 * Holds typed references to the LinearLayout root of the fragment_find layout, ten required child
 * views, and a nested binding for the included head section. inflate builds the tree and passes it
 * to bind. bind finds each child by id in a fixed order, binds the head view through
 * LayoutHeadBinding.bind, and throws on the first absent id. All references are final once the
 * private constructor has run.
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
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;

public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnreadCountTextView albumUnread;

  @NonNull
  public final UnreadCountTextView friendsCircleUnread;

  /**
   * Unlike the other fields this is a binding object, not a view. Its own child views are reached
   * through it, and it is created by LayoutHeadBinding.bind during this class's bind.
   */
  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final LinearLayout llCommunity;

  @NonNull
  public final LinearLayout llCommunityContainer;

  @NonNull
  public final LinearLayout llCommunitySacn;

  @NonNull
  public final LinearLayout llFriendsCircle;

  @NonNull
  public final LinearLayout llNiceAccountSquare;

  @NonNull
  public final LinearLayout llNiceAccountSquareContainer;

  @NonNull
  public final LinearLayout llPersonalAlbum;

  @NonNull
  public final LinearLayout llPersonalAlbumContainer;

  private FragmentFindBinding(@NonNull LinearLayout rootView,
      @NonNull UnreadCountTextView albumUnread,
      @NonNull UnreadCountTextView friendsCircleUnread, @NonNull LayoutHeadBinding head,
      @NonNull LinearLayout llCommunity, @NonNull LinearLayout llCommunityContainer,
      @NonNull LinearLayout llCommunitySacn, @NonNull LinearLayout llFriendsCircle,
      @NonNull LinearLayout llNiceAccountSquare,
      @NonNull LinearLayout llNiceAccountSquareContainer, @NonNull LinearLayout llPersonalAlbum,
      @NonNull LinearLayout llPersonalAlbumContainer) {
    this.rootView = rootView;
    this.albumUnread = albumUnread;
    this.friendsCircleUnread = friendsCircleUnread;
    this.head = head;
    this.llCommunity = llCommunity;
    this.llCommunityContainer = llCommunityContainer;
    this.llCommunitySacn = llCommunitySacn;
    this.llFriendsCircle = llFriendsCircle;
    this.llNiceAccountSquare = llNiceAccountSquare;
    this.llNiceAccountSquareContainer = llNiceAccountSquareContainer;
    this.llPersonalAlbum = llPersonalAlbum;
    this.llPersonalAlbumContainer = llPersonalAlbumContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the returned view is the fragment_find root, which bind
    // requires. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Eleven lookups in order, with id set before each, so a break leaves id pointing at the
    // missing view.
    missingId: {
      id = R.id.album_unread;
      UnreadCountTextView albumUnread = ViewBindings.findChildViewById(rootView, id);
      if (albumUnread == null) {
        break missingId;
      }

      id = R.id.friends_circle_unread;
      UnreadCountTextView friendsCircleUnread = ViewBindings.findChildViewById(rootView, id);
      if (friendsCircleUnread == null) {
        break missingId;
      }

      id = R.id.head;
      // The head view is fetched as a plain View, since only its presence is checked here. Its
      // internal structure is checked by the nested bind below.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown inside LayoutHeadBinding.bind
      // propagates out of this method before ll_community onward are searched. Only a missing head
      // itself goes through the missing-view message here.
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.ll_community;
      LinearLayout llCommunity = ViewBindings.findChildViewById(rootView, id);
      if (llCommunity == null) {
        break missingId;
      }

      id = R.id.ll_community_container;
      LinearLayout llCommunityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommunityContainer == null) {
        break missingId;
      }

      id = R.id.ll_community_sacn;
      LinearLayout llCommunitySacn = ViewBindings.findChildViewById(rootView, id);
      if (llCommunitySacn == null) {
        break missingId;
      }

      id = R.id.ll_friends_circle;
      LinearLayout llFriendsCircle = ViewBindings.findChildViewById(rootView, id);
      if (llFriendsCircle == null) {
        break missingId;
      }

      id = R.id.ll_nice_account_square;
      LinearLayout llNiceAccountSquare = ViewBindings.findChildViewById(rootView, id);
      if (llNiceAccountSquare == null) {
        break missingId;
      }

      id = R.id.ll_nice_account_square_container;
      LinearLayout llNiceAccountSquareContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNiceAccountSquareContainer == null) {
        break missingId;
      }

      id = R.id.ll_personal_album;
      LinearLayout llPersonalAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalAlbum == null) {
        break missingId;
      }

      id = R.id.ll_personal_album_container;
      LinearLayout llPersonalAlbumContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalAlbumContainer == null) {
        break missingId;
      }

      // Reached only after every lookup and the nested bind succeed. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new FragmentFindBinding((LinearLayout) rootView, albumUnread, friendsCircleUnread,
          binding_head, llCommunity, llCommunityContainer, llCommunitySacn, llFriendsCircle,
          llNiceAccountSquare, llNiceAccountSquareContainer, llPersonalAlbum,
          llPersonalAlbumContainer);
    }
    // Example: if album_unread, friends_circle_unread and head are found but ll_community is not,
    // id was last set to R.id.ll_community. The message therefore ends in id/ll_community.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
