package tv.twitch.android.shared.chat.messageinput.chatrestrictions

import tv.twitch.android.models.ResourceRestriction
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.chat.ChatVerificationOptions

/**
 * What restricts the viewer's chat input in the current channel. One instance is filled in as the
 * channel's restrictions, the stream and the viewer's follow/subscription state arrive.
 */
class ChatRestrictionsState(
    var channelInfo: ChannelInfo? = null,
    var canWatchStream: Boolean? = null,
    var channelRestriction: ResourceRestriction? = null,
    var verificationRequired: Boolean = false,
    var followRequired: Boolean = false,
    /** In minutes. */
    var requiredFollowDuration: Long = 0,
    var emoteOnly: Boolean = false,
    /** In seconds. */
    var slowModeDuration: Long = 0,
    var subscriptionRequired: Boolean = false,
    var potentialChatRestrictionReasons: List<String> = emptyList(),
    var channelChatVerificationOptions: ChatVerificationOptions? = null,
    var firstTimeChatter: Boolean = false,
    var userIsFollowing: Boolean = false,
    /** When the viewer followed, in milliseconds since the epoch. */
    var followedAt: Long = 0,
    var userIsVerified: Boolean = false,
    /** When the viewer's account was made, in milliseconds since the epoch. */
    var createdAt: Long = 0,
    var userIsSubscribed: Boolean = false,
    var userIsMod: Boolean = false,
    var userIsVip: Boolean = false,
    var subscriptionEligible: Boolean = false
)
