/*
 * Koin definition that creates a VoiceOrderViewModel from SharedPreferences and UserApi resolved
 * in the calling scope, with SharedPreferences passed first. Parameters are ignored.
 */
package pro.maximus.synergy.di

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.ui.voice_orders.VoiceOrderViewModel

val VoiceOrderViewModelDefinition: Function2<Scope, ParametersHolder, VoiceOrderViewModel> = { scope, _ ->
    VoiceOrderViewModel(
        scope.get<SharedPreferences>(),
        scope.get<UserApi>()
    )
}
