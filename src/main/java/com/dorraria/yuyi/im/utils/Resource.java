package com.dorraria.yuyi.im.utils;

import android.net.Uri;

/**
 * An image to show, named by its uri.
 */
public class Resource {

    public Resource(Uri uri) {
    }
}
