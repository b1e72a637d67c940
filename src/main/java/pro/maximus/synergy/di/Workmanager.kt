/*
 * Declares the Koin module that lets WorkManager create NotificationsScheduler workers, wiring in
 * the user API, the shopping cart and notification repositories, and the application context.
 */
package pro.maximus.synergy.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.module
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.ui.notification_settings.NotificationRepository
import pro.maximus.synergy.ui.notifications.NotificationsScheduler

val workerModule = module {
    // workerParams.get(0) reads the first value passed in when the worker is requested, which must
    // be its worker parameters.
    worker { workerParams ->
        NotificationsScheduler(
            userApi = get<UserApi>(),
            shoppingCartRepository = get<ShoppingCartRepository>(),
            notificationRepository = get<NotificationRepository>(),
            context = androidApplication().applicationContext,
            parameters = workerParams.get(0)
        )
    }
}
