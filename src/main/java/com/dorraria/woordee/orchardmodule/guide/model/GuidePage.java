/*
 * Holds one page's settings, filled by chained setters and read by GuideLayout while it builds and
 * draws the page. A layoutResId of 0 means no page layout; then the dismiss ids and the inflated
 * listener are never used. getHighLights returns the list itself, so changes to it change the
 * page.
 */
package com.dorraria.woordee.orchardmodule.guide.model;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.dorraria.woordee.orchardmodule.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导层的一页：高亮区域、盖在上面的布局、背景色，以及点击哪里结束这一页
 */
public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();
    private boolean everywhereCancelable = true;
    /**
     * Black at alpha 0xB2 (178 of 255). There is no setter, so every page uses this color.
     */
    private final int backgroundColor = Color.parseColor("#b2000000");
    private int layoutResId;
    private int[] clickToDismissIds = new int[0];
    private OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * @param round   圆角矩形的圆角（px）
     * @param padding 高亮区域比 view 向外扩出的距离（px）
     */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding,
                                  RelativeGuide relativeGuide) {
        // Each highlight gets its own options object. A null relativeGuide means no side view is
        // added for that highlight.
        HighlightOptions options = new HighlightOptions();
        options.relativeGuide = relativeGuide;
        highLights.add(new HighlightView(view, shape, round, padding, options));
        return this;
    }

    /**
     * @param id 点击后结束这一页的视图 id
     */
    public GuidePage setLayoutRes(@LayoutRes int resId, int... id) {
        layoutResId = resId;
        // With only resId given, id is an empty array, and no view ends the page by id.
        clickToDismissIds = id;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        onLayoutInflatedListener = listener;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int[] getClickToDismissIds() {
        return clickToDismissIds;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }
}
