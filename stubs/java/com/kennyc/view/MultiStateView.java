/* Stand-in for MultiStateView (not served here): a FrameLayout that shows one of its content, loading, error and empty views. */
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.EnumMap;
import java.util.Map;

/**
 * Holds one view per {@link ViewState} and shows only the one of the current state; the others
 * are GONE. The first child added (from XML or by code) that is not a state view becomes the
 * content view. A loading, error or empty view that was never set is built on first use: a
 * centred progress indicator for loading, a centred text for error and empty.
 */
public class MultiStateView extends FrameLayout {

    public enum ViewState {
        CONTENT,
        LOADING,
        ERROR,
        EMPTY
    }

    static final String TEXT_ERROR = "加载失败";
    static final String TEXT_EMPTY = "暂无数据";

    private final Map<ViewState, View> mViews = new EnumMap<>(ViewState.class);
    private ViewState mViewState = ViewState.CONTENT;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewState getViewState() {
        return mViewState;
    }

    /** Shows the view of the given state and hides the others. */
    public void setViewState(ViewState state) {
        if (state == null) {
            throw new IllegalArgumentException("state == null");
        }
        mViewState = state;
        if (state != ViewState.CONTENT) {
            getView(state);
        }
        applyState();
    }

    /**
     * Returns the view of the given state. For loading, error and empty a default view is built if
     * none was set; the content view is null until one is added.
     */
    public View getView(ViewState state) {
        View view = mViews.get(state);
        if (view == null && state != ViewState.CONTENT) {
            view = createDefaultView(state);
            putView(view, state);
        }
        return view;
    }

    /** Uses the given view for the state, replacing the one it had. */
    public void setViewForState(View view, ViewState state) {
        setViewForState(view, state, false);
    }

    /** Uses the given view for the state and, if asked, switches to that state. */
    public void setViewForState(View view, ViewState state, boolean switchToState) {
        if (view == null || state == null) {
            throw new IllegalArgumentException("view and state must not be null");
        }
        View old = mViews.remove(state);
        if (old != null && old != view) {
            super.removeView(old);
        }
        if (view.getParent() instanceof ViewGroup && view.getParent() != this) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        putView(view, state);
        if (switchToState) {
            mViewState = state;
        }
        applyState();
    }

    /** Inflates the layout into this view and uses it for the state. */
    public void setViewForState(int layoutRes, ViewState state) {
        setViewForState(layoutRes, state, false);
    }

    /** Inflates the layout into this view, uses it for the state and, if asked, switches to it. */
    public void setViewForState(int layoutRes, ViewState state, boolean switchToState) {
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        setViewForState(view, state, switchToState);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (mViews.get(ViewState.CONTENT) == null && !mViews.containsValue(child)) {
            mViews.put(ViewState.CONTENT, child);
            child.setVisibility(mViewState == ViewState.CONTENT ? View.VISIBLE : View.GONE);
        }
    }

    private void putView(View view, ViewState state) {
        mViews.put(state, view);
        if (view.getParent() != this) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            super.addView(view, -1, lp);
        }
        view.setVisibility(state == mViewState ? View.VISIBLE : View.GONE);
    }

    private void applyState() {
        for (Map.Entry<ViewState, View> entry : mViews.entrySet()) {
            entry.getValue().setVisibility(entry.getKey() == mViewState ? View.VISIBLE : View.GONE);
        }
    }

    private View createDefaultView(ViewState state) {
        Context context = getContext();
        if (state == ViewState.LOADING) {
            FrameLayout box = new FrameLayout(context);
            ProgressBar progress = new ProgressBar(context);
            progress.setIndeterminate(true);
            box.addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return box;
        }
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText(state == ViewState.ERROR ? TEXT_ERROR : TEXT_EMPTY);
        return text;
    }
}
