/*
 * Steps through a Builder's pages. show() checks the label's saved flag, attaches page 0 and
 * records the label. After that, clicks wired by GuideLayout call showNextPage until the last page
 * is passed, which calls remove(). current indexes the displayed page, and currentLayout is the
 * one layer on screen.
 */
package com.dorraria.woordee.orchardmodule.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorraria.woordee.orchardmodule.guide.model.GuidePage;

/**
 * 显示一个引导层：把各页依次盖在 activity 的内容上，最后一页结束或 remove() 时移除，
 * 并通知 OnGuideChangedListener。不总是显示的引导层按标签记下已显示过。
 */
public class Controller {
    private static final String SP_NAME = "NewbieGuide";

    private final Builder builder;
    private final SharedPreferences sp;
    private GuideLayout currentLayout;
    private int current;
    private boolean showing;

    Controller(Builder builder) {
        this.builder = builder;
        sp = builder.activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void show() {
        if (showing || builder.guidePages.isEmpty()) {
            return;
        }
        // The saved flag uses label as its key and is read only when alwaysShow is false.
        if (!builder.alwaysShow && sp.getBoolean(builder.label, false)) {
            return;
        }
        showing = true;
        current = 0;
        showGuidePage();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
        // Written whether or not alwaysShow is set, so the same label later shown with alwaysShow
        // false stays hidden.
        sp.edit().putBoolean(builder.label, true).apply();
    }

    /**
     * 显示下一页，没有下一页时移除引导层
     */
    public void showNextPage() {
        // With three pages, current 1 moves to page 2. At current 2, 3 < 3 fails and the guide is
        // removed.
        if (current + 1 < builder.guidePages.size()) {
            current++;
            showGuidePage();
        } else {
            remove();
        }
    }

    public void remove() {
        if (!showing) {
            return;
        }
        // Cleared before detaching, so a repeat remove() stops at the guard and onRemoved is sent
        // only once.
        showing = false;
        detachCurrent();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    private void showGuidePage() {
        // The previous page is detached first, so only one GuideLayout covers the content at a
        // time.
        detachCurrent();
        GuidePage page = builder.guidePages.get(current);
        Activity activity = builder.activity;
        ViewGroup content = activity.findViewById(android.R.id.content);
        currentLayout = new GuideLayout(activity, page, this);
        // Added last to the activity's content frame and filling it, the layer draws above
        // everything there and receives touches first.
        content.addView(currentLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void detachCurrent() {
        if (currentLayout != null && currentLayout.getParent() != null) {
            ((ViewGroup) currentLayout.getParent()).removeView(currentLayout);
        }
        currentLayout = null;
    }
}
