/*
 * Routes FlutterBoost navigation requests. Native page names go to NativeRouter with the current
 * activity, and Flutter pages open in FlutterHostActivity on FlutterBoost's cached engine.
 */
package com.dorraria.yuyi.v2.flutter

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs

class MyFlutterBoostDelegate : FlutterBoostDelegate {
    override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
        LogUtils.d("pageName=${options.pageName()}...arguments=${options.arguments()}")
        // The current activity may be null, but NativeRouter's public openPageByUrl asserts it is
        // non-null.
        val context = FlutterBoost.instance().currentActivity() as Context?
        NativeRouter.openPageByUrl(context, options.pageName(), options.arguments())
    }

    override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
        LogUtils.d("url=${options.pageName()}....urlParams=${options.arguments()}")
        val intent = FlutterBoostActivity.CachedEngineIntentBuilder(
            FlutterHostActivity::class.java
        )
            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
            .destroyEngineWithActivity(false)
            .uniqueId(options.uniqueId())
            .url(options.pageName())
            .urlParams(options.arguments())
            .build(FlutterBoost.instance().currentActivity())
        ActivityUtils.startActivity(intent)
    }

    override fun popRoute(options: FlutterBoostRouteOptions): Boolean {
        // Returns false without using the options.
        return false
    }
}
