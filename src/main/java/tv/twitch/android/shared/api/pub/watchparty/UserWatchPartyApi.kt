package tv.twitch.android.shared.api.pub.watchparty

import io.reactivex.Single

import tv.twitch.android.models.watchparties.UserWatchPartyModel
import tv.twitch.android.models.watchparties.WatchPartyPlaybackResponse

/**
 * API for fetching a user's watch party and its playback token.
 */
interface UserWatchPartyApi {
    fun getUserWatchParty(userId: Int): Single<UserWatchPartyModel>
    /**
     * The watch party id is an Int but the channel id is a String.
     */
    fun getPlaybackToken(watchPartyId: Int, channelId: String): Single<WatchPartyPlaybackResponse>
}
