/*
 * Wraps the views of the activity_message_box_setting layout so callers reach them as typed fields
 * instead of repeated id lookups. Either inflate overload inflates the layout and hands its root
 * to bind. bind resolves every required id in a fixed order and only then calls the private
 * constructor. An instance is therefore created only when all twenty-three views and the included
 * toolbar are found; otherwise bind throws and nothing is returned. The fields are final and set
 * once, so a binding stays tied to the one view tree it was built from.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonhttp.databinding.BaseToolbarIncludeBinding;
import com.talbetor.mofangim.R;

/**
 * Holds one final reference per required view; implementing ViewBinding lets generic code reach
 * the root through getRoot.
 */
public final class ActivityMessageBoxSettingBinding implements ViewBinding {
    /**
     * The layout's top-level view, typed as ConstraintLayout because bind casts the passed root to
     * that type; a root of any other type makes that cast throw ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Fields share name stems across the cl, iv and tv groups; the not-disturb stem is the only
     * one without a Status TextView.
     */
    @NonNull
    public final ConstraintLayout clCommunityCitySubscribe;

    @NonNull
    public final ConstraintLayout clCommunitySubscribe;

    @NonNull
    public final ConstraintLayout clFriendCircleRemindWordsSubscribe;

    @NonNull
    public final ConstraintLayout clGroupRemindWordsSetting;

    @NonNull
    public final ConstraintLayout clGroupRemindWordsSubscribe;

    @NonNull
    public final ConstraintLayout clNotDisturbSetting;

    /**
     * Arrow ImageViews, one per cl container stem; like every field here they are guaranteed
     * non-null once bind returns.
     */
    @NonNull
    public final ImageView ivCommunityCitySubscribeArrow;

    @NonNull
    public final ImageView ivCommunitySubscribeArrow;

    @NonNull
    public final ImageView ivFriendCircleRemindWordsSubscribeArrow;

    @NonNull
    public final ImageView ivGroupRemindWordsSettingArrow;

    @NonNull
    public final ImageView ivGroupRemindWordsSubscribeArrow;

    @NonNull
    public final ImageView ivNotDisturbSettingArrow;

    /**
     * A binding object for the included toolbar layout rather than a raw View; its own fields
     * expose the toolbar's children.
     */
    @NonNull
    public final com.example.commonhttp.databinding.BaseToolbarIncludeBinding toolbar;

    /**
     * The tv fields come in title and Status forms; callers read or set their text directly, and
     * no lookup is repeated after bind.
     */
    @NonNull
    public final TextView tvCommunityCitySubscribe;

    @NonNull
    public final TextView tvCommunityCitySubscribeStatus;

    @NonNull
    public final TextView tvCommunitySubscribe;

    @NonNull
    public final TextView tvCommunitySubscribeStatus;

    @NonNull
    public final TextView tvFriendCircleRemindWordsSubscribe;

    @NonNull
    public final TextView tvFriendCircleRemindWordsSubscribeStatus;

    @NonNull
    public final TextView tvGroupRemindWordsSetting;

    @NonNull
    public final TextView tvGroupRemindWordsSettingStatus;

    @NonNull
    public final TextView tvGroupRemindWordsSubscribe;

    @NonNull
    public final TextView tvGroupRemindWordsSubscribeStatus;

    @NonNull
    public final TextView tvNotDisturbSetting;

