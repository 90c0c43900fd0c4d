package tv.twitch.android.shared.videos.list

import android.os.Bundle
import javax.inject.Named
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.analytics.PageViewTracker

class GameVideoListFragmentModule {

    /**
     * Missing arguments yield an empty Bundle instead of null.
     */
    fun provideArgs(fragment: GameVideoListFragment) = fragment.arguments ?: Bundle()

    /**
     * Throws if the "game" argument is absent, so the fragment must be created with it.
     */
    @Named
    fun provideGameName(fragment: GameVideoListFragment): String =
        fragment.arguments?.getString("game") ?: throw IllegalStateException("Game name must be non-null")

    /**
     * No game id is supplied here; it is always null.
     */
    @Named
    fun provideGameId(): String? = null

    fun provideVideosContext() = VideoListPresenter.VideosContext.GAME

    fun provideChannelInfo(): ChannelInfo? = null

    fun provideVideoListTracker(@Named header: String, @Named game: String, pageViewTracker: PageViewTracker): VideoListTracker {
        return VideoListTracker("browse_game", "browse_videos", game, header, pageViewTracker)
    }

    companion object
}
