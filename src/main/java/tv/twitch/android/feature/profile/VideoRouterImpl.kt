/*
 * Implements VideoRouter by building a video list fragment with an argument bundle and swapping it
 * in as the default fragment under the given layout tag. A game list carries the game name, and a
 * channel list carries the ChannelInfo plus profile-home flags. Both bundles come from
 * createBundle, which layers the content-type flag and section header over the play args.
 */
package tv.twitch.android.feature.profile

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.analytics.toBundle
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.VideoRouter
import tv.twitch.android.shared.videos.list.GameVideoListFragment

class VideoRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter
) : VideoRouter {
    override fun showVideoListForGames(
        activity: FragmentActivity,
        contentType: String,
        layoutTag: String,
        header: String,
        gameName: String,
        playArgs: VideoPlayArgBundle?
    ) {
        // Game lists pass null for the channel, so no "channelInfo" key is written.
        val fragment = GameVideoListFragment().apply {
            arguments = createBundle(contentType, header, gameName, null, playArgs)
        }
        fragmentRouter.replaceDefaultFragment(activity, fragment, layoutTag)
    }

    override fun showVideoListForChannel(
        activity: FragmentActivity,
        contentType: String,
        layoutTag: String,
        header: String,
        channelInfo: ChannelInfo,
        gameId: String?,
        playArgs: VideoPlayArgBundle?
    ) {
        val fragment = ChannelVideoListFragment().apply {
            arguments = createBundle(contentType, header, null, channelInfo, playArgs).apply {
                // "fromProfileHome" is true exactly when gameId is non-null. "gameId" is written
                // in both cases and holds null when absent.
                putBoolean("fromProfileHome", gameId != null)
                putString("gameId", gameId)
            }
        }
        fragmentRouter.replaceDefaultFragment(activity, fragment, layoutTag)
    }

    /**
     * Adds the channel or game, the content type flag and the section header to the play args bundle.
     */
    private fun createBundle(
        contentType: String,
        sectionHeader: String,
        game: String?,
        channelInfo: ChannelInfo?,
        playArgs: VideoPlayArgBundle?
    ) = playArgs.toBundle().apply {
        // The channel and game keys are written only when their values are non-null, so readers
        // must handle missing keys.
        channelInfo?.run { putParcelable("channelInfo", this) }
        game?.run { putString("game", this) }
        // The content type itself becomes the key of a true flag. For example, contentType "x"
        // produces the entry "x" = true, not a "contentType" entry.
        putBoolean(contentType, true)
        putString("sectionHeader", sectionHeader)
    }
}
