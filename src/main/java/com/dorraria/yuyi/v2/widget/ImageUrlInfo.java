package com.dorraria.yuyi.v2.widget;

import android.graphics.Rect;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * An image for the zoom preview (GPreviewBuilder): its URL, and where its thumbnail shows on the
 * screen.
 */
public class ImageUrlInfo implements IThumbViewInfo {

    private final String url;
    private Rect bounds;

    public ImageUrlInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
