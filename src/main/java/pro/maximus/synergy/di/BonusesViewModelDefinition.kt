/*
 * Koin definition that produces a BonusesViewModel from the UserApi and UserRepository resolved in
 * the calling scope. Parameters passed in are not used.
 */
package pro.maximus.synergy.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.data.UserRepository
import pro.maximus.synergy.ui.bonuses.BonusesViewModel

val BonusesViewModelDefinition: Function2<Scope, ParametersHolder, BonusesViewModel> = { scope, _ ->
    BonusesViewModel(
        scope.get<UserApi>(),
        scope.get<UserRepository>()
    )
}
