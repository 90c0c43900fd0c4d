/*
 * Identifies one watch party session for tracking: its channel, state, party id and an optional
 * title id.
 */
package tv.twitch.android.feature.theatre.watchparty

import tv.twitch.android.models.watchparties.WatchPartyState

data class WatchPartiesSessionTrackingModel(
    val channelId: Int,
    val watchPartyState: WatchPartyState,
    val watchPartyId: String,
    val watchPartyTitleId: String?
)
