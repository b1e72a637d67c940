/*
 * Declares the Retrofit HTTP endpoints for user data: SMS login, addresses and delivery zones,
 * promo codes, orders, profile, city and street lookup, and loyalty. Retrofit builds each request
 * from the annotations and resolves the relative path against its base URL. It then decodes the
 * response into the return type with the configured converter. Every method is a suspend function,
 * so a non-2xx response reaches the caller as an exception rather than as a value. Only the SMS,
 * login, city and street calls carry the No-Auth: true header.
 */
package pro.maximus.synergy.data

import okhttp3.RequestBody
import pro.maximus.synergy.data.models.request.DietOrderRequest
import pro.maximus.synergy.data.models.request.OrderRequest
import pro.maximus.synergy.data.models.request.TestDriveOrderRequest
import pro.maximus.synergy.data.models.response.AddressWrapper
import pro.maximus.synergy.data.models.response.AddressesWrapper
import pro.maximus.synergy.data.models.response.CitySuggestion
import pro.maximus.synergy.data.models.response.DeliveryZoneInfo
import pro.maximus.synergy.data.models.response.EmployeeStatus
import pro.maximus.synergy.data.models.response.OrderResponse
import pro.maximus.synergy.data.models.response.OrdersHistory
import pro.maximus.synergy.data.models.response.PickUpPointsResponse
import pro.maximus.synergy.data.models.response.PromoInfo
import pro.maximus.synergy.data.models.response.StreetSuggestion
import pro.maximus.synergy.data.models.response.StupidWrapper
import pro.maximus.synergy.data.models.response.SuccessStatus
import pro.maximus.synergy.data.models.response.TokenData
import pro.maximus.synergy.data.models.response.UserAddress
import pro.maximus.synergy.data.models.response.UserFirstOrder
import pro.maximus.synergy.data.models.response.UserInfo
import pro.maximus.synergy.data.models.response.UserLoyalty
import pro.maximus.synergy.data.models.response.UserTransactions
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Common methods to get and send data to the API.
 */
interface UserApi {

    /**
     * Sends the phone number as a query parameter. login then takes the phone number and the code
     * as form fields and returns TokenData.
     */
    @GET("get-smscode")
    @Headers("No-Auth: true")
    suspend fun getSmsCode(@Query("phone") phoneNumber: String): SuccessStatus

    @POST("login")
    @FormUrlEncoded
    @Headers("No-Auth: true")
    suspend fun login(
        @Field("phone") phoneNumber: String,
        @Field("code") smsCode: String
    ): TokenData

    /**
     * Sends city, street and house as form fields and returns the DeliveryZoneInfo for that
     * address.
     */
    @POST("geography/geocode")
    @FormUrlEncoded
    suspend fun deliveryZoneInfo(
        @Field("city_id") cityId: Int,
        @Field("street_id") streetId: Int,
        @Field("house") house: String
    ): DeliveryZoneInfo

    @GET("user/address")
    suspend fun getUserAddresses(): AddressesWrapper<UserAddress>

    /**
     * The response is typed Any, so callers get whatever the converter decodes, with no model
     * class.
     */
    @DELETE("user/address/{address}")
    suspend fun deleteAddressById(
        @Path("address") addressId: Int
    ): Any

    /**
     * Retrofit leaves a null floor or apartments value out of the form body instead of sending an
     * empty field.
     */
    @PATCH("user/address/{address}")
    @FormUrlEncoded
    suspend fun editAddressById(
        @Path("address") addressId: Int,
        @Field("city_id") cityId: Int,
        @Field("street_id") streetId: Int,
        @Field("house") house: String,
        @Field("floor") floor: String?,
        @Field("apartments") app: String?
    ): AddressWrapper<UserAddress>

    /**
     * Unlike editAddressById, this takes no address id and returns the whole UserInfo instead of
     * an address wrapper.
     */
    @PATCH("user/address")
    @FormUrlEncoded
    suspend fun changeAddress(
        @Field("city_id") cityId: Int,
        @Field("street_id") streetId: Int,
        @Field("house") house: String,
        @Field("floor") floor: String?,
        @Field("apartments") app: String?
    ): UserInfo

