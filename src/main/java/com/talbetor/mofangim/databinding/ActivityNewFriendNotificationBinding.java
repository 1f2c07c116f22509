/*
 * Gives typed access to the tab strip, title bar and pager of the new-friend-notification layout.
 * Both inflate overloads pass their inflated root to bind. bind fetches each of the three required
 * children by id and builds the binding only if all are present; otherwise it throws, naming the
 * first id it could not find.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;

public final class ActivityNewFriendNotificationBinding implements ViewBinding {
      private final ConstraintLayout rootView;

      public final TabLayout tabLayout;

      public final TitleBarLayout titleBar;

      public final ViewPager2 viewPager;

      /**
       * Private, so instances come only from bind, after every view argument has been checked for
       * null.
       */
      private ActivityNewFriendNotificationBinding(ConstraintLayout rootView, TabLayout tabLayout,
                  TitleBarLayout titleBar, ViewPager2 viewPager) {
            this.rootView = rootView;
            this.tabLayout = tabLayout;
            this.titleBar = titleBar;
            this.viewPager = viewPager;
      }

      @Override
      public ConstraintLayout getRoot() {
            return rootView;
      }

      public static ActivityNewFriendNotificationBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, null, false);
      }

      public static ActivityNewFriendNotificationBinding inflate(LayoutInflater inflater,
                  ViewGroup parent, boolean attachToParent) {
            // Passing false here makes the inflater return the new root rather than parent, which
            // is what bind needs, while parent still supplies layout params. When attachToParent
            // is true, parent must not be null.
            View root = inflater.inflate(R.layout.activity_new_friend_notification, parent, false);
            if (attachToParent) {
                  parent.addView(root);
            }
            return bind(root);
      }

      public static ActivityNewFriendNotificationBinding bind(View rootView) {
            // Each lookup records its id first so a missing view can be named in the error.
            int id;
            missingId: {
                  id = R.id.tab_layout;
                  TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                  if (tabLayout == null) {
                        break missingId;
                  }

                  id = R.id.title_bar;
                  TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
                  if (titleBar == null) {
                        break missingId;
                  }

                  id = R.id.view_pager;
                  ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                  if (viewPager == null) {
                        break missingId;
                  }

                  // Requires the layout root to be a ConstraintLayout; any other root type fails
                  // here with ClassCastException.
                  return new ActivityNewFriendNotificationBinding((ConstraintLayout) rootView, tabLayout,
                          titleBar, viewPager);
            }
            // Reached only by a break, so id holds the first missing view in lookup order. For
            // example, with tab_layout found but title_bar absent, the message names title_bar and
            // view_pager is never checked.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
