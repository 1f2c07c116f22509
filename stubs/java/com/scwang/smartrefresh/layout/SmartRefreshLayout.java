/* Stand-in for SmartRefreshLayout 1.1.x (not served here): pull to refresh and load more around one content view. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view, or none. Pulling the content down past its top
 * refreshes: an inner SwipeRefreshLayout shows its spinner and the OnRefreshListener is called
 * until finishRefresh*. Scrolling the content to its end, or pulling up once it is there, loads
 * more: the OnLoadMoreListener is called once, and again only after finishLoadMore*. After
 * finishLoadMoreWithNoMoreData or finishRefreshWithNoMoreData nothing more is loaded until the
 * next refresh starts.
 *
 * <p>The default creators run for each new layout: the header styles the spinner, and the footer
 * is shown at the bottom while loading more and while the content is at its end with no more data.
 *
 * <p>The layout wraps its SwipeRefreshLayout instead of extending it: an inherited
 * setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener) next to the one taking this
 * library's listener would make Kotlin lambdas such as {@code setOnRefreshListener { refresh() }}
 * ambiguous.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final SpinnerLayout mSpinner;
    private final View mSpinnerCircle;
    private final int mTouchSlop;
    private RefreshFooter mFooter;
    private View mContent;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mLoadMoreWhenContentNotFull = true;
    private boolean mTranslateContent;
    private float mHeaderMaxDragRate = 2f;
    private int mContentOverScrollMode = -1;

    private boolean mRefreshStarted;
    private boolean mLoading;
    private boolean mNoMoreData;
    private boolean mFooterHeld;
    private boolean mTouching;
    private float mDownY;

    private final Runnable mReleaseFooter = () -> {
        mFooterHeld = false;
        updateFooter();
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mSpinner = new SpinnerLayout(context);
        // The spinner's own round view, which SwipeRefreshLayout adds to itself first.
        mSpinnerCircle = mSpinner.getChildCount() > 0 ? mSpinner.getChildAt(0) : null;
        mSpinner.setOnRefreshListener(this::onRefreshStarted);
        mSpinner.setOnChildScrollUpCallback((parent, child) ->
                mContent != null && mContent.canScrollVertically(-1));
        super.addView(mSpinner, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        if (sHeaderCreator != null) {
            RefreshHeader header = sHeaderCreator.createRefreshHeader(context, this);
            if (header != null) {
                header.styleSpinner(mSpinner);
            }
        }
        if (sFooterCreator != null) {
            mFooter = sFooterCreator.createRefreshFooter(context, this);
            if (mFooter != null) {
                View footer = mFooter.getView();
                footer.setVisibility(GONE);
                super.addView(footer, -1, new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        }
    }

    /** Sets the creator of the header of every layout made from now on. */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    /** Sets the creator of the footer of every layout made from now on. */
    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    /** Children given to the layout go into the spinner's layout; the first one is the content. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        mSpinner.addView(child, params);
        if (mContent == null) {
            mContent = child;
            watchContent(child);
        }
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        updateSpinnerEnabled();
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        updateFooter();
        return this;
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        mTranslateContent = enabled;
        mSpinner.invalidate();
        return this;
    }

    @Override
    public RefreshLayout setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mContentOverScrollMode = enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER;
        if (mContent != null) {
            mContent.setOverScrollMode(mContentOverScrollMode);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    /** Starts refreshing as if pulled: shows the spinner and calls the OnRefreshListener. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mLoading || mSpinner.isRefreshing()) {
            return false;
        }
        mSpinner.setRefreshing(true);
        onRefreshStarted();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** Stops the spinner; the spinner looks the same after a failed refresh. */
    public RefreshLayout finishRefresh(boolean success) {
        mRefreshStarted = false;
        mSpinner.setRefreshing(false);
        followSpinner();
        return this;
    }

    /** Stops the spinner and loads no more until the next refresh. */
    public RefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh(true);
        setNoMoreData(true);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    public RefreshLayout finishLoadMore(boolean success) {
        endLoading(success, false);
        return this;
    }

    /** Whether a load-more has started and not yet finished. */
    public boolean isLoading() {
        return mLoading;
    }

    /** Ends loading and loads no more until the next refresh. */
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        endLoading(true, true);
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mTouching = true;
        } else if (action == MotionEvent.ACTION_MOVE && mDownY - ev.getY() > mTouchSlop) {
            // A pull up: loads more if the content is already at its end.
            maybeLoadMore();
        }
        boolean wasRefreshing = mSpinner.isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
            if (!wasRefreshing && mSpinner.isRefreshing()) {
                // Released far enough: the refresh starts now, not when the spinner has settled.
                onRefreshStarted();
            }
            followSpinner();
        }
        return handled;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mReleaseFooter);
        mFooterHeld = false;
        super.onDetachedFromWindow();
    }

    private void watchContent(View content) {
        if (mContentOverScrollMode >= 0) {
            content.setOverScrollMode(mContentOverScrollMode);
        }
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    onContentScrolled(dy > 0);
                }
            });
        } else {
            content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> onContentScrolled(y > oldY));
        }
    }

    private void onContentScrolled(boolean towardsEnd) {
        if (towardsEnd) {
            maybeLoadMore();
        }
        updateFooter();
    }

    private void onRefreshStarted() {
        if (mRefreshStarted) {
            // Already started when the pull was released; this is the spinner settling.
            return;
        }
        mRefreshStarted = true;
        setNoMoreData(false);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void maybeLoadMore() {
        if (!mEnableLoadMore || mLoadMoreListener == null || mLoading || mNoMoreData
                || mSpinner.isRefreshing() || mContent == null) {
            return;
        }
        if (mContent.canScrollVertically(1)) {
            return;
        }
        if (!mLoadMoreWhenContentNotFull && !mContent.canScrollVertically(-1)) {
            return;
        }
        mLoading = true;
        removeCallbacks(mReleaseFooter);
        mFooterHeld = false;
        if (mFooter != null) {
            mFooter.onLoading();
        }
        updateSpinnerEnabled();
        updateFooter();
        mLoadMoreListener.onLoadMore(this);
    }

    private void endLoading(boolean success, boolean noMoreData) {
        if (mLoading) {
            mLoading = false;
            if (mFooter != null) {
                int hold = mFooter.onFinish(success);
                if (hold > 0 && !noMoreData) {
                    mFooterHeld = true;
                    postDelayed(mReleaseFooter, hold);
                }
            }
            updateSpinnerEnabled();
        }
        if (noMoreData) {
            setNoMoreData(true);
        }
        updateFooter();
    }

    private void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        updateFooter();
    }

    private void updateSpinnerEnabled() {
        mSpinner.setEnabled(mEnableRefresh && !mLoading);
    }

    private void updateFooter() {
        if (mFooter == null) {
            return;
        }
        boolean atEnd = mContent != null && !mContent.canScrollVertically(1) && mContent.canScrollVertically(-1);
        boolean show = mLoading || mFooterHeld || (mNoMoreData && mEnableLoadMore && atEnd);
        mFooter.getView().setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Moves the content down with the spinner while it is pulled or refreshing, when the header
     * translates the content; otherwise puts the content back.
     */
    private void followSpinner() {
        if (mContent == null) {
            return;
        }
        float offset = 0f;
        if (mTranslateContent && (mTouching || mSpinner.isRefreshing())
                && mSpinnerCircle != null && mSpinnerCircle.getVisibility() == VISIBLE) {
            float max = mHeaderMaxDragRate * mSpinner.getProgressViewEndOffset();
            offset = Math.max(0f, Math.min(mSpinnerCircle.getBottom(), max));
        }
        if (mContent.getTranslationY() != offset) {
            mContent.setTranslationY(offset);
        }
    }

    /** The SwipeRefreshLayout doing the pull to refresh; it reports each frame so the content can follow. */
    private final class SpinnerLayout extends SwipeRefreshLayout {

        SpinnerLayout(Context context) {
            super(context);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            followSpinner();
            super.dispatchDraw(canvas);
        }
    }
}
