/*
 * A lazily created singleton that turns off a RecyclerView's item animations by setting all four
 * durations to zero.
 */
package com.talbetor.mofangim.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * RecyclerView 动画设置
 */
public class RecyclerViewAnimUtil {

    private RecyclerViewAnimUtil() {
    }

    /**
     * The holder class is initialised on the first call, so the instance is created once without
     * locking.
     */
    public static RecyclerViewAnimUtil getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 关闭默认的条目动画，刷新单个条目（如勾选状态）时不再闪烁。
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator == null) {
            return;
        }
        animator.setAddDuration(0);
        animator.setChangeDuration(0);
        animator.setMoveDuration(0);
        animator.setRemoveDuration(0);
        // Without change animations, notifyItemChanged rebinds the row in place instead of
        // cross-fading two holders, which is what caused the flicker.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    private static final class InstanceHolder {
        static final RecyclerViewAnimUtil INSTANCE = new RecyclerViewAnimUtil();
    }
}
