/*
 * Checks whether the user profile can be fetched and reports the result as a single Boolean, from
 * a flow that runs on the IO dispatcher.
 */
package pro.maximus.synergy.ui.notification_settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pro.maximus.synergy.data.UserApi

class NotificationRepository(
    private val userApi: UserApi
) {

    suspend fun getUser() : Flow<Boolean> = flow {
        val res = runCatching { userApi.getUserInfo() }
        res.onSuccess {
            emit(true)
        }.onFailure {
            emit(false)
        }
    }.flowOn(Dispatchers.IO)
}
