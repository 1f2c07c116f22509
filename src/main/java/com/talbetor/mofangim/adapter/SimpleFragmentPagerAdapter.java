/*
 * Supplies a fixed list of fragments, with optional titles, to a pager through
 * FragmentStatePagerAdapter. Array constructors wrap their arrays with Arrays.asList. The titled
 * constructors first delegate to the untitled ones, then set the titles. The page count and the
 * pages come from the fragment list. Titles are read by index when a non-empty title list exists,
 * and otherwise come from the superclass.
 */
package com.talbetor.mofangim.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talbetor.mofangim.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 导航适配器
 */
public class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Null only through the List constructor given null. In that case getCount returns 0 and
     * getItem returns null.
     */
    private List<Fragment> mFragments;
    /**
     * Stays null when an untitled constructor is used, which makes getPageTitle fall back to the
     * superclass.
     */
    private List<String> mTitles;

    public SimpleFragmentPagerAdapter(FragmentManager fm, BaseFragment[] fragments) {
        super(fm);
        // Arrays.asList gives a fixed-size view backed by the array, so later writes to the array
        // show through, and add or remove would throw.
        this.mFragments = Arrays.asList(fragments);
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, BaseFragment[] fragments, String[] titles) {
        this(fm, fragments);
        this.mTitles = Arrays.asList(titles);
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        this(fm, fragments);
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragments == null) {
            return null;
        }
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        if (mFragments == null) {
            return 0;
        } else {
            return mFragments.size();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list is read at the same index as the fragment list. With 3 fragments and 2
        // titles, asking for position 2 throws IndexOutOfBoundsException.
        if (mTitles != null && mTitles.size() > 0) {
            return mTitles.get(position);
        }

        return super.getPageTitle(position);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only forwards to the superclass and adds nothing of its own.
        super.setPrimaryItem(container, position, object);
    }
}
