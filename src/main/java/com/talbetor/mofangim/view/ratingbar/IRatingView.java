package com.talbetor.mofangim.view.ratingbar;

import android.content.Context;
import android.widget.ImageView;

/**
 * Ratings are built from these three per-view states; getCurrentState returns one and getStateRes
 * maps it to a drawable.
 */
public interface IRatingView {
    int STATE_NONE = 0;
    int STATE_HALF = 1;
    int STATE_FULL = 2;

    /**
     * 根据（点击）位置，获取当前要设置的状态
     * @param x  手指 x 坐标。
     * @param position  当前索引位置
     * @param width  每个 View的宽度
     */
    int getCurrentState(float x, int position, int width);

    /**
     * 根据状态返回对应的资源
     * @param state     半星，全星，无星
     * @param position  当前索引位置。从左到右依次为 0, 1, 2,3,4
     */
    int getStateRes(int state, int position);

    /**
     * 创建每个  View
     */
    ImageView getRatingView(Context context, int position, int width);
}
