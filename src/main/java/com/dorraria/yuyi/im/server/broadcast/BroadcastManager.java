package com.dorraria.yuyi.im.server.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own broadcasts by action name ("EXIT", "SHOW_RED"): a receiver added for an action
 * gets every broadcast sent with that name inside this app, until it is destroyed.
 */
public class BroadcastManager {

    private static BroadcastManager instance;

    private final Context mContext;
    private final Map<String, BroadcastReceiver> receiverMap = new HashMap<>();

    private BroadcastManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * One manager per application.
     */
    public static synchronized BroadcastManager getInstance(Context context) {
        if (instance == null || instance.mContext != context.getApplicationContext()) {
            instance = new BroadcastManager(context);
        }
        return instance;
    }

    /**
     * One receiver per action: adding another for the same action replaces the first.
     */
    public void addAction(String action, BroadcastReceiver receiver) {
        destroy(action);
        ContextCompat.registerReceiver(mContext, receiver, new IntentFilter(action),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        receiverMap.put(action, receiver);
    }

    public void sendBroadcast(String action) {
        sendBroadcast(action, "");
    }

    /**
     * The text goes with the intent under the extra "result".
     */
    public void sendBroadcast(String action, String s) {
        Intent intent = new Intent(action);
        intent.setPackage(mContext.getPackageName());
        intent.putExtra("result", s);
        mContext.sendBroadcast(intent);
    }

    public void destroy(String action) {
        BroadcastReceiver receiver = receiverMap.remove(action);
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }
    }
}
