package com.dorraria.appframework2

import android.app.Application
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.tencent.mmkv.MMKV
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the host does before the framework is used: the manifest's startup provider, and MMKV. */
fun startFramework(): Application {
    val app = RuntimeEnvironment.getApplication()
    MMKV.initialize(app)
    // A new process starts with no initialized components: forget the last test's application.
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dorraria.yuyi.im.androidx-startup")
    RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    return app
}

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()
