/*
 * Configures the player stack for the background audio notification service by binding the types
 * it needs to fixed or absent values. Theatre-only features are turned off: picture-by-picture
 * state is pinned to Inactive, the player mode never changes, and there is no Chromecast helper or
 * client video ad manager. The ads presenter is chained so that StreamPlayerPresenter and
 * IAdPlayerPresenter both resolve to the AdsPlayerPresenter that Dagger supplies. The scoped
 * Bundle is the one value filled at run time, and the deep-link flag is read from it.
 */
package tv.twitch.android.feature.background.audio.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import tv.twitch.android.app.consumer.dagger.FragmentScope
import io.reactivex.Flowable
import javax.inject.Named
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.EmptyDataUpdater
import tv.twitch.android.core.data.source.StaticDataProvider
import tv.twitch.android.feature.background.audio.PlayerRemoteControlEventReceiver
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.shared.ads.AdsPlayerPresenter
import tv.twitch.android.shared.ads.VideoAdManager
import tv.twitch.android.shared.ads.pub.EmptyOmSdkIsLandscapeHelper
import tv.twitch.android.shared.ads.pub.OmSdkIsLandscapeHelper
import tv.twitch.android.shared.chromecast.ChromecastHelper
import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.PbypTheatreState

@Module
class BackgroundAudioNotificationServiceModule {

    /**
     * One per service: the service copies its start intent's extras into it, and the player's
     * tracker reads them (the playback session the theatre hands on).
     */
    @FragmentScope
    @Provides
    fun provideArgs(): Bundle {
        return Bundle()
    }

    @Provides
    fun providePlayerRemoteControlEventReceiver(): PlayerRemoteControlEventReceiver {
        return PlayerRemoteControlEventReceiver()
    }

    @Provides
    fun provideVideoRequestPlayerType(): VideoRequestPlayerType {
        return VideoRequestPlayerType.BACKGROUND_AUDIO
    }

    @Provides
    @Named("fromDeepLink")
    fun provideIsFromDeepLink(arguments: Bundle): Boolean {
        // Read from the scoped Bundle when the flag is requested, so the extras must already be
        // copied in; an absent key gives false.
        return arguments.getBoolean("fromDeepLink")
    }

    @Provides
    fun providePbypTheatreStateProvider(): DataProvider<PbypTheatreState> {
        // Picture-by-picture is always reported as Inactive in this service.
        return StaticDataProvider(PbypTheatreState.Inactive)
    }

    @Provides
    fun providePbypTheatreStateUpdater(): DataUpdater<PbypTheatreState> {
        // Writes of picture-by-picture state made through this binding do not change the static
        // Inactive value above.
        return EmptyDataUpdater()
    }

    @Provides
    fun providePlayerModeProvider(): PlayerModeProvider {
        // Background audio always runs in audio-only mode and never changes it
        return object : PlayerModeProvider {
            override fun playerModeObserver(): Flowable<PlayerMode> {
                // Flowable.empty() completes without emitting, so subscribers never see a mode
                // change and getActivePlayerMode is the only source of the mode.
                return Flowable.empty()
            }

            override fun getActivePlayerMode(): PlayerMode = PlayerMode.AUDIO_AND_CHAT
        }
    }

    @Provides
    fun provideOmSdkIsLandscapeHelper(theatreHelper: EmptyOmSdkIsLandscapeHelper): OmSdkIsLandscapeHelper {
        // Uses the Empty implementation of the landscape helper in place of a theatre-backed one.
        return theatreHelper
    }

    @Provides
    @Named(ModelDependencyNames.ForceExoplayer)
    fun provideForceExoplayer(): Boolean {
        return false
    }

    @Provides
    fun provideStreamPlayerPresenter(@Named("backgroundAudioAdsPlayerPresenter") adsPlayerPresenter: AdsPlayerPresenter): StreamPlayerPresenter {
        // Takes the named binding below, which simply re-exposes the unqualified
        // AdsPlayerPresenter, so this presenter plays the stream.
        return adsPlayerPresenter
    }

    @Provides
    fun provideIAdPlayerPresenter(streamPlayerPresenter: StreamPlayerPresenter): IAdPlayerPresenter {
        // Reuses the StreamPlayerPresenter binding, so ad and stream playback go through one
        // AdsPlayerPresenter.
        return streamPlayerPresenter
    }

    @Provides
    @Named("backgroundAudioAdsPlayerPresenter")
    fun provideAdsPlayerPresenter(adsPlayerPresenter: AdsPlayerPresenter): AdsPlayerPresenter {
        return adsPlayerPresenter
    }

    @Provides
    fun provideChromecastHelper(): ChromecastHelper? {
        // Declared nullable and always null, so consumers must handle having no Chromecast helper
        // here.
        return null
    }

    @Provides
    @Named("client")
    fun provideVideoAdManager(): VideoAdManager? {
        // No client-side video ad manager is supplied for background audio.
        return null
    }

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(): String {
        // Screen name under which this player is identified in the graph's dependencies.
        return "background_audio"
    }

    @Provides
    @Named(ModelDependencyNames.NielsenS2SEnabled)
    fun provideNielsenS2SEnabled(): Boolean {
        return false
    }
}
