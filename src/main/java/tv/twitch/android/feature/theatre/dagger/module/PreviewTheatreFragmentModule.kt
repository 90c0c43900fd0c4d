/*
 * Dagger module for the preview theatre screen. It reads the fragment's arguments, falling back to
 * an empty Bundle, to get the selected games and the deeplink-latency flag. It supplies the
 * PREVIEW_THEATRE_MODE player type, an EmptyDataUpdater for overlay events and no subscribe button
 * presenter. It also supplies two qualified false flags and a literal screen name.
 */
package tv.twitch.android.feature.theatre.dagger.module

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.EmptyDataUpdater
import tv.twitch.android.feature.theatre.preview.PreviewTheatreFragment
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent
import tv.twitch.android.util.Optional

@Module
class PreviewTheatreFragmentModule {
    @Provides
    fun provideBundle(fragment: PreviewTheatreFragment): Bundle {
        return fragment.getArguments() ?: Bundle()
    }

    @Provides
    @Named("ShouldTrackDeeplinkLatency")
    fun provideShouldTrackDeeplinkLatency(fragment: PreviewTheatreFragment): Boolean {
        return fragment.arguments?.getBoolean("trackDeeplinkLatency") ?: false
    }

    @Provides
    fun provideGamesList(args: Bundle): Array<String>? {
        // Null when the key is absent, so consumers of the games list must accept null.
        return args.getStringArray("OBSelectedGames")
    }

    @Provides
    fun providePlayerOverlaySubButtonPresenter(): Optional<SubscribeButtonPresenter> {
        return Optional.empty()
    }

    @Provides
    fun provideVideoRequestPlayerType(): VideoRequestPlayerType {
        return VideoRequestPlayerType.PREVIEW_THEATRE_MODE
    }

    @Provides
    fun providePlayerOverlayEventUpdater(): DataUpdater<RxPlayerOverlayEvent> {
        // The overlay event updater is an EmptyDataUpdater here, not a shared dispatcher.
        return EmptyDataUpdater()
    }

    @Provides
    @Named(ModelDependencyNames.ForceExoplayer)
    fun provideForceExoplayer(): Boolean {
        // Both qualified flags are fixed to false for the preview screen.
        return false
    }

    @Provides
    @Named(ModelDependencyNames.NielsenS2SEnabled)
    fun provideNielsenS2SEnabled(): Boolean {
        return false
    }

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(): String {
        // A literal screen name under the ModelDependencyNames.ScreenName qualifier, not the
        // TheatreModeTracker constant that the theatre modules use.
        return "onboarding_channel_surfing"
    }
}
