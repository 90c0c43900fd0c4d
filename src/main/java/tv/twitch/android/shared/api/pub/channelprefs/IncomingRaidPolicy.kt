package tv.twitch.android.shared.api.pub.channelprefs

/**
 * Who may raid the channel: anyone, no one, or only the channel's network (friends, followed
 * channels and teammates).
 */
enum class IncomingRaidPolicy {
    AllowAll,
    Restricted,
    BlockAll
}
