/*
 * Builds an AvailableCheckUseCase for Koin from the products repository, shopping cart repository
 * and products API, all resolved from the calling scope. Any parameters passed at lookup are
 * ignored.
 */
package pro.maximus.synergy.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pro.maximus.synergy.data.ProductsApi
import pro.maximus.synergy.data.ProductsRepository
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.ui.checkout.AvailableCheckUseCase

val AvailableCheckUseCaseDefinition: Function2<Scope, ParametersHolder, AvailableCheckUseCase> = { scope, _ ->
    AvailableCheckUseCase(
        scope.get<ProductsRepository>(),
        scope.get<ShoppingCartRepository>(),
        scope.get<ProductsApi>()
    )
}