    /**
     * The pickup form of checkPromoCode: its third field is a pickup point id instead of a region
     * id.
     */
    @POST("promo/check-use/pickup")
    @FormUrlEncoded
    suspend fun checkPromoCodePickup(
        @Field("promocode") promoCode: String,
        @Field("phone") phone: String,
        @Field("pickupPointId") pickupPointId: Int
    ): PromoInfo

    @POST("promo/check-use")
    @FormUrlEncoded
    suspend fun checkPromoCode(
        @Field("promocode") promoCode: String,
        @Field("phone") phone: String,
        @Field("region_id") regionId: Int
    ): PromoInfo

    // Test voice order upload
    @POST("orders/audio")
    suspend fun sendVoiceOrderTest(@Body body: RequestBody)

    /**
     * The configured converter serializes OrderRequest as the request body.
     */
    @POST("orders")
    suspend fun createOrder(@Body request: OrderRequest): OrderResponse

    /**
     * The diet id goes into the path. Test-drive orders have their own path and request type.
     */
    @POST("diets/{diet}")
    suspend fun createDietOrder(
      @Path("diet") diet: Int,
      @Body request: DietOrderRequest
    ): OrderResponse

    @POST("diets/testdrive")
    suspend fun createTestDriveOrder(@Body orderRequest: TestDriveOrderRequest): OrderResponse

    @GET("pickuppoints")
    suspend fun getPickUpPoints(): PickUpPointsResponse

    /**
     * Returns nothing, so the caller only learns whether the call succeeded.
     */
    @FormUrlEncoded
    @POST("user/onesignal")
    suspend fun updateOneSignalId(
      @Field("onesignalPlayerId") playerId: String
    )

    /**
     * @param firstName: First Name
     * @param lastName: Last Name
     * @param email: Email
     * @param gender: Gender ID
     * @param birthday: Date
     */
    @PATCH("user")
    @FormUrlEncoded
    suspend fun updateUserData(
      @Field("first_name") firstName: String,
      @Field("last_name") lastName: String?,
      @Field("email") email: String?,
      @Field("gender") gender: Int?,
      @Field("birthday") birthday: String?
    ): UserInfo

    /**
     * updateUserData and changeAddress return the same UserInfo type.
     */
    @GET("user")
    suspend fun getUserInfo(): UserInfo

    /**
     * Takes a prebuilt RequestBody, so the caller chooses the content type and encoding of the
     * review.
     */
    @POST("review")
    suspend fun rateVisit(@Body rateVisitRequest: RequestBody)

    /**
     * Both the city and the street lists come wrapped in StupidWrapper.
     */
    @GET("cities")
    @Headers("No-Auth: true")
    suspend fun getCities(): StupidWrapper<CitySuggestion>

    @GET("streets")
    @Headers("No-Auth: true")
    suspend fun getAllStreetsWithoutCityId(): StupidWrapper<StreetSuggestion>

    /**
     * The city id goes into the path. getAllStreetsWithoutCityId is the call without a city.
     */
    @GET("streets/{city}")
    @Headers("No-Auth: true")
    suspend fun getAllStreets(
        @Path("city") cityId: Int? = null
    ): StupidWrapper<StreetSuggestion>

    /**
     * Both this check and isEmployeeByPhone pass the phone number as a query parameter.
     */
    @GET("user/has-orders")
    suspend fun userHasOrders(
      @Query("phone") phoneNumber: String
    ): UserFirstOrder

    @GET("user/is_employee")
    suspend fun isEmployeeByPhone(
      @Query("phone") phone: String
    ): EmployeeStatus

    /**
     * Order history is paged by page number, whereas loyalty transactions are paged by an offset.
     */
    @GET("orders")
    suspend fun userOrders(@Query("page") page: Int): OrdersHistory

    @GET("user/loyalty/transactions")
    suspend fun getBonuses(@Query("offset") offset: Int): UserTransactions

    @GET("user/loyalty")
    suspend fun getUserLoyalty(): UserLoyalty

}
