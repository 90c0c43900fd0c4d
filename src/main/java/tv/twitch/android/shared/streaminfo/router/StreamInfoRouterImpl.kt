/*
 * Opens the stream info dialog for a channel through the injected fragment router, tagged by the
 * channel name.
 */
package tv.twitch.android.shared.streaminfo.router

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.StreamInfoRouter
import tv.twitch.android.shared.streaminfo.StreamInfoFragment

class StreamInfoRouterImpl @Inject constructor(private val fragmentRouter: IFragmentRouter) : StreamInfoRouter {
    override fun showStreamInfo(activity: FragmentActivity, channelInfo: ChannelInfo, videoId: String?) {
        // The tag is built only from channelInfo.name, so calls for one channel with different
        // videoIds share the same tag.
        fragmentRouter.showDialogFragmentIfEmpty(activity, StreamInfoFragment.create(channelInfo, videoId), StreamInfoFragment.buildTag(channelInfo.name))
    }
}
