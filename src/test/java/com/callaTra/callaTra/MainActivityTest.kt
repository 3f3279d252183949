/*
 * Robolectric tests of MainActivity's in-app updates, the FCM token upload and the notifications
 * from CallatraMessagingService. A fresh Backend per test serves update types, sign-in and
 * merchant records, and tearDown stops it after resetAppState. Update tests either drive the
 * server's update type through a cancelled Play flow or call UpdateCompleteListener directly with
 * FakeAppUpdateManager. Token tests watch the isFCMTokenUpdated flag in the app preferences, and
 * message tests check what the NotificationManager shadow holds.
 */
package com.callaTra.callaTra

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.callaTra.callaTra.messaging.CallatraMessagingService
import com.callaTra.callaTra.ui.MainActivity
import com.callaTra.callaTra.ui.UpdateCompleteListener
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 2 to 4: the update check, the FCM token upload and push messages. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // A new Backend for every test, so server state such as the update type or merchant
        // records never carries over.
        backend = Backend()
    }

    @After
    fun tearDown() {
        resetAppState()
        backend.stop()
    }

    /**
     * Sets the server's update type and starts the activity. It then keeps reporting the update
     * flow as cancelled until the activity either finishes or records updatecanceled.
     */
    private fun cancelUpdateFlowAfter(type: String): MainActivity {
        backend.server.setAppUpdate(type)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The update type arrives from the server; cancelling Play's flow then acts on it.
        waitUntilNow {
            // Sent inside the poll rather than once. A result that arrives before the activity has
            // its update type is then followed by later ones.
            shadowOf(activity).callOnActivityResult(activity.updateRequestCode, Activity.RESULT_CANCELED, null)
            activity.isFinishing || appPrefs().getBoolean("updatecanceled", false)
        }
        return activity
    }

    @Test
    fun anImmediateUpdateThatIsCancelledClosesTheApp() {
        assertTrue(cancelUpdateFlowAfter("immediate").isFinishing)
    }

    @Test
    fun aFlexibleUpdateThatIsCancelledIsRemembered() {
        val activity = cancelUpdateFlowAfter("flexible")
        assertFalse(activity.isFinishing)
        assertTrue(appPrefs().getBoolean("updatecanceled", false))
    }

    @Test
    fun aFlexibleUpdateIsOfferedOncePerVersion() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val playStore = FakeAppUpdateManager(activity)
        playStore.setUpdateAvailable(7)
        UpdateCompleteListener(activity, "flexible", playStore).onSuccess(playStore.appUpdateInfo.result)
        assertTrue(playStore.isConfirmationDialogVisible)
        assertEquals(7, appPrefs().getInt("availableversioncode", 0))
        assertEquals(1, appPrefs().getInt("updateDialog", 0))

        playStore.userRejectsUpdate()
        // The version is still 7 after the user declined, matching the stored
        // availableversioncode, so no dialog may appear.
        UpdateCompleteListener(activity, "flexible", playStore).onSuccess(playStore.appUpdateInfo.result)
        assertFalse("offered a second time", playStore.isConfirmationDialogVisible)

        // Raising the available version to 8 makes it differ from the stored 7, which lets the
        // offer return.
        playStore.setUpdateAvailable(8)
        UpdateCompleteListener(activity, "flexible", playStore).onSuccess(playStore.appUpdateInfo.result)
        assertTrue("a newer version is offered again", playStore.isConfirmationDialogVisible)
    }

    @Test
    fun aDownloadedUpdateOffersInstall() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Seeds updateDialog as 1, so the reset to 0 asserted below can only come from
        // showUpdateSnackbar.
        appPrefs().edit().putInt("updateDialog", 1).commit()
        activity.showUpdateSnackbar()
        waitUntilNow { activity.window.decorView.visibleTexts().contains("An update has just been downloaded.") }
        assertTrue(activity.window.decorView.visibleTexts().contains("INSTALL"))
        assertEquals(0, appPrefs().getInt("updateDialog", -1))
    }

    @Test
    fun anImmediateUpdateStartsPlaysImmediateFlow() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val playStore = FakeAppUpdateManager(activity)
        playStore.setUpdateAvailable(8)
        UpdateCompleteListener(activity, "immediate", playStore).onSuccess(playStore.appUpdateInfo.result)
        assertTrue(playStore.isImmediateFlowVisible)
    }

    @Test
    fun theFcmTokenIsUploadedOnceAndTheFlagFlips() {
        // Signs in this mobile number on the backend. The activity then has a merchant to attach
        // the token to, and the merchant record can be read back afterwards.
        backend.signInApp(9876543210)
        seedFcmToken("device-token-1")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The flag is read with a default of true, so the wait ends only once false is actually
        // written, marking the token as sent.
        waitUntilNow { !appPrefs().getBoolean("isFCMTokenUpdated", true) }
        assertEquals("device-token-1", backend.server.merchant(9876543210).get("fcm_token").asString)
    }

    @Test
    fun withNoSignInTheTokenStaysToBeUploaded() {
        seedFcmToken("device-token-2")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // A fixed half-second pause, then a waitUntilNow whose condition holds at once, give any
        // upload time to run. Without a sign-in, the flag must still be true afterwards.
        Thread.sleep(500)
        waitUntilNow { true }
        assertTrue(appPrefs().getBoolean("isFCMTokenUpdated", true))
    }

    @Test
    fun aPushMessageBecomesANotificationThatOpensTheApp() {
        val service = Robolectric.buildService(CallatraMessagingService::class.java).create().get()
        // The gcm.n.* keys are the notification payload that RemoteMessage reads from its bundle,
        // so the title, body and click action reach the service this way.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.title", "New order")
            putString("gcm.n.body", "Ravi ordered 2 items")
            putString("gcm.n.click_action", "Dashboard")
            putString("gcm.n.e", "1")
        }))
        val manager = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The service is expected to post under notification id 1.
        val notification = shadowOf(manager).getNotification(1)
        assertEquals("New order", shadowOf(notification).contentTitle)
        assertEquals("Ravi ordered 2 items", shadowOf(notification).contentText)
        // The saved intent behind the PendingIntent must target MainActivity, so tapping the
        // notification opens the app.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
    }

    @Test
    fun aMessageWithoutAClickActionShowsNothing() {
        val service = Robolectric.buildService(CallatraMessagingService::class.java).create().get()
        // Same title and body without gcm.n.click_action, so the missing click action alone
        // decides that nothing is posted.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.title", "New order")
            putString("gcm.n.body", "Ravi ordered 2 items")
            putString("gcm.n.e", "1")
        }))
        val manager = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun aNewTokenIsStoredToBeUploaded() {
        // Starts from false, the uploaded state, so only onNewToken can turn the flag to true.
        appPrefs().edit().putBoolean("isFCMTokenUpdated", false).commit()
        Robolectric.buildService(CallatraMessagingService::class.java).create().get().onNewToken("fresh-token")
        assertEquals("fresh-token", appPrefs().getString("fcm_token", null))
        // True marks the stored token as still waiting to be uploaded, which the activity's upload
        // later flips back to false.
        assertTrue(appPrefs().getBoolean("isFCMTokenUpdated", false))
    }
}
