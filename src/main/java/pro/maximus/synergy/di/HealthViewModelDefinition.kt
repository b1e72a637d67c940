/*
 * Koin definition that creates a HealthViewModel. Its only dependency, ProductsApi, comes from the
 * calling scope, and parameters are ignored.
 */
package pro.maximus.synergy.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pro.maximus.synergy.data.ProductsApi
import pro.maximus.synergy.ui.health.HealthViewModel

val HealthViewModelDefinition: Function2<Scope, ParametersHolder, HealthViewModel> =
    { scope, _ ->
        HealthViewModel(
            scope.get<ProductsApi>()
        )
    }
