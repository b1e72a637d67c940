/*
 * Koin definition that assembles a CartViewModel from five dependencies resolved in the calling
 * scope. It ignores any lookup parameters.
 */
package pro.maximus.synergy.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pro.maximus.synergy.data.ProductsApi
import pro.maximus.synergy.data.ProductsRepository
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.data.UserRepository
import pro.maximus.synergy.ui.cart.CartViewModel

/**
 * Arguments are resolved one by one in the order written. If any of these types has no definition,
 * Koin throws and no view model is built.
 */
val CartViewModelDefinition: Function2<Scope, ParametersHolder, CartViewModel> = { scope, _ ->
    CartViewModel(
        scope.get<ProductsRepository>(),
        scope.get<ShoppingCartRepository>(),
        scope.get<ProductsApi>(),
        scope.get<UserApi>(),
        scope.get<UserRepository>()
    )
}
