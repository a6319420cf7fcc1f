/*
 * Wraps Retrofit-generated API interfaces behind suspend calls, and each call passes the current
 * JWT as its authorization argument. Two Retrofit instances are involved: the first backs the PRM
 * and content endpoints and the error-body converter, and the second backs only the bookmark event
 * endpoint. Callers get raw Retrofit Response objects back, so they must check status codes and
 * parse error bodies themselves.
 */
package ar.com.valrorel.playback.content.data

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.playback.content.data.request.RegisterRequest
import ar.com.valrorel.playback.content.data.response.BingeResponse
import ar.com.valrorel.playback.content.data.response.ContentChannelResponse
import ar.com.valrorel.playback.content.data.response.DetailResponse
import ar.com.valrorel.playback.content.data.response.RegisterResponseModel
import ar.com.valrorel.playback.content.data.response.SeasonResponse
import ar.com.valrorel.playback.content.data.response.SerieResponse
import ar.com.valrorel.playback.content.domain.entity.PurchaseParams
import ar.com.valrorel.playback.content.domain.model.ContentPurchaseErrorModel
import ar.com.valrorel.playback.content.torefactor.ContentModel
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

class ContentService(
    retrofit: Retrofit,
    retrofitEvent: Retrofit,
    val jwt: () -> String
) {
    private val prmApi = retrofit.create(PRMContentApi::class.java)
    private val api = retrofit.create(ContentApi::class.java)
    /**
     * This is built from retrofitEvent, so bookmarks go to that instance's base URL and not to the
     * content one.
     */
    private val event = retrofitEvent.create(EventApi::class.java)
    /**
     * Parses the error body of a failed response into ContentPurchaseErrorModel using the main
     * Retrofit instance's converters, looked up with no annotations.
     */
    val purchaseErrorConverter: Converter<ResponseBody, ContentPurchaseErrorModel> =
        retrofit.responseBodyConverter(ContentPurchaseErrorModel::class.java, arrayOf())

    suspend fun setBookmark(requestBody: RequestBody): Response<Boolean> = event.setBookmark(jwt(), requestBody)

    suspend fun getRegisterToken(register: RegisterRequest): Response<RegisterResponseModel> =
        prmApi.register(jwt(), register)

    suspend fun getContent(id: String, type: String): Response<DetailResponse> = api.getContent(jwt(), id, type)

    suspend fun getSerie(id: String): Response<SerieResponse> = api.getSerie(jwt(), id)

    suspend fun getSeason(id: String): Response<SeasonResponse> = api.getSeason(jwt(), id)

    /**
     * The id, type and price are bundled into a PurchaseParams and sent as a single request
     * argument.
     */
    suspend fun purchaseContent(id: String, type: String, price: Float): Response<List<ContentModel.Resource>> =
        api.purchase(jwt(), PurchaseParams(id, type, price))

    suspend fun getChannels(): Response<List<ContentChannelResponse>> = api.getChannels(jwt())

    suspend fun getBinge(id: String): Response<BingeResponse> = api.getBinge(jwt(), id)

    suspend fun getChannelContent(
        channelId: Long,
        size: Int,
        dateFrom: Long,
        dateTo: Long
    ): Response<List<List<ContentModelLegacy>>> =
        api.getChannelContent(jwt(), channelId, size, dateFrom, dateTo)
}
