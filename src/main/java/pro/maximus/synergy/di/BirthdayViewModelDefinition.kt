/*
 * Koin definition that creates a BirthdayViewModel from the scope's UserRepository. Runtime
 * parameters are ignored.
 */
package pro.maximus.synergy.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pro.maximus.synergy.data.UserRepository
import pro.maximus.synergy.ui.birthday.BirthdayViewModel

val BirthdayViewModelDefinition: Function2<Scope, ParametersHolder, BirthdayViewModel> =
    { scope, _ ->
        BirthdayViewModel(scope.get<UserRepository>())
    }
