/*
 * Numeric channel id and display name of a multi-stream participant.
 */
package tv.twitch.android.models.multistream

data class MultiStreamMetadata(
    val channelId: Int,
    val displayName: String
)
