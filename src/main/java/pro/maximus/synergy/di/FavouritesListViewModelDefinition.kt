/*
 * Supplies Koin with a factory that builds FavouritesListViewModel, taking its products
 * repository, shopping cart repository and products API from the resolving scope.
 */
package pro.maximus.synergy.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pro.maximus.synergy.ui.favourites_list.FavouritesListViewModel

internal object FavouritesListViewModelDefinition :
    Function2<Scope, ParametersHolder, FavouritesListViewModel> {
    /**
     * Each scope.get() resolves by the constructor parameter's type, and parameters goes unused.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): FavouritesListViewModel =
        FavouritesListViewModel(
            productsRepository = scope.get(),
            shoppingCartRepository = scope.get(),
            productsApi = scope.get()
        )
}
