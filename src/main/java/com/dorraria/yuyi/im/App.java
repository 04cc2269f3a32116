package com.dorraria.yuyi.im;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.startup.AppInitializer;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.dorraria.appframework2.AppContext;
import com.dorraria.appframework2.EnvironmentConfig;
import com.dorraria.woordee.orchardmodule.common.helper.AccountHelper;
import com.dorraria.woordee.orchardmodule.common.utils.SDKUtil;
import com.dorraria.woordee.orchardmodule.data.SDKConfigModel;
import com.dorraria.yuyi.im.http.api.ServiceApiV2;
import com.dorraria.yuyi.im.message.provider.CustomTextMessageItemProvider;
import com.dorraria.yuyi.im.provider.CustomGroupConversationProvider;
import com.dorraria.yuyi.im.provider.CustomPrivateConversationProvider;
import com.dorraria.yuyi.im.server.broadcast.BroadcastManager;
import com.dorraria.yuyi.v2.flutter.FlutterLoginActivity;
import com.dorraria.yuyi.v2.flutter.MyFlutterBoostDelegate;
import com.dorraria.yuyi.v2.flutter.TextViewFactory;
import com.dorraria.yuyi.v2.helper.ConfigHelper;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import cn.jpush.android.api.JPushInterface;
import cn.net.shoot.sharetracesdk.ShareTrace;
import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.rong.imageloader.core.DisplayImageOptions;
import io.rong.imkit.RongIM;

/**
 * The application: sets up the framework, the orchard SDK, WeChat and the IM kit when the process
 * starts; push, install attribution and analytics only once the user has agreed
 * to the privacy terms (delayInit). A sign-out ("EXIT" broadcast or a refused token) clears the
 * login and opens the login page.
 */
public class App extends Application {

    public static App sInstance;
    /**
     * The display size in pixels, "width*height", as the record log reports it.
     */
    public String screenSize;

    private static DisplayImageOptions options;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenSize = metrics.widthPixels + "*" + metrics.heightPixels;

        // The manifest's androidx.startup provider runs the framework's AppContext; a host that
        // runs no providers gets it from here.
        AppInitializer.getInstance(this).initializeComponent(AppContext.class);
        MMKV.initialize(this);
        EnvironmentConfig.environmentType = EnvironmentConfig.BuildType.PRODUCT;

        String wxAppId = MetaDataUtils.getMetaDataInApp("wx_appid");
        SDKUtil.INSTANCE.initSDK(this, new SDKConfigModel(ServiceApiV2.BASE_URL, false, wxAppId, true,
                R.mipmap.ic_launcher, "yuyi", EnvironmentConfig.environmentType.name()), ConfigHelper.INSTANCE.getTrId());

        // Flutter pages' native routes go to NativeRouter; they may show the native text view.
        FlutterBoost.instance().setup(this, new MyFlutterBoostDelegate(), engine -> engine.getPlatformViewsController()
                .getRegistry().registerViewFactory("yuyi/text_view", new TextViewFactory()));

        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true);
        wxApi.registerApp(wxAppId);

        RongIM.init(this, MetaDataUtils.getMetaDataInApp("RONG_CLOUD_APP_KEY"));
        // The app's rows: text messages (contact details masked), private and group conversations.
        RongIM.registerMessageTemplate(new CustomTextMessageItemProvider());
        RongIM.getInstance().registerConversationTemplate(new CustomPrivateConversationProvider());
        RongIM.getInstance().registerConversationTemplate(new CustomGroupConversationProvider());
        SealAppContext.init(this);

        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.de_default_portrait)
                .showImageOnFail(R.drawable.de_default_portrait)
                .showImageOnLoading(R.drawable.de_default_portrait)
                .build();

        BroadcastManager.getInstance(this).addAction("EXIT", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                signOut();
            }
        });

        if (getSharedPreferences("Guide", MODE_PRIVATE).getBoolean("isAgree", false)) {
            delayInit();
        }
    }

    /**
     * What may only start after the user agreed to the privacy terms: push registration, install
     * attribution and analytics.
     */
    public void delayInit() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        ShareTrace.init(this);
        MANServiceProvider.getService().getMANAnalytics().init(this, getApplicationContext());
    }

    /**
     * A request refused for its token (403 / 10011; the caller has told the user): the login is no
     * longer valid.
     */
    public void authenticationFailed(int code) {
        signOut();
    }

    /**
     * Forgets the login (token, password, user ids; the phone stays for the next login),
     * disconnects the IM, closes every screen and opens the login page.
     */
    private void signOut() {
        ConfigHelper.INSTANCE.setLoginToken("");
        ConfigHelper.INSTANCE.setLoginPassword("");
        ConfigHelper.INSTANCE.setTrId("");
        ConfigHelper.INSTANCE.setLoginId("");
        ConfigHelper.INSTANCE.setExit(true);
        SealUserInfoManager.getInstance().trID = "";
        SealUserInfoManager.getInstance().closeDB();
        AccountHelper.INSTANCE.logout();
        RongIM.getInstance().logout();
        ActivityUtils.finishAllActivities();
        Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterLoginActivity.class)
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                .destroyEngineWithActivity(false)
                .url("loginPage").urlParams(new HashMap<>()).build(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public static Resources getAppResources() {
        return sInstance.getResources();
    }

    /**
     * How the IM image loader shows portraits: the default portrait while loading, on failure and
     * for a user without one.
     */
    public static DisplayImageOptions getOptions() {
        return options;
    }
}
