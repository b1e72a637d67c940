/*
 * Koin definition that builds a RootViewModel from the ShoppingCartRepository found in the calling
 * scope. Parameters are ignored.
 */
package pro.maximus.synergy.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.ui.root.RootViewModel

val RootViewModelDefinition: Function2<Scope, ParametersHolder, RootViewModel> = { scope, _ ->
    RootViewModel(
        scope.get<ShoppingCartRepository>()
    )
}
