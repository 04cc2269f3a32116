/*
 * Stand-in for RongCloud IMKit's AsyncImageView: an ImageView that loads an image from its url
 * (through Glide), showing the default image while it loads, when it fails or without a url.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class AsyncImageView extends ImageView {

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResource(String imageUri, int defaultResId) {
        if (imageUri == null || imageUri.isEmpty()) {
            Glide.with(this).clear(this);
            setImageResource(defaultResId);
            return;
        }
        Glide.with(this).load(imageUri).placeholder(defaultResId).error(defaultResId).into(this);
    }
}
