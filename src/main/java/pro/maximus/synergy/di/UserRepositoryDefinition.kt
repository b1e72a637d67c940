/*
 * Koin definition that builds UserRepository from TokenManager, the Moshi JSON instance and
 * SharedPreferences resolved in the scope. Several view model definitions in this package depend
 * on it.
 */
package pro.maximus.synergy.di

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pro.maximus.synergy.TokenManager
import pro.maximus.synergy.data.UserRepository

val UserRepositoryDefinition: Function2<Scope, ParametersHolder, UserRepository> = { scope, _ ->
    UserRepository(
        scope.get<TokenManager>(),
        scope.get<Moshi>(),
        scope.get<SharedPreferences>()
    )
}
