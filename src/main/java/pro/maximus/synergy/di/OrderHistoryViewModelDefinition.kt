/*
 * Koin definition for OrderHistoryViewModel. It takes the user API, both repositories and an
 * AvailableCheckUseCase from the calling scope.
 */
package pro.maximus.synergy.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pro.maximus.synergy.data.ProductsRepository
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.ui.checkout.AvailableCheckUseCase
import pro.maximus.synergy.ui.orders_history.OrderHistoryViewModel

/**
 * The use case is itself resolved through Koin, so AvailableCheckUseCase must have a registered
 * definition or this call fails.
 */
val OrderHistoryViewModelDefinition: Function2<Scope, ParametersHolder, OrderHistoryViewModel> =
    { scope, _ ->
        OrderHistoryViewModel(
            scope.get<UserApi>(),
            scope.get<ProductsRepository>(),
            scope.get<ShoppingCartRepository>(),
            scope.get<AvailableCheckUseCase>()
        )
    }
