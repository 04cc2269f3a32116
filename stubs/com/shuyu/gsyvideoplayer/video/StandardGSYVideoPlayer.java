/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served): a FrameLayout that keeps the
 * video url and shows its title, a back button and a fullscreen button, and can open a copy of
 * itself over the whole window. It does not play video. Only the members the app calls.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    /** Tag of the copy that startWindowFullscreen puts over the window's content. */
    public static final String FULL_TAG = "gsy_full_window_player";

    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private String url;
    private String title;
    private boolean cacheWithPlay;
    private boolean touchWidget;
    private VideoAllCallBack videoAllCallBack;
    private boolean hidActionBar;
    private boolean hidStatusBar;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP);
        titleParams.setMarginStart(size);
        addView(titleTextView, titleParams);
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        titleTextView.setText(title);
        return true;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        touchWidget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    /** Nothing plays, so there is nothing to pause. */
    public void onVideoPause() {
    }

    /** Nothing was paused, so there is nothing to resume. */
    public void onVideoResume() {
    }

    /**
     * Puts a copy of this player (same class, url and title) over the activity's content and hides
     * the action bar and the status bar as asked. GSYVideoManager.backFromWindowFull removes it.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = GSYVideoManager.findActivity(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        StandardGSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.setTag(FULL_TAG);
        full.setUp(url, cacheWithPlay, title);
        full.setIsTouchWiget(touchWidget);
        full.backButton.setOnClickListener(v -> GSYVideoManager.backFromWindowFull(activity));
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
                full.hidActionBar = true;
            }
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.hidStatusBar = true;
        }
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return full;
    }

    /** Takes the copy off the window and shows again the bars it hid. */
    public void clearFullscreen(Activity activity) {
        ((ViewGroup) getParent()).removeView(this);
        if (hidActionBar) {
            ((AppCompatActivity) activity).getSupportActionBar().show();
        }
        if (hidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
