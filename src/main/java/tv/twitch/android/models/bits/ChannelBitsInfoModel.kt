package tv.twitch.android.models.bits

/**
 * A channel's cheering settings: whether cheering is on, and the fewest Bits a cheer, or a cheer
 * with an emote, may carry.
 */
data class ChannelBitsInfoModel(
    val isEligible: Boolean,
    val cheerMinimumBits: Int,
    val emoteMinimumBits: Int
) {
    companion object {
        fun eligible(cheerMinimumBits: Int, emoteMinimumBits: Int) =
            ChannelBitsInfoModel(true, cheerMinimumBits, emoteMinimumBits)

        fun ineligible() = ChannelBitsInfoModel(false, 0, 0)
    }
}
