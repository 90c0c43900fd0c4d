/*
 * Pairs a VideoQuality with the isCcEnabled flag as one value.
 */
package tv.twitch.android.shared.theatre.data.pub.model

data class PlayerConfiguration(
    val quality: VideoQuality,
    val isCcEnabled: Boolean
)
