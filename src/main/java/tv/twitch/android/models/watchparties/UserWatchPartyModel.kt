package tv.twitch.android.models.watchparties

import tv.twitch.android.models.streams.StreamModel

/**
 * A user (channel) with its watch party and, when live, its stream.
 */
data class UserWatchPartyModel(
    val userId: Int,
    val userLogin: String,
    val result: WatchPartyResult?,
    val streamModel: StreamModel?
) {
    val watchParty: WatchPartyResult?
        get() = result
}
