/*
 * Koin definition that creates a RateVisitViewModel with the UserApi resolved from the calling
 * scope. Parameters are ignored.
 */
package pro.maximus.synergy.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.ui.rate_visit.RateVisitViewModel

val RateVisitViewModelDefinition: Function2<Scope, ParametersHolder, RateVisitViewModel> = { scope, _ ->
    RateVisitViewModel(
        scope.get<UserApi>()
    )
}
