/*
 * Holds a stream's live flag and its title.
 */
package tv.twitch.android.shared.gueststar.network

data class GuestStarStreamMetadata(
    val isLive: Boolean,
    val streamTitle: String
)
