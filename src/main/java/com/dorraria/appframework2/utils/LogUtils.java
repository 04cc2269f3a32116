package com.dorraria.appframework2.utils;

import android.util.Log;

/**
 * Logcat output at the levels of LogConstant; the one-argument forms use the framework's tag.
 */
public class LogUtils implements LogConstant {

  private static final String TAG = "appframework2";

  public static void d(String msg) {
    print(D, TAG, msg);
  }

  /**
   * Takes any object and logs its toString().
   */
  public static void d(String tag, Object msg) {
    print(D, tag, msg);
  }

  public static void i(String msg) {
    print(I, TAG, msg);
  }

  public static void i(String tag, String msg) {
    print(I, tag, msg);
  }

  public static void w(String msg) {
    print(W, TAG, msg);
  }

  public static void e(String msg) {
    print(E, TAG, msg);
  }

  private static void print(int level, String tag, Object msg) {
    String text = msg == null ? NULL_TIPS : msg.toString();
    switch (level) {
      case D:
        Log.d(tag, text);
        break;
      case I:
        Log.i(tag, text);
        break;
      case W:
        Log.w(tag, text);
        break;
      default:
        Log.e(tag, text);
    }
  }
}
