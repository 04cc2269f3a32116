/*
 * Collects a guide's settings through setters that each return this, so calls can be chained
 * before show(). Controller reads these package-private fields directly, and pages are shown in
 * the order addGuidePage was called.
 */
package com.dorraria.woordee.orchardmodule.guide.core;

import android.app.Activity;

import com.dorraria.woordee.orchardmodule.guide.listener.OnGuideChangedListener;
import com.dorraria.woordee.orchardmodule.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导层的配置：标签、是否每次都显示、各页和监听；show() 交给 Controller 显示
 */
public class Builder {
    Activity activity;
    String label;
    boolean alwaysShow;
    List<GuidePage> guidePages = new ArrayList<>();
    OnGuideChangedListener onGuideChangedListener;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /**
     * 引导层标签，区分多个引导层；不总是显示时，同一标签只显示一次
     */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        onGuideChangedListener = listener;
        return this;
    }

    /**
     * Each call builds a new Controller. A second show() is therefore stopped only by the saved
     * label when alwaysShow is false, not by the first controller's showing flag.
     */
    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
