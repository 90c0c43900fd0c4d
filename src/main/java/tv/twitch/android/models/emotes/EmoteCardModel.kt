/*
 * Every emote card exposes id, token, asset type and card type; the two subclasses narrow the card
 * type, so a generic card accepts only a GenericEmoteCardType and a channel card only a
 * ChannelEmoteCardType. As the class is sealed, a when over it needs no else branch.
 */
package tv.twitch.android.models.emotes

import tv.twitch.android.models.channel.ChannelModel

/**
 * The content of an emote card. Channel emotes also carry their channel and whether it is live.
 */
sealed class EmoteCardModel {
    abstract val emoteId: String
    abstract val emoteToken: String
    abstract val emoteAssetType: EmoteModelAssetType
    abstract val emoteCardType: EmoteCardType

    data class GenericEmoteCardModel(
        override val emoteId: String,
        override val emoteToken: String,
        override val emoteAssetType: EmoteModelAssetType,
        override val emoteCardType: EmoteCardType.GenericEmoteCardType
    ) : EmoteCardModel()

    data class ChannelEmoteCardModel(
        override val emoteId: String,
        override val emoteToken: String,
        override val emoteAssetType: EmoteModelAssetType,
        override val emoteCardType: EmoteCardType.ChannelEmoteCardType,
        val channelInfo: ChannelModel,
        val isChannelLive: Boolean
    ) : EmoteCardModel()
}
