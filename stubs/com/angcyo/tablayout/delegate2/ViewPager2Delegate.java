/*
 * Stand-in for DslTabLayout's ViewPager2Delegate (not served): ties a ViewPager2 and a
 * DslTabLayout together, so a tab click turns the pager and a page change selects the tab.
 */
package com.angcyo.tablayout.delegate2;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

public class ViewPager2Delegate extends ViewPager2.OnPageChangeCallback {
    private final ViewPager2 viewPager;
    private final DslTabLayout tabLayout;
    private final Boolean forceSmoothScroll;

    /** forceSmoothScroll null scrolls smoothly only between neighbouring pages. */
    public ViewPager2Delegate(ViewPager2 viewPager, DslTabLayout tabLayout, Boolean forceSmoothScroll) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.forceSmoothScroll = forceSmoothScroll;
        viewPager.registerOnPageChangeCallback(this);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /** Called by the tab layout when a tab is clicked. */
    public void onSetCurrentItem(int fromIndex, int toIndex) {
        boolean smooth = forceSmoothScroll != null ? forceSmoothScroll : Math.abs(toIndex - fromIndex) <= 1;
        viewPager.setCurrentItem(toIndex, smooth);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.onPageSelected(position);
    }
}
