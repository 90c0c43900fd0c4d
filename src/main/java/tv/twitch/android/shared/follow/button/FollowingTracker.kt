/*
 * Sends follow and unfollow analytics events. Channel events share one property map built from
 * FollowProperties, while game events use a smaller hand-built map whose event name depends on a
 * boolean flag.
 */
package tv.twitch.android.shared.follow.button

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker

class FollowingTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {
    /**
     * Keys are the analytics property names, "logged_in" is always true here, and nullable
     * properties are passed through as null values.
     */
    private fun createCommonFollowChannelProperties(properties: FollowProperties): Map<String, Any?> = mapOf(
        Pair("channel", properties.channelName),
        Pair("channel_id", properties.channelId),
        Pair("channel_game", properties.channelGame),
        Pair("follow_count", properties.followCount),
        Pair("host_channel", properties.hostChannelName),
        Pair("host_channel_id", properties.hostChannelId),
        Pair("logged_in", true),
        Pair("partner", properties.isPartner),
        Pair("player", properties.player),
        Pair("screen_name", properties.screenName),
        Pair("source", properties.source.trackingString),
        Pair("vod_id", properties.vodId),
        Pair("vod_type", properties.vodType),
        Pair("content_type", properties.contentType),
        Pair("channel_state", properties.channelState)
    )

    fun followChannel(properties: FollowProperties) {
        analyticsTracker.trackEvent("follow", createCommonFollowChannelProperties(properties))
    }

    fun unfollowChannel(properties: FollowProperties) {
        analyticsTracker.trackEvent("unfollow", createCommonFollowChannelProperties(properties))
    }

    fun followGame(game: String, location: FollowLocation, username: String?) {
        followUnfollowGame(game, location, username, true)
    }

    fun unfollowGame(game: String, location: FollowLocation, username: String?) {
        followUnfollowGame(game, location, username, false)
    }

    /**
     * Both public game methods route here, so follow and unfollow send the same keys and differ
     * only in event name.
     */
    private fun followUnfollowGame(game: String, location: FollowLocation, username: String?, isFollowing: Boolean) {
        val map = HashMap<String, Any?>()
        map["game"] = game
        // "src" is fixed to "directory" whatever location is passed; the location is recorded
        // separately under "location".
        map["src"] = "directory"
        map["login"] = username
        map["location"] = location.trackingString
        val event = if (isFollowing) "follow-game" else "unfollow-game"
        analyticsTracker.trackEvent(event, map)
    }

}
