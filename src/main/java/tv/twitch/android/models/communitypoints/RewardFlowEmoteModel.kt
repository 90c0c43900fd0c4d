package tv.twitch.android.models.communitypoints

/**
 * An emote reward being redeemed. A random unlock knows only the [emotes] it draws from; a chosen
 * emote also carries its url, token and id.
 */
data class RewardFlowEmoteModel(
    val channelId: String,
    val channelName: String,
    val reward: CommunityPointsReward,
    val transactionId: String,
    val emoteUrl: String? = null,
    val emoteToken: String? = null,
    val emoteId: String? = null,
    val emotes: List<EmoteVariant> = emptyList(),
    // Share of the cost given back when the chosen emote was already unlocked; set by whoever
    // builds that interstitial.
    val percentReturn: Int? = null
) {
    val availableEmotes: List<EmoteVariant>
        get() = emotes
}
