/*
 * A background worker that calls the user-info API and, when the call succeeds, posts the standard
 * notification through NotificationTrigger. When the call throws, the worker schedules a fresh
 * copy of itself one minute later rather than asking WorkManager to retry. Attempts therefore
 * continue until a call succeeds.
 */
package pro.maximus.synergy.ui.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import pro.maximus.synergy.R
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.ui.notification_settings.NotificationRepository
import java.util.concurrent.TimeUnit

class NotificationsScheduler(
    private val userApi: UserApi,
    private val shoppingCartRepository: ShoppingCartRepository,
    private val notificationRepository: NotificationRepository,
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters), KoinComponent {
    /**
     * Always reports success. A failure is handled by the new request from rework, not by
     * WorkManager's retry policy.
     */
    override suspend fun doWork(): Result {

        kotlin.runCatching { userApi.getUserInfo() }
            .onSuccess {

                applicationContext.apply {
                    val title = getString(R.string.notification_title)
                    val body = getString(R.string.notification_body)
                    NotificationTrigger(this, title, body)
                }

            }
            .onFailure {
                rework()

            }

        return Result.success()
    }



    /**
     * Each failure enqueues exactly one new one-time request with the tag "CART", so all such
     * requests can be observed or cancelled together by that tag.
     */
    private fun rework() {
        val uploadWorkRequest: WorkRequest = OneTimeWorkRequestBuilder<NotificationsScheduler>()
            .addTag("CART")
            .setInitialDelay(1, TimeUnit.MINUTES)
            .build()
        WorkManager.getInstance(applicationContext).enqueue(uploadWorkRequest)
    }

}
