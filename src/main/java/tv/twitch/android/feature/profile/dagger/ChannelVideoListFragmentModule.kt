/*
 * Supplies dependencies for ChannelVideoListFragment, mostly from its arguments. The channel is
 * read straight from the fragment's arguments, while the game id and videos context come from the
 * Bundle returned by provideArgs. The channel and a section header string feed into a
 * VideoListTracker.
 */
package tv.twitch.android.feature.profile.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.feature.profile.ChannelVideoListFragment
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.ProfileTrackerHelper
import tv.twitch.android.shared.videos.list.VideoListPresenter
import tv.twitch.android.shared.videos.list.VideoListTracker
import tv.twitch.android.util.IntentExtras

@Module
class ChannelVideoListFragmentModule {

    @Provides
    fun provideArgs(fragment: ChannelVideoListFragment): Bundle {
        return fragment.arguments ?: Bundle()
    }

    @Provides
    fun provideChannelInfo(fragment: ChannelVideoListFragment): ChannelInfo {
        // Reads the fragment's arguments directly instead of the provided Bundle. A missing
        // "channelInfo" key or missing arguments throws IllegalStateException.
        return fragment.arguments?.getParcelable<ChannelInfo>("channelInfo")
            ?: throw IllegalStateException("ChannelInfo must be non-null")
    }

    @Provides
    @Named(IntentExtras.StringGameId)
    fun provideGameId(arguments: Bundle): String? {
        // Null when "gameId" is absent. Because provideArgs substitutes an empty Bundle, this also
        // gives null when the fragment has no arguments.
        return arguments.getString("gameId")
    }

    @Provides
    @Named(IntentExtras.StringGameName)
    fun provideGameName(): String? {
        return null
    }

    @Provides
    fun provideVideosContext(arguments: Bundle): VideoListPresenter.VideosContext {
        // Only an explicit true under "fromProfileHome" selects CHANNEL_BY_GAME; a missing key
        // falls back to CHANNEL.
        return if (arguments.getBoolean("fromProfileHome", false)) {
            VideoListPresenter.VideosContext.CHANNEL_BY_GAME
        } else VideoListPresenter.VideosContext.CHANNEL
    }

    @Provides
    fun provideVideoListTracker(
        @Named(IntentExtras.VodSectionHeader) header: String,
        channel: ChannelInfo,
        profileTrackerHelper: ProfileTrackerHelper,
        pageViewTracker: PageViewTracker,
    ): VideoListTracker {
        // The tracker combines the channel's screen name, the fixed "profile_videos" sub-screen,
        // the channel id and the injected section header.
        val trackingScreenName = profileTrackerHelper.getScreenName(channel.id)

        return VideoListTracker(
            trackingScreenName,
            SUBSCREEN_NAME,
            channel.id,
            header,
            pageViewTracker,
        )
    }

    companion object {
        private const val SUBSCREEN_NAME = "profile_videos"
    }
}
