/*
 * Wraps Glide image loads into an ImageView, each tied to the lifetime of the given context.
 * showHeadView uses Glide defaults with no placeholder or error image. The other three share a
 * loading placeholder, an error image, normal priority and RESOURCE disk caching, which stores the
 * decoded, transformed result rather than the source data. loadImageFitCenter additionally scales
 * with fitCenter, and loadImageLocal takes a Drawable instead of a string.
 */
package com.dorraria.yuyi.im.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorraria.yuyi.im.R

object GlideUtils {


    fun showHeadView(context: Context, str: String, img: ImageView) {
        Glide.with(context)
            .load(str)
            .into(img)
    }


    /**
     * load image with Glide
     */
    fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.default_holder_loading)
            .error(R.drawable.rc_image_error)
            .priority(Priority.NORMAL)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(imageView)
    }

    fun loadImageLocal(context: Context, url: Drawable, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.default_holder_loading)
            .error(R.drawable.rc_image_error)
            .priority(Priority.NORMAL)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(imageView)
    }

    fun loadImageFitCenter(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.default_holder_loading)
            .fitCenter()
            .error(R.drawable.rc_image_error)
            .priority(Priority.NORMAL)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(imageView)
    }

}
