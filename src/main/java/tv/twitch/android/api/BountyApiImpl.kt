/*
 * Fetches ad tracking pixels for a stream's channel through GraphQL, sending the viewer's
 * per-vendor consent flags with the query, and maps each pixel to a BountyApi.TrackingData. Firing
 * a pixel is a separate bare GET to the pixel's full URL through a small Retrofit service.
 */
package tv.twitch.android.api

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named

import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url

import tv.twitch.android.models.privacy.VendorConsent
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.player.BountyApi
import tv.twitch.gql.BountyQuery

class BountyApiImpl @Inject constructor(
        @Named("KrakenRetrofit") retrofit: Retrofit,
        private val graphQlService: GraphQlService
) : BountyApi {

    private interface BountyService {

        @GET
        fun trackUrl(@Url url: String): Completable
    }

    private val bountyService: BountyService = retrofit.create(BountyService::class.java)

    /**
     * The channel id is sent as a string, followed by five consent booleans taken from
     * vendorConsent in the order the query expects.
     */
    override fun getTrackingUrls(streamModel: StreamModel, vendorConsent: VendorConsent): Single<List<BountyApi.TrackingData>> {
        return graphQlService.singleForQuery(
                BountyQuery(
                        streamModel.channelId.toString(),
                        vendorConsent.amazonConsentStatus.isGiven,
                        vendorConsent.googleConsentStatus.isGiven,
                        vendorConsent.comscoreConsentStatus.isGiven,
                        vendorConsent.googleConsentStatus.isGiven,
                        vendorConsent.nielsenConsentStatus.isGiven
                ),
                { response ->
                    val pixels = response.user?.adProperties?.trackingPixels
                    // If the user, ad properties or pixel list is missing, the result is an empty
                    // list. A null origin becomes "", a null time offset becomes 0, and the type
                    // becomes its toString text.
                    pixels?.map {
                        BountyApi.TrackingData(
                                it.origin ?: "",
                                it.service,
                                it.type.toString(),
                                it.url,
                                it.timeOffsetSeconds ?: 0
                        )
                    } ?: listOf()
                },
                true
        )
    }

    /**
     * Passes the URL straight through without checking it, and adds no retry or error mapping.
     */
    override fun fireTrackingUrl(url: String): Completable {
        return bountyService.trackUrl(url)
    }
}
