/*
 * Declares two calls that show video lists: one for a game by name, and one for a channel with an
 * optional game id. Both take a content type, layout tag, header and nullable play arguments.
 */
package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.channel.ChannelInfo

interface VideoRouter {
    fun showVideoListForGames(
        activity: FragmentActivity,
        contentType: String,
        layoutTag: String,
        header: String,
        gameName: String,
        playArgs: VideoPlayArgBundle?
    )

    fun showVideoListForChannel(
        activity: FragmentActivity,
        contentType: String,
        layoutTag: String,
        header: String,
        channelInfo: ChannelInfo,
        gameId: String?,
        playArgs: VideoPlayArgBundle?
    )
}
