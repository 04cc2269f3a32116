package com.dorraria.yuyi.im;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dorraria.yuyi.im.server.utils.NLog;
import com.dorraria.yuyi.v2.helper.ConfigHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * The app's side of the IM connection: what a connect with the saved token does, and how long the
 * IM server keeps messages for the user while offline.
 */
public class SealAppContext {

    private static final String TAG = "SealAppContext";
    /**
     * Days the IM server keeps messages sent to the user while offline.
     */
    private static final int OFFLINE_MESSAGE_DAYS = 7;

    private static SealAppContext mRongCloudInstance;

    private final Context mContext;

    private SealAppContext(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        mRongCloudInstance = new SealAppContext(context);
    }

    public static SealAppContext getInstance() {
        return mRongCloudInstance;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * A connect with the saved token: the IM user id is kept, the user's database opens, the
     * user's own name and portrait and the saved contacts go to the IM kit's cache, and the offline
     * message time is set.
     */
    public RongIMClient.ConnectCallback getConnectCallback() {
        return new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                NLog.d(TAG, "connect onSuccess userid:" + userId);
                ConfigHelper.INSTANCE.setLoginId(userId == null ? "" : userId);
                SealUserInfoManager.getInstance().openDB();
                String portrait = ConfigHelper.INSTANCE.getPortraitUri();
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, ConfigHelper.INSTANCE.getNikeName(),
                        TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait)));
                SealUserInfoManager.getInstance().getAllUserInfo();
                setOfflineMessageDuration();
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                NLog.e(TAG, "connect onError errorcode:" + errorCode.getValue());
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }
        };
    }

    public void setOfflineMessageDuration() {
        RongIMClient.getInstance().setOfflineMessageDuration(OFFLINE_MESSAGE_DAYS, new RongIMClient.ResultCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                NLog.d(TAG, "offline message duration set: " + OFFLINE_MESSAGE_DAYS + " days");
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                NLog.e(TAG, "offline message duration not set: " + e);
            }
        });
    }
}
