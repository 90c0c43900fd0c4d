package tv.twitch.android.provider.chat

/**
 * Whether ads may play on a channel the user reached through a raid.
 */
interface IRaidsAdsPolicy {
    fun adPlaybackAllowed(channelId: Int): Boolean
}
