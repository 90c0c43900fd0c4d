package tv.twitch.android.models.bits

/**
 * The cheermotes that can be used in a channel.
 */
data class CheerInfoModel(val cheermotes: List<Cheermote>)
