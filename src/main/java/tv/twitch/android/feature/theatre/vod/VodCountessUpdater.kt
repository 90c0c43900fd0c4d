package tv.twitch.android.feature.theatre.vod

import tv.twitch.android.network.retrofit.ApiCallback
import tv.twitch.android.network.retrofit.ErrorResponse
import tv.twitch.android.shared.api.pub.IVodApi
import tv.twitch.android.shared.stream.pubsub.model.WatchPartyVodUpdate
import tv.twitch.android.util.StringUtils
import javax.inject.Inject

/**
 * Increments the view count of VODs announced by watch party updates.
 *
 * This updater ensures the same VOD is not counted again right after a successful increment.
 */
class VodCountessUpdater @Inject constructor(
    private val vodApi: IVodApi
) {
    private var mostRecentlyBroadcastVodId: String? = null

    fun incrementViewCount(update: WatchPartyVodUpdate) {
        // Only the last successful ID is kept, so back-to-back repeats are skipped, but A, B, A
        // increments A twice.
        if (StringUtils.equals(mostRecentlyBroadcastVodId, update.vodId)) return

        vodApi.incrementViewCount(
            update.vodId,
            update.incrementUrl,
            object : ApiCallback<Void> {
                override fun onRequestSucceeded(response: Void?) {
                    // Cache the VOD to prevent rebroadcasting
                    mostRecentlyBroadcastVodId = update.vodId
                }

                // Leaving the cached ID unchanged lets the next update for this VOD try again.
                override fun onRequestFailed(errorResponse: ErrorResponse) {
                    // Do not update the most recently broadcast VOD ID
                }
            }
        )
    }
}
