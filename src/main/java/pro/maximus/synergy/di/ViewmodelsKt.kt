/*
 * Declares the Koin modules that build the app's repositories and view models. viewModelsModule
 * keeps repositories and a few helpers as single shared instances and registers each screen's view
 * model. Constructor arguments are looked up by type through get() when an instance is first
 * requested. appModule provides the SharedPreferences that several of these constructors ask for.
 * Types requested here but not declared, such as Moshi and the API interfaces, must come from
 * another loaded module, or creation fails at runtime.
 */
package pro.maximus.synergy.di

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pro.maximus.synergy.data.NewsApi
import pro.maximus.synergy.data.ProductsApi
import pro.maximus.synergy.data.ProductsRepository
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.data.UserRepository
import pro.maximus.synergy.ui.category_news.CategoryNewsViewModel
import pro.maximus.synergy.ui.checkout.AvailableCheckUseCase
import pro.maximus.synergy.ui.checkout.CheckoutViewModel
import pro.maximus.synergy.ui.delivery.DeliveryViewModel
import pro.maximus.synergy.ui.delivery_address.DeliveryAddressViewModel
import pro.maximus.synergy.ui.news_list.NewsViewModel
import pro.maximus.synergy.ui.profile.ProfileViewModel
import pro.maximus.synergy.ui.profile_info.ProfileInfoViewModel
import pro.maximus.synergy.ui.profile_login.ProfileLoginViewModel
import pro.maximus.synergy.ui.select_address_fragment.SelectAddressViewModel
import pro.maximus.synergy.ui.sms_verification.SmsVerificationViewModel

val viewModelsModule = module {
    // Each single is created once and reused, so every view model that asks for these repositories
    // gets the same instance and the same stored state.
    single { ProductsRepository(get<SharedPreferences>()) }
    single { ShoppingCartRepository(get<SharedPreferences>(), get<Moshi>()) }

    // A viewModel definition gives one instance per ViewModelStoreOwner, which is kept across
    // configuration changes and cleared with its owner.
    viewModel { NewsViewModel(get<NewsApi>()) }
    viewModel {
        CategoryNewsViewModel(get<ProductsRepository>(), get<ProductsApi>(), get<NewsApi>(), get<SharedPreferences>(), get<UserRepository>())
    }
    viewModel { ProfileLoginViewModel(get<UserApi>(), get<UserRepository>()) }
    viewModel { SmsVerificationViewModel(get<UserApi>(), get<UserRepository>()) }
    viewModel { ProfileViewModel(get<UserRepository>(), get<ShoppingCartRepository>()) }
    viewModel {
        // AvailableCheckUseCase is registered further down, which works because Koin resolves
        // dependencies when the object is created, not when the module is declared.
        CheckoutViewModel(get<UserRepository>(), get<ShoppingCartRepository>(), get<ProductsRepository>(),
            get<UserApi>(), get<ProductsApi>(), get<AvailableCheckUseCase>())
    }
    viewModel { ProfileInfoViewModel(get<UserRepository>(), get<UserApi>()) }
    viewModel { DeliveryViewModel(get<ProductsApi>()) }
    viewModel { SelectAddressViewModel(get<UserRepository>(), get<UserApi>()) }
    viewModel { DeliveryAddressViewModel(get<UserRepository>(), get<UserApi>()) }

    // These entries pass prebuilt definition values instead of inline lambdas, and they follow the
    // same single and viewModel scoping as the entries above.
    single(definition = UserRepositoryDefinition)
    single(definition = AvailableCheckUseCaseDefinition)
    single(definition = NotificationRepositoryDefinition)
    viewModel(definition = SplashViewModelDefinition)
    viewModel(definition = RootViewModelDefinition)
    viewModel(definition = RootSharedViewModelDefinition)
    viewModel(definition = ProductCatalogViewModelDefinition)
    viewModel(definition = ProductViewModelDefinition)
    viewModel(definition = CartViewModelDefinition)
    viewModel(definition = FavouritesListViewModelDefinition)
    viewModel(definition = HealthViewModelDefinition)
    viewModel(definition = OrderHistoryViewModelDefinition)
    viewModel(definition = OrderInfoViewModelDefinition)
    viewModel(definition = BonusesViewModelDefinition)
    viewModel(definition = BirthdayViewModelDefinition)
    viewModel(definition = RateVisitViewModelDefinition)
    viewModel(definition = SelectCityVMDefinition)
    viewModel(definition = ThemeSettingsViewModelDefinition)
    viewModel(definition = VoiceOrderViewModelDefinition)
}

val appModule = module {
    // androidContext() needs the Android context to be given at Koin startup, or it throws. Every
    // get<SharedPreferences>() receives this private file named "settings".
    single<SharedPreferences> { androidContext().getSharedPreferences("settings", Context.MODE_PRIVATE) }
}
