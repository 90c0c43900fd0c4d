package tv.twitch.android.shared.api.pub.channelprefs

/**
 * Who may invite the channel to a squad stream: anyone, only its network, or no one.
 */
enum class SquadsInvitePolicy {
    AllowAll,
    Restricted,
    BlockAll
}