    /**
     * Private, so the only way to obtain an instance is through bind, which checks every argument
     * for null before this runs; the body just stores each reference.
     */
    private ActivityMessageBoxSettingBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout clCommunityCitySubscribe,
                                             @NonNull ConstraintLayout clCommunitySubscribe,
                                             @NonNull ConstraintLayout clFriendCircleRemindWordsSubscribe,
                                             @NonNull ConstraintLayout clGroupRemindWordsSetting,
                                             @NonNull ConstraintLayout clGroupRemindWordsSubscribe,
                                             @NonNull ConstraintLayout clNotDisturbSetting,
                                             @NonNull ImageView ivCommunityCitySubscribeArrow,
                                             @NonNull ImageView ivCommunitySubscribeArrow,
                                             @NonNull ImageView ivFriendCircleRemindWordsSubscribeArrow,
                                             @NonNull ImageView ivGroupRemindWordsSettingArrow,
                                             @NonNull ImageView ivGroupRemindWordsSubscribeArrow,
                                             @NonNull ImageView ivNotDisturbSettingArrow,
                                             @NonNull BaseToolbarIncludeBinding toolbar,
                                             @NonNull TextView tvCommunityCitySubscribe,
                                             @NonNull TextView tvCommunityCitySubscribeStatus,
                                             @NonNull TextView tvCommunitySubscribe,
                                             @NonNull TextView tvCommunitySubscribeStatus,
                                             @NonNull TextView tvFriendCircleRemindWordsSubscribe,
                                             @NonNull TextView tvFriendCircleRemindWordsSubscribeStatus,
                                             @NonNull TextView tvGroupRemindWordsSetting,
                                             @NonNull TextView tvGroupRemindWordsSettingStatus,
                                             @NonNull TextView tvGroupRemindWordsSubscribe,
                                             @NonNull TextView tvGroupRemindWordsSubscribeStatus,
                                             @NonNull TextView tvNotDisturbSetting) {
        this.rootView = rootView;
        this.clCommunityCitySubscribe = clCommunityCitySubscribe;
        this.clCommunitySubscribe = clCommunitySubscribe;
        this.clFriendCircleRemindWordsSubscribe = clFriendCircleRemindWordsSubscribe;
        this.clGroupRemindWordsSetting = clGroupRemindWordsSetting;
        this.clGroupRemindWordsSubscribe = clGroupRemindWordsSubscribe;
        this.clNotDisturbSetting = clNotDisturbSetting;
        this.ivCommunityCitySubscribeArrow = ivCommunityCitySubscribeArrow;
        this.ivCommunitySubscribeArrow = ivCommunitySubscribeArrow;
        this.ivFriendCircleRemindWordsSubscribeArrow = ivFriendCircleRemindWordsSubscribeArrow;
        this.ivGroupRemindWordsSettingArrow = ivGroupRemindWordsSettingArrow;
        this.ivGroupRemindWordsSubscribeArrow = ivGroupRemindWordsSubscribeArrow;
        this.ivNotDisturbSettingArrow = ivNotDisturbSettingArrow;
        this.toolbar = toolbar;
        this.tvCommunityCitySubscribe = tvCommunityCitySubscribe;
        this.tvCommunityCitySubscribeStatus = tvCommunityCitySubscribeStatus;
        this.tvCommunitySubscribe = tvCommunitySubscribe;
        this.tvCommunitySubscribeStatus = tvCommunitySubscribeStatus;
        this.tvFriendCircleRemindWordsSubscribe = tvFriendCircleRemindWordsSubscribe;
        this.tvFriendCircleRemindWordsSubscribeStatus = tvFriendCircleRemindWordsSubscribeStatus;
        this.tvGroupRemindWordsSetting = tvGroupRemindWordsSetting;
        this.tvGroupRemindWordsSettingStatus = tvGroupRemindWordsSettingStatus;
        this.tvGroupRemindWordsSubscribe = tvGroupRemindWordsSubscribe;
        this.tvGroupRemindWordsSubscribeStatus = tvGroupRemindWordsSubscribeStatus;
        this.tvNotDisturbSetting = tvNotDisturbSetting;
    }

    /**
     * Returns the same root that was passed to bind, narrowed to ConstraintLayout by the covariant
     * return type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience for a detached tree: same as inflate(inflater, null, false), so the root is
     * created without a parent and the caller attaches it, for example via
     * setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityMessageBoxSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with the parent used only for layout parameters and attaches manually; when
     * attachToParent is true, parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static ActivityMessageBoxSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps inflate returning the layout root itself; with true,
        // LayoutInflater would return the parent, and bind would then search and cast the wrong
        // view.
        View root = inflater.inflate(R.layout.activity_message_box_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing id surfaces here as the exception thrown by bind, after the view may already
        // have been added to parent.
        return bind(root);
    }

    /**
     * Builds a binding from an existing tree, such as one inflated elsewhere; each required id is
     * looked up below rootView, and the first one that is absent ends the search.
     */
    @NonNull
    public static ActivityMessageBoxSettingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the value set just before the failing lookup is
        // still readable after the break.
        int id;
        // Every failed lookup breaks out of this block; the return at its end is reached only when
        // all lookups succeed, so falling past the block always means a view was missing.
        missingId:
        {
            // Each step assigns id before the lookup, so id names the view being searched for at
            // the moment of a break; swapping these two statements would report the wrong id.
            id = R.id.cl_community_city_subscribe;
            ConstraintLayout clCommunityCitySubscribe = ViewBindings.findChildViewById(rootView, id);
            // A null result means the id is absent below rootView, for instance when a layout
            // omits this row; the break skips all later lookups.
            if (clCommunityCitySubscribe == null) {
                break missingId;
            }

            id = R.id.cl_community_subscribe;
            ConstraintLayout clCommunitySubscribe = ViewBindings.findChildViewById(rootView, id);
            if (clCommunitySubscribe == null) {
                break missingId;
            }

            id = R.id.cl_friend_circle_remind_words_subscribe;
            ConstraintLayout clFriendCircleRemindWordsSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (clFriendCircleRemindWordsSubscribe == null) {
                break missingId;
            }

            id = R.id.cl_group_remind_words_setting;
            ConstraintLayout clGroupRemindWordsSetting = ViewBindings.findChildViewById(rootView, id);
            if (clGroupRemindWordsSetting == null) {
                break missingId;
            }

            id = R.id.cl_group_remind_words_subscribe;
            ConstraintLayout clGroupRemindWordsSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (clGroupRemindWordsSubscribe == null) {
                break missingId;
            }

            id = R.id.cl_not_disturb_setting;
            ConstraintLayout clNotDisturbSetting = ViewBindings.findChildViewById(rootView, id);
            if (clNotDisturbSetting == null) {
                break missingId;
            }

            id = R.id.iv_community_city_subscribe_arrow;
            ImageView ivCommunityCitySubscribeArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivCommunityCitySubscribeArrow == null) {
                break missingId;
            }

            id = R.id.iv_community_subscribe_arrow;
            ImageView ivCommunitySubscribeArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivCommunitySubscribeArrow == null) {
                break missingId;
            }

            id = R.id.iv_friend_circle_remind_words_subscribe_arrow;
            ImageView ivFriendCircleRemindWordsSubscribeArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivFriendCircleRemindWordsSubscribeArrow == null) {
                break missingId;
            }

            id = R.id.iv_group_remind_words_setting_arrow;
            ImageView ivGroupRemindWordsSettingArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupRemindWordsSettingArrow == null) {
                break missingId;
            }

            id = R.id.iv_group_remind_words_subscribe_arrow;
            ImageView ivGroupRemindWordsSubscribeArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupRemindWordsSubscribeArrow == null) {
                break missingId;
            }

            id = R.id.iv_not_disturb_setting_arrow;
            ImageView ivNotDisturbSettingArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivNotDisturbSettingArrow == null) {
                break missingId;
            }

            // The toolbar is fetched as a plain View because it is the root of an included layout,
            // then bound separately below.
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the null check, so the toolbar's own bind always receives a non-null
            // view and wraps it in its binding type.
            BaseToolbarIncludeBinding binding_toolbar = BaseToolbarIncludeBinding.bind(toolbar);

            id = R.id.tv_community_city_subscribe;
            TextView tvCommunityCitySubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunityCitySubscribe == null) {
                break missingId;
            }

            id = R.id.tv_community_city_subscribe_status;
            TextView tvCommunityCitySubscribeStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunityCitySubscribeStatus == null) {
                break missingId;
            }

            id = R.id.tv_community_subscribe;
            TextView tvCommunitySubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunitySubscribe == null) {
                break missingId;
            }

            id = R.id.tv_community_subscribe_status;
            TextView tvCommunitySubscribeStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunitySubscribeStatus == null) {
                break missingId;
            }

            id = R.id.tv_friend_circle_remind_words_subscribe;
            TextView tvFriendCircleRemindWordsSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendCircleRemindWordsSubscribe == null) {
                break missingId;
            }

            id = R.id.tv_friend_circle_remind_words_subscribe_status;
            TextView tvFriendCircleRemindWordsSubscribeStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendCircleRemindWordsSubscribeStatus == null) {
                break missingId;
            }

            id = R.id.tv_group_remind_words_setting;
            TextView tvGroupRemindWordsSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupRemindWordsSetting == null) {
                break missingId;
            }

            id = R.id.tv_group_remind_words_setting_status;
            TextView tvGroupRemindWordsSettingStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupRemindWordsSettingStatus == null) {
                break missingId;
            }

            id = R.id.tv_group_remind_words_subscribe;
            TextView tvGroupRemindWordsSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupRemindWordsSubscribe == null) {
                break missingId;
            }

            id = R.id.tv_group_remind_words_subscribe_status;
            TextView tvGroupRemindWordsSubscribeStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupRemindWordsSubscribeStatus == null) {
                break missingId;
            }

            // Last lookup; the checks follow the alphabetical order of the fields, so when several
            // ids are missing, only the first in that order is reported.
            id = R.id.tv_not_disturb_setting;
            TextView tvNotDisturbSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvNotDisturbSetting == null) {
                break missingId;
            }

            // Every local is non-null at this point; the cast requires the layout root to be a
            // ConstraintLayout.
            return new ActivityMessageBoxSettingBinding((ConstraintLayout) rootView, clCommunityCitySubscribe,
                    clCommunitySubscribe, clFriendCircleRemindWordsSubscribe, clGroupRemindWordsSetting,
                    clGroupRemindWordsSubscribe, clNotDisturbSetting, ivCommunityCitySubscribeArrow,
                    ivCommunitySubscribeArrow, ivFriendCircleRemindWordsSubscribeArrow, ivGroupRemindWordsSettingArrow,
                    ivGroupRemindWordsSubscribeArrow, ivNotDisturbSettingArrow, binding_toolbar,
                    tvCommunityCitySubscribe, tvCommunityCitySubscribeStatus, tvCommunitySubscribe,
                    tvCommunitySubscribeStatus, tvFriendCircleRemindWordsSubscribe,
                    tvFriendCircleRemindWordsSubscribeStatus, tvGroupRemindWordsSetting,
                    tvGroupRemindWordsSettingStatus, tvGroupRemindWordsSubscribe,
                    tvGroupRemindWordsSubscribeStatus, tvNotDisturbSetting);
        }
        // Turns the numeric id into its full resource name of the form package:id/entry; for
        // example, if tv_not_disturb_setting is absent, id still holds R.id.tv_not_disturb_setting
        // and the name ends in id/tv_not_disturb_setting.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException with the resource name appended, so
        // the crash message names the exact id that the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
