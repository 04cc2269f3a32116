package com.dorraria.yuyi.v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The resume's video player: GSY's standard player with a cover, the video's first frame, under its
 * controls (loadCoverImage).
 */
public class CoverVideoPlayer extends StandardGSYVideoPlayer {

    private final ImageView cover;

    public CoverVideoPlayer(Context context) {
        this(context, null);
    }

    public CoverVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the video's first frame as the cover; res while it loads and when it cannot be had.
     */
    public void loadCoverImage(String url, int res) {
        Glide.with(getContext().getApplicationContext())
                .setDefaultRequestOptions(new RequestOptions().frame(0).centerCrop().placeholder(res).error(res))
                .load(url)
                .into(cover);
    }
}
