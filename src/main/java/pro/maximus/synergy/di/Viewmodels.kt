/*
 * Declares the Koin module that wires the data repositories, one checkout use case and the
 * screens' view models. Repositories use single, so Koin builds each lazily on first request and
 * gives every definition here that asks for it the same instance. The use case and view models use
 * factory, so each lookup builds a fresh object. Constructor arguments come from get(), resolved
 * by parameter type when a definition runs. MainDispatcher() and IoDispatcher() are called anew
 * inside each definition rather than taken from the container.
 */
package pro.maximus.synergy.di

import org.koin.dsl.module
import pro.maximus.synergy.data.ProductsRepository
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.data.UserRepository
import pro.maximus.synergy.ui.birthday.BirthdayViewModel
import pro.maximus.synergy.ui.bonuses.BonusesViewModel
import pro.maximus.synergy.ui.cart.CartViewModel
import pro.maximus.synergy.ui.category_news.CategoryNewsViewModel
import pro.maximus.synergy.ui.checkout.AvailableCheckUseCase
import pro.maximus.synergy.ui.checkout.CheckoutViewModel
import pro.maximus.synergy.ui.delivery.DeliveryViewModel
import pro.maximus.synergy.ui.delivery_address.DeliveryAddressViewModel
import pro.maximus.synergy.ui.favourites_list.FavouritesListViewModel
import pro.maximus.synergy.ui.health.HealthViewModel
import pro.maximus.synergy.ui.news_list.NewsViewModel
import pro.maximus.synergy.ui.notification_settings.NotificationRepository
import pro.maximus.synergy.ui.order_info.OrderInfoViewModel
import pro.maximus.synergy.ui.orders_history.OrderHistoryViewModel
import pro.maximus.synergy.ui.product.ProductViewModel
import pro.maximus.synergy.ui.products_catalog.ProductCatalogViewModel
import pro.maximus.synergy.ui.profile.ProfileViewModel
import pro.maximus.synergy.ui.profile_info.ProfileInfoViewModel
import pro.maximus.synergy.ui.profile_login.ProfileLoginViewModel
import pro.maximus.synergy.ui.rate_visit.RateVisitViewModel
import pro.maximus.synergy.ui.root.RootSharedViewModel
import pro.maximus.synergy.ui.root.RootViewModel
import pro.maximus.synergy.ui.selectCity.SelectCityVM
import pro.maximus.synergy.ui.select_address_fragment.SelectAddressViewModel
import pro.maximus.synergy.ui.sms_verification.SmsVerificationViewModel
import pro.maximus.synergy.ui.splash.SplashViewModel
import pro.maximus.synergy.ui.theme_settings.ThemeSettingsViewModel
import pro.maximus.synergy.ui.voice_orders.VoiceOrderViewModel

