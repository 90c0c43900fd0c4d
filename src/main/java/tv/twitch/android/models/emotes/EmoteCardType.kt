package tv.twitch.android.models.emotes

import tv.twitch.android.models.subscriptions.SubscriptionProductTier

/**
 * What an emote card shows about how an emote is obtained: channel emotes (bits, subscriber,
 * follower or a deactivated one) or generic ones.
 */
sealed class EmoteCardType {

    sealed class ChannelEmoteCardType : EmoteCardType() {
        data class Bits(val bitsTierEmoteUsageStatus: BitsTierEmoteUsageStatus) : ChannelEmoteCardType()

        data class Subscriber(override val tier: SubscriptionProductTier) :
            ChannelEmoteCardType(), ChannelEmoteCardTypeWithTier

        data class Follower(override val tier: SubscriptionProductTier) :
            ChannelEmoteCardType(), ChannelEmoteCardTypeWithTier

        object Deactivated : ChannelEmoteCardType()
    }

    sealed class GenericEmoteCardType : EmoteCardType() {
        object Global : GenericEmoteCardType()

        data class Prime(val hasPrime: Boolean) : GenericEmoteCardType()

        object Turbo : GenericEmoteCardType()

        object LimitedTime : GenericEmoteCardType()

        object ChannelPoints : GenericEmoteCardType()
    }
}
