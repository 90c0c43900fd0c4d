package tv.twitch.android.core.adapters

/**
 * An adapter item that shows a channel.
 */
interface ChannelIdProvider {
    val channelId: Int
}
