/*
 * Declares one call that shows a channel's stream info; the video id is nullable.
 */
package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.channel.ChannelInfo

interface StreamInfoRouter {
    fun showStreamInfo(activity: FragmentActivity, channelInfo: ChannelInfo, videoId: String?)
}
