package com.dorraria.woordee.orchardmodule.common.helper.img

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dorraria.woordee.orchardmodule.R

/**
 * Loads an image url into a view, with the award placeholder while loading and on failure.
 */
object ImageLoader {

    fun load(imageView: ImageView, url: String?) {
        Glide.with(imageView)
            .load(url)
            .placeholder(R.drawable.icon_award_placeholder)
            .error(R.drawable.icon_award_placeholder)
            .into(imageView)
    }
}
