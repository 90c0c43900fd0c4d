/*
 * Wraps a Retrofit service with three calls used for Amazon subscription purchases: a channel's
 * product info, the user's promotions for given product ids, and a request that starts a purchase
 * and returns a web view purchase URL response. Each public method passes its arguments straight
 * to the matching service method and returns that Single unchanged.
 */
package tv.twitch.android.shared.subscriptions.api

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import tv.twitch.android.shared.subscriptions.models.gifts.PromotionModel
import tv.twitch.android.shared.subscriptions.models.web.ChannelInfoModel
import tv.twitch.android.shared.subscriptions.models.web.WebViewSubscriptionPurchaseUrlResponse

@Singleton
class LegacyAmazonSubscriptionApi  @Inject constructor(
    private val service: AmazonSubscriptionService){

    fun getChannelProductInfo(channelName: String) = service.getChannelProductInfo(channelName)
    fun getPromotions(userId: Int, productIds: String?) = service.getPromotions(userId, productIds)
    fun getPurchaseInfo(productName: String, userId: Int) = service.getPurchaseInfo(productName, userId)

    companion object

    interface AmazonSubscriptionService {
        @GET("/api/channels/{channel_name}/product")
        fun getChannelProductInfo(@Path("channel_name") channelName: String): Single<ChannelInfoModel>

        /**
         * The Accept header selects the v5 JSON format of the kraken endpoint; productIds is sent
         * as already encoded, so Retrofit does not escape it.
         */
        @Headers("Accept: application/vnd.twitchtv.v5+json")
        @GET("/kraken/users/{user_id}/promotions")
        fun getPromotions(@Path("user_id") userId: Int,
                          @Query(value = "product_ids", encoded = true) productIds: String?): Single<Map<String, PromotionModel>>

        /**
         * This POST has no body, and platform=android is fixed in the URL template.
         */
        @Headers("Accept: application/vnd.twitchtv.v5+json")
        @POST("/kraken/checkout/users/{user_id}/products/{product_name}/purchase/initiate?platform=android")
        fun getPurchaseInfo(@Path("product_name") productName: String,
                            @Path("user_id") userId: Int): Single<WebViewSubscriptionPurchaseUrlResponse>
    }
}
