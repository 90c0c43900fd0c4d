/*
 * Fetches a stream's tracking entries given vendor consent, and fires one URL as a Completable.
 */
package tv.twitch.android.shared.api.pub.player

import io.reactivex.Completable
import io.reactivex.Single
import tv.twitch.android.models.privacy.VendorConsent
import tv.twitch.android.models.streams.StreamModel

interface BountyApi {
    fun getTrackingUrls(stream: StreamModel, consent: VendorConsent): Single<List<TrackingData>>
    fun fireTrackingUrl(url: String): Completable

    class TrackingData(
        val origin: String,
        val service: String,
        val type: String,
        val url: String,
        val minTimeWatchedForBountyCompletion: Int
    ) {
        /**
         * Origin "x" with threshold 30 gives "x30", so entries matching in both share an id.
         */
        val id: String = origin + minTimeWatchedForBountyCompletion
    }
}
