/* Stand-in for MagicIndicator (not served here): a row of titles from an adapter, with an indicator, following page events. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * With adjust mode on, the titles share the width equally; with it off, they keep their natural
 * width and the row scrolls to keep the current title centred.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean attached;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();

    private int selectedIndex;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    /** How far each title is "current", from 0 to 1; drives onEnter and onLeave. */
    private float[] enterPercents = new float[0];
    private float lastScrollPosition;

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /**
     * Rebuilds at once while attached; the library's setter only stores the flag, which takes
     * effect at the next build, so there it must be set before setNavigator.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        if (attached) {
            build();
        }
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) {
            build();
        }
    }

    public IPagerTitleView getPagerTitleView(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    private void build() {
        removeAllViews();
        scrollView = null;
        indicator = null;
        positions.clear();

        FrameLayout content = new FrameLayout(getContext());
        if (adjustMode) {
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new HorizontalScrollView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        int count = adapter == null ? 0 : adapter.getCount();
        if (adapter != null) {
            indicator = adapter.getIndicator(getContext());
        }
        // The indicator is added first so the titles draw over it.
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(
                adjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            // A title that is not a View throws here; the library skips such a title without
            // error.
            if (!(title instanceof View)) {
                throw new IllegalStateException("title view at " + i + " is not a View");
            }
            // Every title gets weight 1 in adjust mode, whereas the library takes each weight from
            // the adapter's getTitleWeight, which defaults to 1.
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, lp);
        }

        enterPercents = new float[count];
        if (count > 0) {
            selectedIndex = Math.max(0, Math.min(selectedIndex, count - 1));
            applySelection(selectedIndex);
            applyScroll(selectedIndex, 0f);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = v.getLeft();
            data.top = v.getTop();
            data.right = v.getRight();
            data.bottom = v.getBottom();
            int contentWidth = v.getWidth();
            // Content bounds come from the TextView's measured text width in this stub; the
            // library takes them from titles that implement IMeasurablePagerTitleView and
            // otherwise uses the title's full bounds.
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                contentWidth = Math.min(v.getWidth(),
                        (int) tv.getPaint().measureText(String.valueOf(tv.getText())));
            }
            data.contentLeft = data.horizontalCenter() - contentWidth / 2;
            data.contentRight = data.contentLeft + contentWidth;
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
        }
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            scrollToTitle(selectedIndex, 0f);
            if (indicator != null) {
                indicator.onPageScrolled(selectedIndex, 0f, 0);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleContainer == null || enterPercents.length == 0) {
            return;
        }
        applyScroll(position, positionOffset);
        scrollToTitle(position, positionOffset);
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (titleContainer == null || enterPercents.length == 0) {
            return;
        }
        selectedIndex = Math.max(0, Math.min(position, enterPercents.length - 1));
        applySelection(selectedIndex);
        if (indicator != null) {
            indicator.onPageSelected(selectedIndex);
        }
        // Without a swipe in progress no scroll events follow, so the titles and the indicator
        // move straight to the selection.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            applyScroll(selectedIndex, 0f);
            scrollToTitle(selectedIndex, 0f);
            if (indicator != null) {
                indicator.onPageScrolled(selectedIndex, 0f, 0);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    private void applySelection(int index) {
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == index) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }

    /** Page position+offset makes title position (1 - offset) current and title position+1 offset current. */
    private void applyScroll(int position, float offset) {
        int count = enterPercents.length;
        float scrollPosition = position + offset;
        boolean leftToRight = scrollPosition < lastScrollPosition;
        lastScrollPosition = scrollPosition;
        for (int i = 0; i < count; i++) {
            float percent;
            if (i == position) {
                percent = 1f - offset;
            } else if (i == position + 1) {
                percent = offset;
            } else {
                percent = 0f;
            }
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (percent >= enterPercents[i] && percent > 0f) {
                title.onEnter(i, count, percent, leftToRight);
            } else {
                title.onLeave(i, count, 1f - percent, leftToRight);
            }
            enterPercents[i] = percent;
        }
    }

    private void scrollToTitle(int position, float offset) {
        if (scrollView == null || positions.isEmpty()) {
            return;
        }
        int last = positions.size() - 1;
        int index = Math.max(0, Math.min(position, last));
        PositionData current = positions.get(index);
        PositionData next = positions.get(Math.min(index + 1, last));
        float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * offset;
        scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
    }
}
