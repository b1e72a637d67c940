/*
 * Posts one high-priority notification as soon as an instance is constructed, so callers create
 * the object only for this effect and keep no reference. The init block passes the context, title
 * and body to sendNotification. That method first makes sure the notification channel exists, then
 * builds and posts the notification. Tapping the notification opens SplashActivity as a fresh
 * launcher start.
 */
package pro.maximus.synergy.ui.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.splash.SplashActivity

class NotificationTrigger(
    context: Context,
    title: String,
    body: String,
) {
    /**
     * Construction is the only way to reach sendNotification, because that method is private.
     */
    init {
        sendNotification(context, title, body)
    }

    /**
     * Returns the same fixed channel id on every API level, but builds and registers the channel
     * only on Android O and later, where channels exist. Registering an id that already exists
     * updates its name and description rather than adding a second channel.
     */
    private fun createNotificationChannel(
        context: Context,
        name: String,
        description: String
    ): String {
        val channelId: String = "synergy_notifications"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH

            // The channel's name and description come from the notification's own title and body,
            // so they follow the most recent notification.
            val channel = NotificationChannel(channelId, name, importance).apply {
                enableLights(true)
                enableVibration(true)
                this.description = description
                lightColor = Color.BLUE
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }

            // Register the channel with the system
            val notificationManager =
                context.getSystemService(NotificationManager::class.java)

            // When the manager is unavailable, no channel is created and the id is still returned.
            notificationManager?.createNotificationChannel(channel)
        }

        return channelId
    }


    /**
     * The notification id keeps the low 28 bits of the current time, a value from 0 to 268435455.
     * That makes it non-negative and different between posts, although ids come round again about
     * every 74.6 hours.
     */
    private fun sendNotification(context: Context, title: String, body: String) {
        val notificationManager = NotificationManagerCompat.from(context)

        val channelId = createNotificationChannel(
            context,
            title, body
        )

        val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)

        // Notification id derived from the current time
        val nId = (System.currentTimeMillis() and 0xfffffff).toInt()
        val linkIntent = Intent(context, SplashActivity::class.java)
        linkIntent.action = Intent.ACTION_MAIN
        linkIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        // These flags start the splash screen in a new task and clear any existing one, so a tap
        // always restarts the app from its launcher entry.
        linkIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP

        // Every notification uses request code 1 with the same intent, so all of them share one
        // PendingIntent. FLAG_IMMUTABLE keeps it unmodifiable, as newer Android versions require.
        val resultPendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            1, linkIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Defaults, sound and priority apply before Android O; from O on, the channel's importance
        // and settings take their place. setAutoCancel removes the notification once it is tapped.
        mBuilder.setDefaults(Notification.DEFAULT_ALL)
            .setTicker(body)
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(R.drawable.ic_logo)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentInfo("Content Info")
            .setAutoCancel(true)
            .setContentIntent(resultPendingIntent)

        val incomingMessageNotification = mBuilder.build()

        // Posting again with the same id replaces the earlier notification instead of adding a new
        // one.
        notificationManager.notify(nId, incomingMessageNotification)
    }
}
