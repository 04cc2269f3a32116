package com.dorraria.yuyi.im.utils;

import android.net.Uri;

/**
 * An image to show, named by its uri.
 */
public class Resource {

    private final Uri uri;

    public Resource(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
