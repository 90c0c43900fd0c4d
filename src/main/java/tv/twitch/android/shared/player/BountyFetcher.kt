/*
 * Wraps the bounty tracking-URL request with an in-flight guard, so an overlapping call gets an
 * empty Maybe instead of a second request. The flag is cleared in doFinally after success, error
 * or disposal.
 */
package tv.twitch.android.shared.player

import io.reactivex.Maybe

import javax.inject.Inject

import tv.twitch.android.core.fetchers.BaseFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.privacy.VendorConsent
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.api.pub.player.BountyApi

class BountyFetcher @Inject constructor(
    private val bountyApi: BountyApi
) : BaseFetcher<String, BountyApi.TrackingData>(RefreshPolicy.createAlwaysRefresh()) {
    /**
     * This is a single fixed key, so requests for every stream share one in-flight flag.
     */
    private val TRACKING_URLS = "tracking_urls"

    fun getTrackingUrls(streamModel: StreamModel, vendorConsent: VendorConsent): Maybe<List<BountyApi.TrackingData>> {
        return if (isRequestInFlight(TRACKING_URLS)) {
            Maybe.empty()
        } else {
            setRequestInFlight(TRACKING_URLS, true)
            bountyApi.getTrackingUrls(streamModel, vendorConsent)
                .toMaybe()
                .doFinally {
                    setRequestInFlight(TRACKING_URLS, false)
                }
        }
    }
}
