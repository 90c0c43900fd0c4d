/*
 * Bundles a channel's optional emote unlock progress with its emote products and prefix response.
 */
package tv.twitch.android.models.emotes

data class ChannelPrefsEmotesModel(
    val emotesUnlockModel: ChannelEmoteUnlockModel?,
    val userEmoteSubscriptionProductsModel: UserEmoteSubscriptionProductsModel,
    val emotesPrefixModel: SetEmotePrefixResponse
)
