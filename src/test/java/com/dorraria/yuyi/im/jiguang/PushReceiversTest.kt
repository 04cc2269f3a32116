/*
 * Checks the push wiring against one backend, started once before the class and stopped after it.
 * The first two tests ask the package manager which of the app's components the manifest routes
 * each platform action to. They then call that service's or receiver's callbacks directly.
 * Afterwards they read back both the RongCloud base class's static fields, through reflection, and
 * the JPush plugin object the app's class holds. The third test signs in, runs the post-consent
 * initialisation and opens the main screen. It then checks that the backend stored JPush's
 * registration id under the user's trId.
 */
package com.dorraria.yuyi.im.jiguang

import android.content.Intent
import backend.Backend
import backend.MainRoutes
import cn.jpush.android.api.JPushInterface
import com.dorraria.yuyi.im.App
import com.dorraria.yuyi.im.ImTestSupport
import com.dorraria.yuyi.im.ui.activity.MainActivity
import com.dorraria.yuyi.start.StartSupport
import com.huawei.hms.push.RemoteMessage
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.model.UnvarnishedMessage
import io.rong.push.platform.hms.HMSPushService
import io.rong.push.platform.vivo.VivoPushMessageReceiver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * D5 push: the manifest's Huawei service and vivo receiver hand each event to RongCloud and to
 * JPush; JPush's registration id reaches the server from the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class PushReceiversTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StartSupport.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }

    /**
     * A getter, read fresh on each use, so it always returns the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** What RongCloud's push base kept (a static of its own package). */
    private fun kept(type: Class<*>, field: String) = type.getDeclaredField(field).apply { isAccessible = true }.get(null)

    @Test
    fun huaweiEventsReachRongCloudAndJPush() {
        val services = app.packageManager.queryIntentServices(
            Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(app.packageName), 0)
        // single() fails if the action resolves to no service or to more than one, so a second
        // matching manifest entry breaks this test.
        assertEquals(MyHWPushService::class.java.name, services.single().serviceInfo.name)

        val service = Robolectric.buildService(MyHWPushService::class.java).create().get()
        service.onNewToken("hms-token-1")
        // The same token must reach both RongCloud's static field and the JPush plugin's own copy.
        assertEquals("hms-token-1", kept(HMSPushService::class.java, "token"))
        assertEquals("hms-token-1", service.pluginHuaweiPlatformsService.token)
        val message = RemoteMessage()
        service.onMessageReceived(message)
        // assertSame checks that the very object received was passed on. single() checks that it
        // arrived exactly once.
        assertSame(message, service.pluginHuaweiPlatformsService.messages.single())
    }

    @Test
    fun vivoEventsReachRongCloudAndJPushAndATapIsForwardedAsATap() {
        val receivers = app.packageManager.queryBroadcastReceivers(
            Intent("com.vivo.pushclient.action.RECEIVE").setPackage(app.packageName), 0)
        // As with the Huawei action, exactly one receiver may answer the vivo action, and it must
        // be the app's own.
        assertEquals(VIVOPushReceiver::class.java.name, receivers.single().activityInfo.name)

        val receiver = VIVOPushReceiver()
        receiver.onReceiveRegId(app, "vivo-reg-1")
        assertEquals("vivo-reg-1", kept(VivoPushMessageReceiver::class.java, "regId"))
        assertEquals("vivo-reg-1", receiver.vivoPushMessageReceiver.regId)

        val tapped = UPSNotificationMessage()
        // A tap must go through the plugin's click handler. The transmission check below also
        // proves it was not counted as a passed-through message.
        receiver.onNotificationMessageClicked(app, tapped)
        assertSame(tapped, receiver.vivoPushMessageReceiver.clicks.single())

        val passed = UnvarnishedMessage()
        receiver.onTransmissionMessage(app, passed)
        assertSame(passed, receiver.vivoPushMessageReceiver.transmissions.single())
    }

    @Test
    fun afterConsentJPushsRegistrationIdIsSavedForTheTranslator() {
        val account = ImTestSupport.signIn(backend)
        // What agreeing to the privacy terms starts.
        App.sInstance.delayInit()
        // The registration id is read only after delayInit. The non-empty check shows that JPush
        // produced an id.
        val registrationId = JPushInterface.getRegistrationID(app)
        assertTrue(registrationId.isNotEmpty())

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Idling lets the main screen's upload of the id to the backend finish before the
        // registrations map is read.
        StartSupport.idle()
        // The backend keys registrations by trId, so the id must be stored under the signed-in
        // account's trId.
        assertEquals(registrationId, backend.area(MainRoutes::class.java).registrations[account.trId])
    }
}
