/*
 * Koin definition that builds a NotificationRepository around the UserApi resolved from the scope.
 * Any parameters passed in are ignored.
 */
package pro.maximus.synergy.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.ui.notification_settings.NotificationRepository

val NotificationRepositoryDefinition: Function2<Scope, ParametersHolder, NotificationRepository> = { scope, _ ->
    NotificationRepository(
        scope.get<UserApi>()
    )
}
