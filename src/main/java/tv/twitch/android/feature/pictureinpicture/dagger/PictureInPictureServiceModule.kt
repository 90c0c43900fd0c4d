/*
 * Supplies fixed player settings for picture-in-picture playback. The player type and mode are
 * pinned to their picture-in-picture values, no Chromecast helper is given, ExoPlayer is not
 * forced, Nielsen S2S is on and the screen name is fixed. One scoped Bundle backs the fromDeepLink
 * flag, so the Bundle must be filled before that flag is first injected.
 */
package tv.twitch.android.feature.pictureinpicture.dagger

import android.os.Bundle
import dagger.Lazy
import dagger.Module
import dagger.Provides
import tv.twitch.android.app.consumer.dagger.FragmentScope
import io.reactivex.Flowable
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.shared.chromecast.ChromecastHelper
import tv.twitch.android.shared.player.presenters.IVodPlayerPresenter
import tv.twitch.android.shared.player.presenters.VodPlayerPresenter
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider

@Module
class PictureInPictureServiceModule {

    /**
     * One per service: the service copies its start intent's extras into it, and the player's
     * tracker reads them (the playback session the theatre hands on).
     */
    @FragmentScope
    @Provides
    fun provideArgs(): Bundle {
        return Bundle()
    }

    /**
     * With the Lazy wrapper, VodPlayerPresenter is built only when an IVodPlayerPresenter is
     * actually requested.
     */
    @Provides
    fun provideVodPlayerPresenter(vodPlayerPresenter: Lazy<VodPlayerPresenter>): IVodPlayerPresenter {
        return vodPlayerPresenter.get()
    }

    @Provides
    fun provideVideoRequestPlayerType(): VideoRequestPlayerType {
        return VideoRequestPlayerType.PIP
    }

    @Provides
    @Named("fromDeepLink")
    fun provideIsFromDeepLink(arguments: Bundle): Boolean {
        // getBoolean returns false when the key is absent, so an unfilled Bundle reads as not
        // coming from a deep link.
        return arguments.getBoolean("fromDeepLink")
    }

    @Provides
    fun providePlayerModeProvider(): PlayerModeProvider {
        // The mode never changes here, and the observer emits that single value once and then
        // completes.
        return object : PlayerModeProvider {
            override fun getActivePlayerMode(): PlayerMode {
                return PlayerMode.PICTURE_IN_PICTURE
            }

            override fun playerModeObserver(): Flowable<PlayerMode> {
                return Flowable.just(PlayerMode.PICTURE_IN_PICTURE)
            }
        }
    }

    /*
    Picture-in-Picture provides no Chromecast helper.
     */
    @Provides
    fun provideChromecastHelper(): ChromecastHelper? {
        return null
    }

    @Provides
    @Named(ModelDependencyNames.ForceExoplayer)
    fun provideForceExoplayer(): Boolean {
        return false
    }

    @Provides
    @Named(ModelDependencyNames.NielsenS2SEnabled)
    fun provideNielsenS2SEnabled(): Boolean {
        return true
    }

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(): String {
        return "picture_in_picture"
    }
}
