/*
 * Koin definition that constructs a SplashViewModel from the products and user APIs, their
 * repositories, the cart repository and Android SharedPreferences, all resolved from the calling
 * scope.
 */
package pro.maximus.synergy.di

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pro.maximus.synergy.data.ProductsApi
import pro.maximus.synergy.data.ProductsRepository
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.data.UserRepository
import pro.maximus.synergy.ui.splash.SplashViewModel

/**
 * SharedPreferences must also be registered in Koin. The six arguments are positional, so their
 * order here must follow the constructor.
 */
val SplashViewModelDefinition: Function2<Scope, ParametersHolder, SplashViewModel> = { scope, _ ->
    SplashViewModel(
        scope.get<ProductsRepository>(),
        scope.get<ProductsApi>(),
        scope.get<UserApi>(),
        scope.get<ShoppingCartRepository>(),
        scope.get<UserRepository>(),
        scope.get<SharedPreferences>()
    )
}
