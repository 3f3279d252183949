/*
 * Receives Firebase Cloud Messaging events. A notification message that has a title, body and
 * click action is shown as a notification that opens MainActivity. A new registration token is
 * saved to SharedPreferences together with a flag marking it as updated.
 */
package com.callaTra.callaTra.messaging

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.callaTra.callaTra.R
import com.callaTra.callaTra.data.setValue
import com.callaTra.callaTra.ui.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.get

class CallatraMessagingService : FirebaseMessagingService() {

    /**
     * Resolved from Koin only when onNewToken first runs.
     */
    private val preferences by lazy(LazyThreadSafetyMode.NONE) {
        get<SharedPreferences>()
    }

    private var launchIntent = Intent()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.notification?.let { message ->
            if (!message.body.isNullOrEmpty() && !message.title.isNullOrEmpty() && !message.clickAction.isNullOrEmpty()) {
                val data = remoteMessage.data
                // Both branches build the same MainActivity intent, so every click action,
                // "Dashboard" included, opens the same screen.
                launchIntent = when (message.clickAction) {
                    "Dashboard" -> {
                        Intent(this, MainActivity::class.java)
                    }
                    else -> {
                        Intent(this, MainActivity::class.java)
                    }
                }
                // Launches MainActivity in a fresh task and clears whatever task it had, which is
                // needed because a service has no activity task of its own.
                launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // With a request code of 0 and FLAG_UPDATE_CURRENT, every message reuses one
                // PendingIntent and replaces its extras.
                val pendingIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                // The package name is the channel id, so every message posts to the same channel.
                val channelId = packageName
                val notification = NotificationCompat.Builder(this, channelId).apply {
                    setSmallIcon(R.drawable.callatra_status_bar_icon)
                    setContentTitle(message.title!!)
                    setStyle(NotificationCompat.BigTextStyle().bigText(message.body!!))
                    setContentText(message.body!!)
                    setColor(ContextCompat.getColor(this@CallatraMessagingService, R.color.colorPrimary))
                    setAutoCancel(true)
                    setContentIntent(pendingIntent)
                }
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Channels exist only from Android O onward, and creating a channel that already
                // exists leaves its importance unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel = NotificationChannel(channelId, "Notification", NotificationManager.IMPORTANCE_DEFAULT)
                    notificationChannel.lightColor = Color.BLUE
                    notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                    notificationManager.createNotificationChannel(notificationChannel)
                }
                // The fixed id 1 means each new message replaces the notification that is showing.
                notificationManager.notify(1, notification.build())
            }
        }
    }

    override fun onNewToken(s: String) {
        // The token and flag are written as a pair, so the flag always marks the token stored with
        // it.
        preferences.setValue("fcm_token", s)
        preferences.setValue("isFCMTokenUpdated", true)
    }
}
