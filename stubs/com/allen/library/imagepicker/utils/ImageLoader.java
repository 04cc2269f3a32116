/*
 * Stand-in for the image picker's ImageLoader (com.allen.library is not served): how the picker
 * shows a thumbnail of a file; the app supplies one.
 */
package com.allen.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);
}
