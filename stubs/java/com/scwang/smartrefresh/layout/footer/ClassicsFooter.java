/* Stand-in for SmartRefreshLayout 1.1.x (not served here): the classic footer, a small progress indicator and a status text. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * A load-more footer: a small progress indicator, shown while loading, next to a text telling
 * the state (loading, loaded, failed, no more data).
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    static final String TEXT_LOADING = "正在加载...";
    static final String TEXT_FINISH = "加载完成";
    static final String TEXT_FAILED = "加载失败";
    static final String TEXT_NOTHING = "没有更多数据了";

    private final ProgressBar mProgress;
    private final TextView mTitle;
    private int mFinishDuration = 500;

    public ClassicsFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        setPadding(0, dp(12), 0, dp(12));

        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        LayoutParams progressLp = new LayoutParams(dp(20), dp(20));
        progressLp.rightMargin = dp(10);
        addView(mProgress, progressLp);

        mTitle = new TextView(context);
        mTitle.setTextSize(14);
        mTitle.setTextColor(Color.parseColor("#666666"));
        mTitle.setText(TEXT_LOADING);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets the width and height of the progress indicator, in dp. */
    public ClassicsFooter setDrawableSize(int size) {
        LayoutParams lp = (LayoutParams) mProgress.getLayoutParams();
        lp.width = dp(size);
        lp.height = lp.width;
        mProgress.setLayoutParams(lp);
        return this;
    }

    /** Sets how long, in milliseconds, the loaded or failed text stays before the footer hides. */
    public ClassicsFooter setFinishDuration(int delay) {
        mFinishDuration = delay;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onLoading() {
        mProgress.setVisibility(VISIBLE);
        mTitle.setText(TEXT_LOADING);
    }

    @Override
    public int onFinish(boolean success) {
        mProgress.setVisibility(GONE);
        mTitle.setText(success ? TEXT_FINISH : TEXT_FAILED);
        return mFinishDuration;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        if (noMoreData) {
            mProgress.setVisibility(GONE);
            mTitle.setText(TEXT_NOTHING);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
