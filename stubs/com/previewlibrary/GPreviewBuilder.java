/*
 * Stand-in for ZoomPreviewPicture's GPreviewBuilder (not served): opens GPreviewActivity on the
 * given images at the given index. Only the members the app calls.
 */
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {

    public enum IndicatorType {
        Number
    }

    private final Activity activity;
    private final Intent intent;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> imgUrls) {
        ArrayList<String> urls = new ArrayList<>();
        for (T info : imgUrls) {
            urls.add(info.getUrl());
        }
        intent.putStringArrayListExtra(GPreviewActivity.EXTRA_URLS, urls);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(GPreviewActivity.EXTRA_POSITION, currentIndex);
        return this;
    }

    /** The stand-in's preview always counts the pages as numbers. */
    public GPreviewBuilder setType(IndicatorType type) {
        return this;
    }

    public void start() {
        activity.startActivity(intent);
    }
}
