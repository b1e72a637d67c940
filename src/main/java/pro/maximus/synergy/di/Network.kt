/*
 * Registers the app's networking as Koin singletons. Moshi gets custom time and color adapters
 * plus enum adapters, and Retrofit takes that Moshi for its converter along with an OkHttp client
 * that has a chain of interceptors. The API interfaces are generated from that one Retrofit
 * instance. Koin resolves dependencies lazily by type, so the order of the declarations does not
 * matter.
 */
package pro.maximus.synergy.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import pro.maximus.synergy.TokenManager
import pro.maximus.synergy.data.NewsApi
import pro.maximus.synergy.data.ProductsApi
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.data.models.response.Badge
import pro.maximus.synergy.data.models.response.Order
import pro.maximus.synergy.data.models.response.PromoInfoState
import pro.maximus.synergy.data.models.response.PromoType
import pro.maximus.synergy.interceptors.TokenInterceptor
import pro.maximus.synergy.interceptors.additionalDataInterceptor
import pro.maximus.synergy.interceptors.clientInterceptor
import pro.maximus.synergy.interceptors.localeInterceptor
import pro.maximus.synergy.moshi.ColorAdapter
import pro.maximus.synergy.moshi.UnixTimeAdapter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

val networkModule = module {
    single {
        // The synergy.api.url system property overrides the default base URL, and Retrofit
        // requires it to end in a slash.
        Retrofit.Builder()
            .baseUrl(System.getProperty("synergy.api.url", "https://shop-backend.example/api/v2/"))
            .addConverterFactory(
                MoshiConverterFactory.create(get() as Moshi)
            )
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(TokenInterceptor(get()))
                    .addInterceptor(clientInterceptor)
                    .addInterceptor(additionalDataInterceptor)
                    .addInterceptor(localeInterceptor)
                    .addInterceptor(HttpLoggingInterceptor().apply {
                        // Interceptors run in the order added, so logging comes last and sees the
                        // request after the token, client, extra-data and locale interceptors have
                        // changed it. BASIC logs only the request and response lines.
                        level = HttpLoggingInterceptor.Level.BASIC
                    })
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build()
            )
            .build()
    }
    single {
        // The unknown fallbacks decode an unrecognized enum string to the given constant instead
        // of failing the whole response.
        Moshi.Builder()
            .add(UnixTimeAdapter())
            .add(ColorAdapter())
            .add(Badge::class.java, EnumJsonAdapter.create(Badge::class.java).withUnknownFallback(Badge.ABSENT))
            .add(Order.OrderStatus::class.java, EnumJsonAdapter.create(Order.OrderStatus::class.java)
                .withUnknownFallback(Order.OrderStatus.UNKNOWN))
            .add(PromoType::class.java, EnumJsonAdapter.create(PromoType::class.java).withUnknownFallback(PromoType.UNKNOWN))
            .add(PromoInfoState::class.java, EnumJsonAdapter.create(PromoInfoState::class.java)
                .withUnknownFallback(PromoInfoState.UNKNOWN))
            .build()
    }

    single {
        TokenInterceptor(get())
    }

    single {
        TokenManager(get())
    }

    single {
        // Each interface proxy is created once from the shared Retrofit single and then reused.
        get<Retrofit>().create(NewsApi::class.java)
    }

    single {
        get<Retrofit>().create(ProductsApi::class.java)
    }

    single {
        get<Retrofit>().create(UserApi::class.java)
    }
}
