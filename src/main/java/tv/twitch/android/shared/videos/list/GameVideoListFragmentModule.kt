/*
 * Dagger module supplying the bindings a GameVideoListFragment needs to show a game's videos. The
 * game name is read from the fragment's "game" argument and also goes into the tracker. Game id
 * and channel info are bound to null, and the list context is fixed to GAME.
 */
package tv.twitch.android.shared.videos.list

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.util.IntentExtras

@Module
class GameVideoListFragmentModule {

    /**
     * Falls back to an empty Bundle when the fragment has no arguments, so consumers never receive
     * null.
     */
    @Provides
    fun provideArgs(fragment: GameVideoListFragment) = fragment.arguments ?: Bundle()

    /**
     * Throws IllegalStateException when the arguments or their "game" entry are missing.
     */
    @Provides
    @Named(IntentExtras.StringGameName)
    fun provideGameName(fragment: GameVideoListFragment): String =
        fragment.arguments?.getString("game") ?: throw IllegalStateException("Game name must be non-null")

    @Provides
    @Named(IntentExtras.StringGameId)
    fun provideGameId(): String? = null

    @Provides
    fun provideVideosContext() = VideoListPresenter.VideosContext.GAME

    @Provides
    fun provideChannelInfo(): ChannelInfo? = null

    /**
     * The section header comes from another binding in the graph; this module supplies only the
     * game name.
     */
    @Provides
    fun provideVideoListTracker(@Named(IntentExtras.VodSectionHeader) header: String, @Named(IntentExtras.StringGameName) game: String, pageViewTracker: PageViewTracker): VideoListTracker {
        return VideoListTracker("browse_game", "browse_videos", game, header, pageViewTracker)
    }

    companion object
}
