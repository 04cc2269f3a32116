/*
 * Stand-in for RongCloud's bundled image loader (io.rong.imageloader, a copy of Universal Image
 * Loader): shows an image from its uri in an ImageView, loaded through Glide, with the images of
 * its DisplayImageOptions while loading, on failure and for an empty uri.
 */
package io.rong.imageloader.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        if (uri == null || uri.isEmpty()) {
            Glide.with(imageView).clear(imageView);
            if (options != null && options.imageForEmptyUri != 0) {
                imageView.setImageResource(options.imageForEmptyUri);
            } else {
                imageView.setImageDrawable(null);
            }
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(imageView).load(uri);
        if (options != null && options.imageOnLoading != 0) {
            request = request.placeholder(options.imageOnLoading);
        }
        if (options != null && options.imageOnFail != 0) {
            request = request.error(options.imageOnFail);
        }
        request.into(imageView);
    }
}
