/*
 * Static factories for Glide RequestOptions, each call returning a fresh object that callers can
 * extend without affecting other callers. Most share the loading placeholder and the imkit error
 * drawable and differ in scaling, priority, cache policy and shape transform. configFadeOptions
 * instead returns DrawableTransitionOptions for a request's transition().
 */
package com.dorraria.yuyi.v2.widget;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.ui.widget.GlideRoundTransform;

/**
 * glide构建
 */
public class GlideRequestOptions {

    /**
     * 通用加载图
     */
    public static RequestOptions configNormalOptions() {
        // centerCrop fills the target and crops the overflow; RESOURCE stores only the decoded,
        // transformed result on disk, not the source data.
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_holder_loading)
                .error(io.rong.imkit.R.drawable.rc_image_error)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    /**
     * 通用加载图 图标不裁剪
     */
    public static RequestOptions configNormalFitCenterOptions() {
        // fitCenter scales the whole image to fit inside the target, so nothing is cropped.
        return new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.default_holder_loading)
                .error(io.rong.imkit.R.drawable.rc_image_error)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    /**
     * 通用加载图 图标不裁剪
     */
    public static RequestOptions configUserHeaderOptions() {
        // centerInside only ever shrinks an image that is larger than the target; smaller images
        // keep their size.
        return new RequestOptions()
                .centerInside()
                .placeholder(R.drawable.default_holder_loading)
                .error(io.rong.imkit.R.drawable.rc_image_error)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    /**
     * 通用加载图 图标不裁剪
     */
    public static RequestOptions configWholeOptions() {
        // No scaling transform is set, and HIGH priority lets these requests go ahead of the
        // NORMAL ones from the other factories.
        return new RequestOptions()
                .placeholder(R.drawable.default_holder_loading)
                .error(io.rong.imkit.R.drawable.rc_image_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    /**
     * 圆角加载图
     */
    public static RequestOptions configRoundOptions(int cornerDp) {
        // Built in two steps because the round transform is added after the shared settings.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_holder_loading)
                .error(io.rong.imkit.R.drawable.rc_image_error)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The return value is not used; this relies on RequestOptions changing itself in place.
        // cornerDp is passed to GlideRoundTransform unchanged.
        options.transform(new GlideRoundTransform(cornerDp));
        return options;
    }

    /**
     * 通用图片加载
     */
    public static RequestOptions configFitCenterOptions() {
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888 and drops transparency, so
        // images with alpha lose it.
        return new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)      //解码格式：RGB_565
                .fitCenter()
                .placeholder(R.drawable.default_holder_loading)
                .error(io.rong.imkit.R.drawable.rc_image_error)
                .fallback(R.drawable.default_holder_loading)    //url为空时的图片
                .skipMemoryCache(false)                         //允许内存缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL);      //缓存原始及解析后的图片
    }

    /**
     * 单张图片加载，禁止缓存
     */
    public static RequestOptions configNoCacheOptions() {
        // Neither memory nor disk cache is used, so each load fetches and decodes the image again.
        return new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)      //解码格式：RGB_565
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .fitCenter()
                .placeholder(R.drawable.default_holder_loading)
                .error(io.rong.imkit.R.drawable.rc_image_error);

    }

    /**
     * 圆形图片加载
     */
    public static RequestOptions configCircleOptions() {
        // No priority or disk strategy is set, so Glide's defaults apply.
        return new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_holder_loading)
                .error(io.rong.imkit.R.drawable.rc_image_error);

    }

    /**
     * 圆形头像默认图
     */
    public static RequestOptions configCircleHeaderOptions() {
        // The same header drawable is used while loading and on failure.
        return new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.icno_default_header)
                .error(R.drawable.icno_default_header);
    }

    /**
     * 加载交叉渐变过度
     */
    public static DrawableTransitionOptions configFadeOptions() {
        DrawableTransitionOptions options = new DrawableTransitionOptions();
        // Duration is in milliseconds.
        options.crossFade(300);
        return options;
    }

}
