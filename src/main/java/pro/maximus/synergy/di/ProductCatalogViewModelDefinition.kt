/*
 * Koin factory for ProductCatalogViewModel that resolves the same three dependencies as the
 * favourites and product definitions from the calling scope.
 */
package pro.maximus.synergy.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pro.maximus.synergy.ui.products_catalog.ProductCatalogViewModel

internal object ProductCatalogViewModelDefinition: Function2<Scope, ParametersHolder, ProductCatalogViewModel> {
    /**
     * Ignores parameters, so this definition takes no per-instance values.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): ProductCatalogViewModel = ProductCatalogViewModel(
        productsRepository = scope.get(),
        shoppingCartRepository = scope.get(),
        productsApi = scope.get()
    )
}
