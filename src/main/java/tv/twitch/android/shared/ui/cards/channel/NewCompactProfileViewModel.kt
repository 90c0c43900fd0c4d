/*
 * Holds an image, names and an optional view count for a compact profile.
 */
package tv.twitch.android.shared.ui.cards.channel

data class NewCompactProfileViewModel(
        val imageUrl: String,
        val displayName: String?,
        val channelName: String,
        val viewCount: Int?
)
