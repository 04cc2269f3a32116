package com.dorraria.yuyi.v2.widget

import android.widget.ImageView
import com.allen.library.imagepicker.utils.ImageLoader
import com.bumptech.glide.Glide

/**
 * How the image picker shows the thumbnail of a file (an image, or a video's frame) with Glide.
 */
class GlideLoader : ImageLoader {
    override fun loadImage(imageView: ImageView, imagePath: String) {
        Glide.with(imageView).load(imagePath).apply(GlideRequestOptions.configNormalOptions()).into(imageView)
    }
}