val viewModelsModule = module {

    // Each get() is matched by the type of the constructor parameter at its position, while the
    // two dispatcher calls are positional. If any of those types has no definition in a loaded
    // module, resolution throws when this repository is first requested, not when the module
    // loads.
    single<ProductsRepository> {
        ProductsRepository(get(), get(), get(), get(), get(), get(), get(), MainDispatcher(), IoDispatcher(), get())
    }

    single<ShoppingCartRepository> {
        ShoppingCartRepository(get(), MainDispatcher(), IoDispatcher(), get(), get())
    }

    single<NotificationRepository> {
        NotificationRepository(get(), get(), MainDispatcher(), IoDispatcher(), get(), get(), get(), get(), get())
    }

    single<UserRepository> {
        UserRepository(get(), MainDispatcher(), IoDispatcher(), get(), get())
    }

    // As a factory, each consumer resolving AvailableCheckUseCase through get() receives its own
    // instance, unlike the repositories above.
    factory<AvailableCheckUseCase> {
        AvailableCheckUseCase(MainDispatcher(), IoDispatcher(), get())
    }

    // From here on every definition is a factory, so two screens requesting the same view model
    // type get two separate instances.
    factory<ProductCatalogViewModel> {
        ProductCatalogViewModel(get(), get(), MainDispatcher(), IoDispatcher(), get(), get(), get(), get())
    }
    factory<ProductViewModel> {
        ProductViewModel(get(), MainDispatcher(), IoDispatcher(), get(), get())
    }
    factory<FavouritesListViewModel> {
        FavouritesListViewModel(MainDispatcher(), IoDispatcher(), get(), get(), get())
    }
    factory<ThemeSettingsViewModel> {
        ThemeSettingsViewModel(get(), MainDispatcher(), IoDispatcher())
    }
    factory<NewsViewModel> {
        NewsViewModel(get(), get(), MainDispatcher(), IoDispatcher(), get(), get())
    }
    factory<CategoryNewsViewModel> {
        CategoryNewsViewModel(get(), get(), MainDispatcher(), IoDispatcher(), get())
    }
    factory<ProfileLoginViewModel> { ProfileLoginViewModel(MainDispatcher(), IoDispatcher(), get()) }
    factory<SmsVerificationViewModel> { SmsVerificationViewModel(MainDispatcher(), IoDispatcher(), get()) }
    factory<ProfileViewModel> {
        ProfileViewModel(get(), MainDispatcher(), IoDispatcher(), get(), get())
    }
    factory<CheckoutViewModel> { CheckoutViewModel(get(), get(), get(), get(), get()) }

    factory<ProfileInfoViewModel> {
        ProfileInfoViewModel(get(), MainDispatcher(), IoDispatcher(), get(), get(), get())
    }
    factory<DeliveryViewModel> { DeliveryViewModel(get(), get()) }

    factory<SelectAddressViewModel> {
        SelectAddressViewModel(get(), get(), MainDispatcher(), IoDispatcher())
    }

    // The fourth argument uses getOrNull(), which yields null instead of throwing when that
    // parameter's type cannot be resolved. That parameter must therefore be nullable for this to
    // compile.
    factory<DeliveryAddressViewModel> { DeliveryAddressViewModel(get(), get(), get(), getOrNull(), get()) }
    factory<CartViewModel> {
        CartViewModel(get(), MainDispatcher(), get(), get(), get())
    }
    factory<SplashViewModel> { SplashViewModel(get(), get(), get(), get()) }
    factory<VoiceOrderViewModel> { VoiceOrderViewModel(MainDispatcher(), IoDispatcher()) }

    factory<RootViewModel> { RootViewModel(get(), MainDispatcher(), IoDispatcher()) }
    factory<OrderHistoryViewModel> { OrderHistoryViewModel(get(), MainDispatcher(), IoDispatcher(), get()) }
    factory<OrderInfoViewModel> { OrderInfoViewModel(get(), MainDispatcher(), IoDispatcher(), get()) }
    factory<BonusesViewModel> { BonusesViewModel(get(), MainDispatcher(), IoDispatcher(), get(), get()) }
    factory<SelectCityVM> { SelectCityVM(get(), get(), MainDispatcher(), IoDispatcher(), get()) }
    factory<BirthdayViewModel>{ BirthdayViewModel(get(), MainDispatcher(), IoDispatcher(), get(), get())}
    factory<HealthViewModel>{ HealthViewModel(get(), MainDispatcher(), IoDispatcher(), get(), get())}
    // This factory takes no constructor arguments, so each request yields a new
    // RootSharedViewModel. Sharing one instance between screens depends on how callers obtain and
    // hold it, not on this definition.
    factory<RootSharedViewModel>{ RootSharedViewModel()}
    // Like VoiceOrderViewModel, this takes only the two dispatchers and nothing from the
    // container, so it cannot fail on a missing dependency.
    factory<RateVisitViewModel>{ RateVisitViewModel(MainDispatcher(), IoDispatcher())}
}
