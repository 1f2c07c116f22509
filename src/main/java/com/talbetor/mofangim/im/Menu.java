package com.talbetor.mofangim.im;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopActionClickListener;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;

import java.util.ArrayList;
import java.util.List;

/**
 * A pop-up list of PopMenuAction entries anchored on a view. Tapping an entry calls its click
 * listener with the entry's position and the entry itself; the menu stays open until hide().
 */
public class Menu {

    private final Activity activity;
    private final View anchor;
    private final int backgroundColorResId;
    private final int dividerResId;
    private final int textColorResId;
    private final List<PopMenuAction> actions = new ArrayList<>();
    private PopupWindow popupWindow;

    /**
     * A white menu with the default divider and dark text.
     */
    public Menu(Activity activity, View anchor) {
        this(activity, anchor, R.color.white, R.drawable.menu_divider, R.color.black1);
    }

    /**
     * The three ids are a colour for the background, a drawable put between the entries and a
     * colour for the entry texts.
     */
    public Menu(Activity activity, View anchor, int backgroundColorResId, int dividerResId, int textColorResId) {
        this.activity = activity;
        this.anchor = anchor;
        this.backgroundColorResId = backgroundColorResId;
        this.dividerResId = dividerResId;
        this.textColorResId = textColorResId;
    }

    /**
     * Replaces the entries. A menu already open is rebuilt with them the next time it is shown.
     */
    public void setMenuAction(List<PopMenuAction> menuActions) {
        actions.clear();
        if (menuActions != null) {
            actions.addAll(menuActions);
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Opens the menu below the anchor, aligned to its right edge.
     */
    public void show() {
        PopupWindow window = getPopupWindow();
        if (window == null || window.isShowing()) {
            return;
        }
        View content = window.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOffset = anchor.getWidth() - content.getMeasuredWidth();
        window.showAsDropDown(anchor, xOffset, 0);
    }

    /**
     * Opens the menu below the anchor, centred on it.
     */
    public void showAsDropDown() {
        PopupWindow window = getPopupWindow();
        if (window == null || window.isShowing()) {
            return;
        }
        View content = window.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOffset = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        window.showAsDropDown(anchor, xOffset, 0, Gravity.START);
    }

    public void hide() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Null while the activity is finishing, since a window can no longer be added then.
     */
    private PopupWindow getPopupWindow() {
        if (activity == null || activity.isFinishing() || anchor == null) {
            return null;
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(buildContent(), ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, backgroundColorResId)));
            popupWindow.setOutsideTouchable(true);
        }
        return popupWindow;
    }

    private View buildContent() {
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(activity, dividerResId);
        if (divider != null) {
            container.setDividerDrawable(divider);
            container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
        int horizontal = dp(16);
        int vertical = dp(12);
        int textColor = ContextCompat.getColor(activity, textColorResId);
        for (int i = 0; i < actions.size(); i++) {
            final int position = i;
            final PopMenuAction action = actions.get(i);
            TextView item = new TextView(activity);
            item.setText(action.getActionName());
            item.setTextColor(textColor);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(horizontal, vertical, horizontal, vertical);
            if (action.getIconResId() != 0) {
                item.setCompoundDrawablesRelativeWithIntrinsicBounds(action.getIconResId(), 0, 0, 0);
                item.setCompoundDrawablePadding(dp(8));
            }
            item.setOnClickListener(v -> {
                PopActionClickListener listener = action.getActionClickListener();
                if (listener != null) {
                    listener.onActionClick(position, action);
                }
            });
            container.addView(item, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return container;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
