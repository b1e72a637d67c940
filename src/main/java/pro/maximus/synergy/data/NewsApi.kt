/*
 * Retrofit suspend endpoints for paged news, a single news item and the lottery block.
 */
package pro.maximus.synergy.data

import pro.maximus.synergy.data.models.response.MainScreenData
import pro.maximus.synergy.data.models.response.News
import pro.maximus.synergy.data.models.response.PagingResponse
import pro.maximus.synergy.data.models.response.SingleDataWrapper
import pro.maximus.synergy.data.models.response.SingleNews
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsApi {

    /**
     * Both news reads carry the No-Auth header, while getLottery carries none. The page query
     * defaults to 1 when the caller omits it.
     */
    @Headers("No-Auth: true")
    @GET("news")
    suspend fun getAllNews(@Query("page") page: Int = 1): PagingResponse<News>

    @Headers("No-Auth: true")
    @GET("news/{newsId}")
    suspend fun getNewsById(@Path("newsId") newsId: Int): SingleNews

    /**
     * Returns the lottery wrapped in SingleDataWrapper, the same Lottery type that MainScreenData
     * nests.
     */
    @GET("lottery")
    suspend fun getLottery(): SingleDataWrapper<MainScreenData.Lottery>

}
