/*
 * Koin definition for SelectCityVM. UserRepository is passed first, then UserApi; both are
 * resolved from the calling scope, and parameters are ignored.
 */
package pro.maximus.synergy.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.data.UserRepository
import pro.maximus.synergy.ui.selectCity.SelectCityVM

val SelectCityVMDefinition: Function2<Scope, ParametersHolder, SelectCityVM> = { scope, _ ->
    SelectCityVM(
        scope.get<UserRepository>(),
        scope.get<UserApi>()
    )
}
