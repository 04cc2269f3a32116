/*
 * Stand-in for angcyo's DslTabLayout (not served): its children are the tabs, laid out in a row.
 * Clicking a tab selects it (the selected child gets isSelected) and turns the pager of the
 * ViewPager2Delegate set up with it; a line under the selected tab follows the pager's scrolling.
 * Only the members the app calls.
 */
package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.angcyo.tablayout.delegate2.ViewPager2Delegate;

public class DslTabLayout extends LinearLayout {
    private final Paint indicatorPaint = new Paint();
    private final float indicatorHeight;
    private ViewPager2Delegate viewPagerDelegate;
    private int currentIndex = -1;
    private int scrollPosition;
    private float scrollOffset;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DslTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setWillNotDraw(false);
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        indicatorPaint.setColor(accent.data);
        indicatorHeight = 2 * getResources().getDisplayMetrics().density;
    }

    public void setupViewPager(ViewPager2Delegate delegate) {
        viewPagerDelegate = delegate;
        onPageSelected(delegate.getCurrentItem());
    }

    /** Selects the tab at position, as the pager does when it settles on a page. */
    public void onPageSelected(int position) {
        currentIndex = position;
        scrollPosition = position;
        scrollOffset = 0f;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    /** Moves the indicator between the tab at position and the next one. */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            int index = indexOfChild(v);
            int from = currentIndex;
            onPageSelected(index);
            if (viewPagerDelegate != null) {
                viewPagerDelegate.onSetCurrentItem(from, index);
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentIndex < 0 || scrollPosition >= getChildCount()) {
            return;
        }
        View tab = getChildAt(scrollPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (scrollOffset > 0f && scrollPosition + 1 < getChildCount()) {
            View next = getChildAt(scrollPosition + 1);
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
