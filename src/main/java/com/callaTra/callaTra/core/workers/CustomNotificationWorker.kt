/*
 * Posts one notification when WorkManager runs this job with "title", "message" and "type" input
 * data. doWork reads the input, uses the app's launch intent when the package manager returns one,
 * and adds a "came_from" extra for the two onboarding types. It then calls showNotification, which
 * builds a notification that opens that intent on tap. Any other type, or a missing type, shows
 * nothing, and the job still reports success.
 */
package com.callaTra.callaTra.core.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.callaTra.callaTra.R

class CustomNotificationWorker(
    private val appContext: Context,
    parameters: WorkerParameters
) : Worker(appContext, parameters) {
    /**
     * Starts as an empty Intent and is replaced in doWork by the package's launch intent when one
     * exists, so doWork has to set it before showNotification reads it.
     */
    private var launchIntent = Intent()

    private fun showNotification(title: String, message: String) {

        // NEW_TASK together with CLEAR_TASK makes a tap start the launch activity in a fresh task
        // and clear any task that already exists.
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent slot and overwrites
        // its extras, so a tap carries the latest came_from value.
        val pendingIntent =
            PendingIntent.getActivity(appContext, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(appContext, "com.callatra.callatra")
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setContentTitle(title)
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        builder.setContentText(message)
        builder.color = ContextCompat.getColor(appContext, R.color.colorPrimary)
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)

        val manager =
            appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        //creating notification channel, which is required in Oreo or above
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // The channel id must match the id given to the builder above, or the notification is
            // not tied to this channel on Oreo and later.
            val notificationChannel = NotificationChannel(
                "com.callatra.callatra",
                "Notification",
                importance
            )
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
            manager.createNotificationChannel(notificationChannel)
        }
        // The fixed id 1 makes each new notification replace the one already shown.
        manager.notify(1, builder.build())
    }

    override fun doWork(): Result {
        val notificationTitle = this.inputData.getString("title")
        val notificationMessage = this.inputData.getString("message")
        val notificationType = this.inputData.getString("type")
        val launchIntent = appContext.packageManager
            .getLaunchIntentForPackage(appContext.packageName)
        if (launchIntent != null) {
            this.launchIntent = launchIntent
        }
        // Types other than these two, including null, skip the notification but still fall through
        // to Result.success.
        when(notificationType) {
            "onboarding_step2" -> {
                this.launchIntent.putExtra("came_from", "onboarding_step2_notification")
                // Both title and message must be present for these types, because a missing one
                // makes the !! throw a NullPointerException.
                showNotification(notificationTitle!!, notificationMessage!!)
            }
            "onboarding_step3" -> {
                this.launchIntent.putExtra("came_from", "onboarding_step3_notification")
                showNotification(notificationTitle!!, notificationMessage!!)
            }
        }
        return Result.success()
    }
}
