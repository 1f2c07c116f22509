/*
 * Looks up the views of the buy-VIP layout once and holds them as typed, non-null fields, so
 * callers reach each view without repeated lookups. A caller gets an instance either by inflating
 * the layout through one of the two inflate methods, which both end in bind, or by passing an
 * already inflated root straight to bind. bind checks every required view in a fixed order and
 * stops at the first absent one, so any instance that is built always holds its root plus all
 * thirteen child views.
 */
package com.talbetor.mofangim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetor.mofangim.R;

public final class ActivityBuyVipBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot; bind fills it by
     * casting the view it receives to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnPay;

    @NonNull
    public final ConstraintLayout clVipCard;

    @NonNull
    public final ConstraintLayout clVipDesc;

    @NonNull
    public final RecyclerView recyclerViewPayType;

    @NonNull
    public final RecyclerView recyclerViewVipCard;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvBuyVipTitle;

    /**
     * Typed as a plain View, so only View methods are reachable on it without a cast.
     */
    @NonNull
    public final View tvLine;

    @NonNull
    public final TextView tvPayTypeTitle;

    @NonNull
    public final TextView tvVipAgreement;

    @NonNull
    public final TextView tvVipDesc;

    @NonNull
    public final TextView tvVipDescTitle;

    /**
     * Private, so bind is the only way to build an instance, and bind has already checked that
     * none of these arguments is null.
     */
    private ActivityBuyVipBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
            @NonNull ConstraintLayout clVipCard, @NonNull ConstraintLayout clVipDesc,
            @NonNull RecyclerView recyclerViewPayType, @NonNull RecyclerView recyclerViewVipCard,
            @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
            @NonNull TextView tvBuyVipTitle, @NonNull View tvLine,
            @NonNull TextView tvPayTypeTitle, @NonNull TextView tvVipAgreement,
            @NonNull TextView tvVipDesc, @NonNull TextView tvVipDescTitle) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.clVipCard = clVipCard;
        this.clVipDesc = clVipDesc;
        this.recyclerViewPayType = recyclerViewPayType;
        this.recyclerViewVipCard = recyclerViewVipCard;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvBuyVipTitle = tvBuyVipTitle;
        this.tvLine = tvLine;
        this.tvPayTypeTitle = tvPayTypeTitle;
        this.tvVipAgreement = tvVipAgreement;
        this.tvVipDesc = tvVipDesc;
        this.tvVipDescTitle = tvVipDescTitle;
    }

    /**
     * Satisfies ViewBinding by returning the root that bind received, the top of the inflated
     * hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and is left unattached.
     */
    @NonNull
    public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when the caller asked to attach. The root still
        // picks up layout params from parent but is added by hand below. This way bind runs on the
        // root itself rather than on parent, which inflate returns when it attaches.
        View root = inflater.inflate(R.layout.activity_buy_vip, parent, false);
        // Passing attachToParent as true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBuyVipBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step writes id before its lookup, so when a break leaves the labelled block, id
        // still names the view that was not found. The checks run in field order, and only the
        // first missing view is reported even if several are absent.
        missingId: {
            id = R.id.btn_pay;
            Button btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.cl_vip_card;
            ConstraintLayout clVipCard = ViewBindings.findChildViewById(rootView, id);
            if (clVipCard == null) {
                break missingId;
            }

            id = R.id.cl_vip_desc;
            ConstraintLayout clVipDesc = ViewBindings.findChildViewById(rootView, id);
            if (clVipDesc == null) {
                break missingId;
            }

            id = R.id.recycler_view_pay_type;
            RecyclerView recyclerViewPayType = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPayType == null) {
                break missingId;
            }

            id = R.id.recycler_view_vip_card;
            RecyclerView recyclerViewVipCard = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewVipCard == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_buy_vip_title;
            TextView tvBuyVipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyVipTitle == null) {
                break missingId;
            }

            id = R.id.tv_line;
            View tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_pay_type_title;
            TextView tvPayTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTypeTitle == null) {
                break missingId;
            }

            id = R.id.tv_vip_agreement;
            TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvVipAgreement == null) {
                break missingId;
            }

            id = R.id.tv_vip_desc;
            TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipDesc == null) {
                break missingId;
            }

            id = R.id.tv_vip_desc_title;
            TextView tvVipDescTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVipDescTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new ActivityBuyVipBinding((ConstraintLayout) rootView, btnPay, clVipCard,
                    clVipDesc, recyclerViewPayType, recyclerViewVipCard, toolbar, toolbarTitle,
                    tvBuyVipTitle, tvLine, tvPayTypeTitle, tvVipAgreement, tvVipDesc, tvVipDescTitle);
        }
        // getResourceName turns the integer id into a package:type/entry name. For example, if
        // btn_pay is found but cl_vip_card is missing, id still holds R.id.cl_vip_card and the
        // message ends with com.talbetor.mofangim:id/cl_vip_card.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so it propagates out of bind and both inflate overloads
        // without callers declaring it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
