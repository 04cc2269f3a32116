/*
 * Shows toast messages through the application context held in AppContext.mApp. A string shown
 * with the default short duration is posted to the main thread through an RxJava Observable. It is
 * then shown as a custom toast: a centered, padded, white TextView on a drawable background. The
 * other string overloads build that toast directly on the calling thread. Resource-id overloads
 * use the platform's standard Toast.makeText layout instead of the custom view.
 */
package com.dorraria.appframework2.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.dorraria.appframework2.AppContext;
import com.dorraria.appframework2.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ToastUtil {

  /**
   * Static gate for showLog; it defaults to false, so showLog shows nothing until a caller sets
   * it.
   */
  public static boolean isShow;

  private static Disposable toastSubscribe;

  public static void showMessage(String message) {

    if (TextUtils.isEmpty(message)){
      return;
    }

    // The one-element holder lets the callback compare the shared toastSubscribe with its own
    // subscription, so an older callback never disposes a newer call's subscription.
    final Disposable[] self = new Disposable[1];
    toastSubscribe = self[0] = Observable.just(message)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<String>() {
          @Override
          public void accept(String mess) throws Exception {
            showMess(mess, Toast.LENGTH_SHORT);

            if (toastSubscribe != null && toastSubscribe == self[0] && !toastSubscribe.isDisposed()) {
              toastSubscribe.dispose();
              toastSubscribe = null;
            }
          }
        });

  }

  public static void showMessage(String message,int duration){
    showMess(message,duration);
  }

  public static void showLog(String message) {
    if (isShow) {
      showMess(message, Toast.LENGTH_SHORT);
    }
  }

  private static void showMess(String message, int duest) {
    Toast toast = new Toast(AppContext.mApp);
    toast.setGravity(Gravity.CENTER, 0, 0);
    TextView tv = new TextView(AppContext.mApp);
    tv.setPadding(DeviceUtils.INSTANCE.dip2px(15), DeviceUtils.INSTANCE.dip2px(10),
        DeviceUtils.INSTANCE.dip2px(15), DeviceUtils.INSTANCE.dip2px(10));
    tv.setText(message);
    tv.setTextColor(Color.WHITE);
    tv.setBackgroundResource(R.drawable.appframework_shape_toast_bg);
    toast.setView(tv);
    toast.setDuration(duest);
    toast.show();
  }

  public static void showMessage(int resId) {
    showMess(resId, Toast.LENGTH_SHORT);
  }

  public static void showMessage(int resId,int duration) {
    showMess(resId, duration);
  }

  private static void showMess(int resId, int duest) {
    Toast.makeText(AppContext.mApp, resId,duest).show();
  }
}
