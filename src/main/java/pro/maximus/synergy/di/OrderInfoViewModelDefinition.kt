/*
 * Koin definition that builds an OrderInfoViewModel from the products and cart repositories plus
 * AvailableCheckUseCase, all resolved from the calling scope.
 */
package pro.maximus.synergy.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pro.maximus.synergy.data.ProductsRepository
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.ui.checkout.AvailableCheckUseCase
import pro.maximus.synergy.ui.order_info.OrderInfoViewModel

/**
 * Parameters supplied at lookup are ignored, so each instance gets its inputs only from registered
 * definitions.
 */
val OrderInfoViewModelDefinition: Function2<Scope, ParametersHolder, OrderInfoViewModel> =
    { scope, _ ->
        OrderInfoViewModel(
            scope.get<ProductsRepository>(),
            scope.get<ShoppingCartRepository>(),
            scope.get<AvailableCheckUseCase>()
        )
    }
