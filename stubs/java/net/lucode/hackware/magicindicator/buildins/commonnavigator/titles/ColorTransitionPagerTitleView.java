/* Stand-in for MagicIndicator (not served here): a title whose colour blends between normal and selected as pages swipe. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Color;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    /** The colour follows the swipe through onEnter and onLeave, so selection itself changes nothing. */
    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(blend(mSelectedColor, mNormalColor, leavePercent));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(blend(mNormalColor, mSelectedColor, enterPercent));
    }

    /** Mixes each ARGB channel linearly: fraction 0 gives from, 1 gives to. */
    static int blend(int from, int to, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        int a = Color.alpha(from) + Math.round((Color.alpha(to) - Color.alpha(from)) * f);
        int r = Color.red(from) + Math.round((Color.red(to) - Color.red(from)) * f);
        int g = Color.green(from) + Math.round((Color.green(to) - Color.green(from)) * f);
        int b = Color.blue(from) + Math.round((Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }
}
