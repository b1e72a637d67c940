/*
 * Retrofit suspend endpoints for categories, the main screen, products, diets, delivery geography,
 * cart pricing and diet orders. The first six reads send a No-Auth header. The availability check,
 * delivery zones, order creation, test drive and cart calls send none. Each braced path segment is
 * filled from the @Path argument whose annotation value matches it.
 */
package pro.maximus.synergy.data

import pro.maximus.synergy.data.models.request.AvailabilityRequest
import pro.maximus.synergy.data.models.request.CartInfoRequest
import pro.maximus.synergy.data.models.request.DietOrderRequest
import pro.maximus.synergy.data.models.response.CartProductsInfo
import pro.maximus.synergy.data.models.response.Categories
import pro.maximus.synergy.data.models.response.DeliveryZones
import pro.maximus.synergy.data.models.response.DietFullResponse
import pro.maximus.synergy.data.models.response.DietTestDriveResponse
import pro.maximus.synergy.data.models.response.DietsResponse
import pro.maximus.synergy.data.models.response.LastUpdateTime
import pro.maximus.synergy.data.models.response.MainScreenData
import pro.maximus.synergy.data.models.response.OrderResponse
import pro.maximus.synergy.data.models.response.ProductInfo
import pro.maximus.synergy.data.models.response.ProductsAvailability
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ProductsApi {

    @Headers("No-Auth: true")
    @GET("categories")
    suspend fun getAllCategories(): Categories

    @Headers("No-Auth: true")
    @GET("mainscreen")
    suspend fun getMainScreenData(): MainScreenData

    @Headers("No-Auth: true")
    @GET("goods/{productId}")
    suspend fun getProductById(@Path("productId") productId: Int): ProductInfo

    @Headers("No-Auth: true")
    @GET("diets")
    suspend fun getDietsList(): DietsResponse

    /**
     * The annotation value "diet", not the Kotlin name dietId, must match the braced segment.
     */
    @Headers("No-Auth: true")
    @GET("diets/{diet}")
    suspend fun getDietById(@Path("diet") dietId: Int): DietFullResponse

    @Headers("No-Auth: true")
    @GET("getLastImportantUpdateTimestamp")
    suspend fun getLastUpdateTime(): LastUpdateTime

    /**
     * The request object is sent as the POST body.
     */
    @POST("checkPriceAndAvailableByIds")
    suspend fun checkProductAvailable(@Body request: AvailabilityRequest): ProductsAvailability

    /**
     * Returns the same DeliveryZones type as getDeliveryZone but narrows it to one city id in the
     * path.
     */
    @GET("geography/{city}")
    suspend fun getDeliveryCityZone(@Path("city") cityId: Int): DeliveryZones

    @GET("geography")
    suspend fun getDeliveryZone(): DeliveryZones

    /**
     * This uses the same path as getDietsList, but the POST method selects order creation.
     */
    @POST("diets")
    suspend fun createOrder(@Body request: DietOrderRequest): OrderResponse

    @GET("diets/testdrive")
    suspend fun getTestDrive(): DietTestDriveResponse

    /**
     * Posts the cart contents and returns their product info.
     */
    @POST("cart")
    suspend fun cartInfo(@Body request: CartInfoRequest): CartProductsInfo

}
