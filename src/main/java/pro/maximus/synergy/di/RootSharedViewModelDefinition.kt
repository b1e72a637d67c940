/*
 * Koin definition that creates a RootSharedViewModel with no dependencies, ignoring both the scope
 * and the parameters.
 */
package pro.maximus.synergy.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pro.maximus.synergy.ui.root.RootSharedViewModel

val RootSharedViewModelDefinition: Function2<Scope, ParametersHolder, RootSharedViewModel> = { _, _ ->
    RootSharedViewModel()
}
