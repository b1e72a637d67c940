/*
 * Handles taps on OneSignal push notifications by reading the notification's extra data and
 * opening the splash screen with a birthday flag or an order id. notificationOpened logs the
 * payload, checks the birthday and purchase_id keys, and may call both open methods. Each open
 * method builds a back stack that ends at SplashActivity and sends it as a PendingIntent through
 * the stored context.
 */
package pro.maximus.synergy.ui.notification_settings

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.util.Log

import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal

import pro.maximus.synergy.ui.splash.SplashActivity

import timber.log.Timber

class NotificationOpenHandler(
    val context: Context
) : OneSignal.OSNotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenedResult?) {
        result?.let {
            val json = it.notification.toJSONObject()
            Log.d("CHECK_NOTI", "result.notification.toJSONObject(): ${json}")
        }

        val data = result!!.notification.additionalData
        data?.let {
            // Missing keys fall back to false and 0, so a payload without these keys opens
            // nothing, and a purchase_id of 0 or less counts as no order.
            val isBirthday = it.optBoolean("birthday", false)
            val orderId = it.optInt("purchase_id", 0)
            if (isBirthday) {
                openBirthdayWithNav()
            }
            if (orderId > 0) {
                openRateVisitWithNav(orderId)
            }
        }
        Timber.d("notification data: $data")
        Log.d("CHECK_NOTI", "result.notification.toJSONObject(): ${result.notification.additionalData}")
    }

    fun openBirthdayWithNav() {
        val result = TaskStackBuilder.create(context)
            .addNextIntentWithParentStack(
                Intent(context, SplashActivity::class.java)
                    .putExtra("is_birthday", true)
            )
            .getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        result.send()
    }

    fun openRateVisitWithNav(orderId: Int) {
        // This uses the same request code 0 and the same target activity as the birthday intent,
        // so FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent.
        val result = TaskStackBuilder.create(context)
            .addNextIntentWithParentStack(
                Intent(context, SplashActivity::class.java)
                    .putExtra("order_id", orderId)
            )
            .getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        result.send()
    }
}
