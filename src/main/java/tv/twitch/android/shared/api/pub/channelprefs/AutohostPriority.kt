package tv.twitch.android.shared.api.pub.channelprefs

/**
 * Whether autohosting picks channels in the order of the hosting list or at random.
 */
enum class AutohostPriority {
    Ordered,
    Random
}
