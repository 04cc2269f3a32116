/*
 * Stand-in for JPush's JPushInterface. JPush's jar (npm jpush-react-native@3.2.1 with JCore from
 * jcore-react-native@2.3.3) fails bytecode verification on a JVM (no stack map frames), and its
 * registration id comes from JPush's servers, which this host cannot reach. Here init registers
 * the install once: a registration id is generated and kept in SharedPreferences. Only the members
 * the app calls.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush.stand-in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_BADGE_NUMBER = "badge_number";

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_REGISTRATION_ID, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        if (debugMode) {
            Log.d(TAG, "registered, registration id " + id);
        }
    }

    /** The id init registered; empty before the first init, as JPush answers before registering. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    /** Keeps the launcher badge number (no launcher here to show it). */
    public static void setBadgeNumber(Context context, int number) {
        prefs(context).edit().putInt(KEY_BADGE_NUMBER, number).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
