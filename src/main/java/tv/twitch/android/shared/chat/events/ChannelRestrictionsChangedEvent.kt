/*
 * Defines a closed set of chat-restriction events, each carrying a channel id and a
 * ChatChannelRestrictions value. Besides an init event, each mode (subscriber-only,
 * followers-only, slow, R9K, emote-only, verified-only) has its own On and Off subclass. A
 * consumer can branch exhaustively with a `when` over the sealed type and still read the
 * restrictions object from any case through the shared base properties.
 */
package tv.twitch.android.shared.chat.events

import tv.twitch.chat.ChatChannelRestrictions

/**
 * The base constructor parameters are open so each data subclass overrides them with its own
 * properties. The generated equals, hashCode and copy of every subclass therefore include both
 * channelId and restrictions. Two events of different subclasses are never equal, even when they
 * hold the same values.
 */
sealed class ChannelRestrictionsChangedEvent(open val channelId: Int, open val restrictions: ChatChannelRestrictions) {
    /**
     * Unlike the On/Off pairs, this case names no single mode and only carries the restrictions
     * value as given.
     */
    data class ChatRestrictionInitEvent(
        override val channelId: Int,
        override val restrictions: ChatChannelRestrictions
    ) : ChannelRestrictionsChangedEvent(channelId, restrictions)

    data class SubscriberOnlyOnEvent(
        override val channelId: Int,
        override val restrictions: ChatChannelRestrictions
    ) : ChannelRestrictionsChangedEvent(channelId, restrictions)

    data class SubscriberOnlyOffEvent(
        override val channelId: Int,
        override val restrictions: ChatChannelRestrictions
    ) : ChannelRestrictionsChangedEvent(channelId, restrictions)

    data class FollowersOnlyOnEvent(
        override val channelId: Int,
        override val restrictions: ChatChannelRestrictions
    ) : ChannelRestrictionsChangedEvent(channelId, restrictions)

    data class FollowersOnlyOffEvent(
        override val channelId: Int,
        override val restrictions: ChatChannelRestrictions
    ) : ChannelRestrictionsChangedEvent(channelId, restrictions)

    data class SlowModeOnEvent(
        override val channelId: Int,
        override val restrictions: ChatChannelRestrictions
    ) : ChannelRestrictionsChangedEvent(channelId, restrictions)

    data class SlowModeOffEvent(
        override val channelId: Int,
        override val restrictions: ChatChannelRestrictions
    ) : ChannelRestrictionsChangedEvent(channelId, restrictions)

    data class R9KModeOnEvent(
        override val channelId: Int,
        override val restrictions: ChatChannelRestrictions
    ) : ChannelRestrictionsChangedEvent(channelId, restrictions)

    data class R9KModeOffEvent(
        override val channelId: Int,
        override val restrictions: ChatChannelRestrictions
    ) : ChannelRestrictionsChangedEvent(channelId, restrictions)

    data class EmoteOnlyOnEvent(
        override val channelId: Int,
        override val restrictions: ChatChannelRestrictions
    ) : ChannelRestrictionsChangedEvent(channelId, restrictions)

    data class EmoteOnlyOffEvent(
        override val channelId: Int,
        override val restrictions: ChatChannelRestrictions
    ) : ChannelRestrictionsChangedEvent(channelId, restrictions)

    data class VerifiedOnlyOnEvent(
        override val channelId: Int,
        override val restrictions: ChatChannelRestrictions
    ) : ChannelRestrictionsChangedEvent(channelId, restrictions)

    data class VerifiedOnlyOffEvent(
        override val channelId: Int,
        override val restrictions: ChatChannelRestrictions
    ) : ChannelRestrictionsChangedEvent(channelId, restrictions)
}
