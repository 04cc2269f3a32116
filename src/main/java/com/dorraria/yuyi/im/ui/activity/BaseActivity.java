/*
 * Wraps each subclass layout in layout_base. onCreate installs the base layout with its head bar,
 * and the overridden setContentView methods put the subclass view into base_container instead of
 * replacing the window content. request runs the subclass's doInBackground on a shared thread pool
 * and posts onSuccess or onFailure back through a main-looper Handler. The defaults return null,
 * do nothing, and show a network toast. Subclasses must call super.onCreate before setContentView,
 * setTitle or getHeadLeftButton, because those fields are filled there.
 */
package com.dorraria.yuyi.im.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.server.SealAction;
import com.dorraria.yuyi.im.server.network.async.OnDataListener;
import com.dorraria.yuyi.im.server.network.http.HttpException;
import com.dorraria.yuyi.im.server.utils.NToast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The older screens' base: a head bar (back button and title) above the screen's own content, and
 * request(requestCode), which runs doInBackground on a worker thread and answers onSuccess, or
 * onFailure when it throws, on the main thread.
 */
public class BaseActivity extends FragmentActivity implements OnDataListener {

    /**
     * The state onFailure gets when doInBackground threw.
     */
    public static final int REQUEST_ERROR_CODE = -999;

    /**
     * Shared by every screen. A cached pool reuses idle threads and adds new ones when all are
     * busy, so requests from several screens run at once.
     */
    private static final ExecutorService REQUESTS = Executors.newCachedThreadPool();

    protected Context mContext;
    protected SealAction action;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mHeadLayout;
    private TextView mHeadLeftButton;
    private TextView mHeadTitle;
    private ViewGroup mContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The super version is called so the base layout fills the window. The overridden
        // setContentView would instead add into mContentView, which is still null at this point.
        super.setContentView(R.layout.layout_base);
        mContext = this;
        action = new SealAction(this);
        mHeadLayout = findViewById(R.id.head_layout);
        mHeadLeftButton = findViewById(R.id.head_btn_left);
        mHeadTitle = findViewById(R.id.head_title);
        mContentView = findViewById(R.id.base_container);
        mHeadLeftButton.setOnClickListener(this::onHeadLeftButtonClick);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated against the container without attaching it, so the single add happens in
        // setContentView(View).
        setContentView(LayoutInflater.from(this).inflate(layoutResID, mContentView, false));
    }

    @Override
    public void setContentView(View view) {
        // Earlier content is removed first, so a second call replaces the content rather than
        // stacking it. The view always fills the container.
        mContentView.removeAllViews();
        mContentView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setHeadVisibility(int visibility) {
        mHeadLayout.setVisibility(visibility);
    }

    public TextView getHeadLeftButton() {
        return mHeadLeftButton;
    }

    /**
     * The head bar's back button: closes the screen.
     */
    public void onHeadLeftButtonClick(View v) {
        finish();
    }

    @Override
    public void setTitle(int titleId) {
        mHeadTitle.setText(titleId);
    }

    public void setTitle(String title) {
        mHeadTitle.setText(title);
    }

    public void request(final int requestCode) {
        REQUESTS.execute(() -> {
            try {
                // The parameter is always null on this path. A throw of any Exception, not only
                // HttpException, ends up in onFailure.
                final Object result = doInBackground(requestCode, null);
                mHandler.post(() -> {
                    // Answers that arrive after the screen has begun finishing are dropped, so
                    // neither callback runs on a closing activity.
                    if (!isFinishing()) {
                        onSuccess(requestCode, result);
                    }
                });
            } catch (final Exception e) {
                mHandler.post(() -> {
                    if (!isFinishing()) {
                        // On this path state is always REQUEST_ERROR_CODE and result is the thrown
                        // exception.
                        onFailure(requestCode, REQUEST_ERROR_CODE, e);
                    }
                });
            }
        });
    }

    @Override
    public Object doInBackground(int requestCode, String parameter) throws HttpException {
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // The default failure answer for every request code is a short network-unavailable toast.
        NToast.shortToast(mContext, R.string.network_not_available);
    }
}
