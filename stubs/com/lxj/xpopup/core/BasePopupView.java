/*
 * Stand-in for XPopup's BasePopupView (XPopup is not served). Only the members the app calls or
 * overrides. The popup is a full-screen view, shadowed as its PopupInfo says, holding one container
 * with the content of getImplLayoutId(). show() returns at once and, on the main looper, puts the
 * popup in a dialog of its own over the activity (or, in view mode, into the anchor's or the
 * activity's window), then runs onCreate (first show only), beforeShow and onShow. dismiss() takes
 * it away and runs onDismiss; onDestroy runs on dismiss when isDestroyOnDismiss is set, else when
 * the activity is destroyed. Back presses and taps outside the container dismiss it unless the
 * options say otherwise. No animation.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected View contentView;

    private final FrameLayout container;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean showing;
    private boolean created;
    private Dialog dialog;
    private OnBackPressedCallback backCallback;
    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver lifecycleObserver;

    protected BasePopupView(@NonNull Context context, int gravity, int width, int height) {
        super(context);
        container = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(capped(widthMeasureSpec, getMaxWidth()), capped(heightMeasureSpec, getMaxHeight()));
            }
        };
        addView(container, new LayoutParams(width, height, gravity));
    }

    /** The container that holds the content. */
    FrameLayout container() {
        return container;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** The content of a popup built in code, used when getImplLayoutId() is 0. */
    protected View createImplView() {
        return null;
    }

    /** 0: no cap. */
    protected int getMaxWidth() {
        return 0;
    }

    /** 0: no cap. */
    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public BasePopupView show() {
        if (!showing) {
            showing = true;
            handler.post(this::attach);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() == null) {
            return; // dismissed before it was put up
        }
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(this::dismiss, delay);
    }

    public boolean isShow() {
        return showing;
    }

    private void attach() {
        if (!showing || getParent() != null) {
            return;
        }
        if (!created) {
            int layoutId = getImplLayoutId();
            contentView = layoutId != 0
                    ? LayoutInflater.from(getContext()).inflate(layoutId, container, false)
                    : createImplView();
            container.addView(contentView);
            // Content that fills its parent fills the container, up to the caps.
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            if (params.width == LayoutParams.MATCH_PARENT) {
                container.getLayoutParams().width = LayoutParams.MATCH_PARENT;
            }
            if (params.height == LayoutParams.MATCH_PARENT) {
                container.getLayoutParams().height = LayoutParams.MATCH_PARENT;
            }
        }
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        Activity activity = activityOf(getContext());
        if (popupInfo.isViewMode) {
            View host = popupInfo.atView != null ? popupInfo.atView.getRootView() : activity.getWindow().getDecorView();
            ((ViewGroup) host).addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (activity instanceof ComponentActivity) {
                backCallback = new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        onBackPressed();
                    }
                };
                ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
            }
        } else {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
                @SuppressWarnings("deprecation")
                @Override
                public void onBackPressed() {
                    BasePopupView.this.onBackPressed();
                }
            };
            dialog.setContentView(this);
            dialog.show();
        }
        if (lifecycleObserver == null && activity instanceof LifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) activity;
            lifecycleObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismiss();
                    if (lifecycleObserver != null) {
                        destroy();
                    }
                }
            };
            lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
        }
        if (!created) {
            created = true;
            onCreate();
        }
        beforeShow();
        onShow();
    }

    private void onBackPressed() {
        if (popupInfo.isDismissOnBackPressed) {
            dismiss();
        }
    }

    private void destroy() {
        if (lifecycleObserver != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
        onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            Rect rect = new Rect();
            container.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    private static int capped(int measureSpec, int max) {
        int mode = MeasureSpec.getMode(measureSpec);
        if (max <= 0 || mode != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(measureSpec) <= max) {
            return measureSpec;
        }
        return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
