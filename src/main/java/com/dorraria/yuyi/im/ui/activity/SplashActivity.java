/*
 * Picks the first screen at launch from the cached login token. With a token, it connects RongIM,
 * posts a delayed load of local user data and opens MainActivity at once. Without one, it waits,
 * then either opens the Flutter login page or shows the privacy dialog, whose answer is kept as
 * "isAgree" in the "Guide" preferences. In both cases it ends by registering a receiver that
 * re-registers the app with the IWXAPI. The one Handler field carries every delayed task.
 */
package com.dorraria.yuyi.im.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.MetaDataUtils;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorraria.appframework2.view.BaseActivity;
import com.dorraria.woordee.orchardmodule.common.utils.SDKUtil;
import com.dorraria.yuyi.im.App;
import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.SealAppContext;
import com.dorraria.yuyi.im.SealUserInfoManager;
import com.dorraria.yuyi.im.ui.guide.PrivacyDialog;
import com.dorraria.yuyi.v2.flutter.FlutterLoginActivity;
import com.dorraria.yuyi.v2.helper.ConfigHelper;
import com.ut.mini.core.appstatus.UTMCAppStatusMonitor;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.rong.imkit.RongIM;

import java.util.HashMap;

public class SplashActivity extends BaseActivity {
    private Context context;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity.
     */
    private Handler handler = new Handler();

    @Override
    public void createViewModel() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        context = SplashActivity.this;

        String token = ConfigHelper.INSTANCE.getLoginToken();
        // Prints only whether a token exists, never the token itself.
        System.out.println("cacheToken:" + !TextUtils.isEmpty(token));
        // A non-empty cached token goes straight to the main screen. A null or empty token waits
        // 800 ms, then shows login or the privacy dialog, unless the user has left by then.
        if (!TextUtils.isEmpty(token)) {
            RongIM.connect(token, 5, SealAppContext.getInstance().getConnectCallback());
            // goToMain finishes the activity right after this post, but nothing removes handler
            // callbacks, so the user database is still opened and read 800 ms later.
            handler.postDelayed(() -> {
                SealUserInfoManager.getInstance().openDB();
                SealUserInfoManager.getInstance().getAllUserInfo();
            }, 800);

            goToMain();
        } else {
            handler.postDelayed(() -> {
                // Left with back before the delay: nothing opens.
                if (isFinishing()) return;
                SharedPreferences preferences = getSharedPreferences("Guide", MODE_PRIVATE);
                // Defaults to false, so a fresh install or cleared data always gets the privacy
                // dialog.
                boolean isAgree = preferences.getBoolean("isAgree", false);
                if (isAgree) {
                    goToLogin();
                } else {
                    new PrivacyDialog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Object tag = v.getTag();
                            // Code 0 quits the app. Any other integer records consent and
                            // continues. A view with no integer tag only closes this activity.
                            if (tag instanceof Integer) {//非点击透明区域关闭弹窗
                                int code = (int) tag;
                                if (code == 0) {
                                    finish();
                                    // Finishing alone would leave the process alive, so it is
                                    // killed to exit fully.
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                } else {
                                    preferences.edit().putBoolean("isAgree", true).apply();
                                    // Consent is saved before delayed init runs, and the login
                                    // page opens only after that init.
                                    App.sInstance.delayInit();
                                    goToLogin();
                                    UTMCAppStatusMonitor.getInstance().onActivityStarted(null);
                                }
                            } else {
                                finish();
                            }
                        }
                    }).show();
                }
            }, 800);
        }
        regToWX();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onPageRefresh() {

    }

    private void goToMain() {
        // Passes the trID held by SealUserInfoManager to SDKUtil before MainActivity starts.
        SDKUtil.INSTANCE.setTrId(SealUserInfoManager.getInstance().trID);
        Intent intent = new Intent(context, MainActivity.class);

        startActivity(intent);
        finish();
    }

    private void goToLogin() {
        // The login route runs in Flutter, so the splash is finished right after the intent is
        // sent.
        toFlutterLogin();
        finish();
    }

    private void toFlutterLogin() {
        HashMap<String, Object> params = new HashMap<>();
        // Uses a cached engine that is kept when the login activity is destroyed. It opens the
        // "loginPage" route opaque, with an empty parameter map.
        Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterLoginActivity.class)
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                .destroyEngineWithActivity(false)
                .url("loginPage").urlParams(params).build(this);
        startActivity(intent);
    }

    private void regToWX() {
        // The app id is read from the manifest metadata key "wx_appid".
        IWXAPI api = WXAPIFactory.createWXAPI(this, MetaDataUtils.getMetaDataInApp("wx_appid"));
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Re-registers with the same id each time the refresh broadcast arrives, reusing
                // the api captured above.
                api.registerApp(MetaDataUtils.getMetaDataInApp("wx_appid"));
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }
}
