/*
 * Rounds a bitmap's corners for Glide with a pixel radius computed once from dp. equals, hashCode
 * and updateDiskCacheKey all derive from the class id and that radius, so Glide treats two
 * instances with the same radius as the same transformation in its memory and disk caches.
 */
package com.dorraria.yuyi.im.ui.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A Glide transformation that rounds the image's corners by the given dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.dorraria.yuyi.im.ui.widget.GlideRoundTransform";

    private final int radiusPx;

    public GlideRoundTransform(int dp) {
        // Uses the system display density, e.g. 8 dp at density 3.0 gives 24 px.
        radiusPx = Math.round(Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the radius applies to the bitmap as Glide passes it
        // in.
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key must change whenever the output changes; otherwise an image cached with a
        // different rounding would be reused.
        messageDigest.update((ID + radiusPx).getBytes(StandardCharsets.UTF_8));
    }
}
