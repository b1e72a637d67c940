/*
 * Koin factory for ProductViewModel that fills its two repositories and products API from the
 * scope.
 */
package pro.maximus.synergy.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pro.maximus.synergy.ui.product.ProductViewModel

internal object ProductViewModelDefinition: Function2<Scope, ParametersHolder, ProductViewModel> {
    /**
     * Type inference picks each get() target, and Koin throws if a type has no binding.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): ProductViewModel = ProductViewModel(
        productsRepository = scope.get(),
        shoppingCartRepository = scope.get(),
        productsApi = scope.get()
    )
}
