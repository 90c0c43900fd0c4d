/*
 * Wraps the injected AudioAdsPresenter in a present Optional, so Optional consumers always receive
 * an audio ads presenter.
 */
package tv.twitch.android.feature.theatre.dagger.module

import dagger.Module
import dagger.Provides
import tv.twitch.android.shared.audio.ads.AudioAdsPresenter
import tv.twitch.android.util.Optional

@Module
class LiveAdsModule {
    @Provides
    fun provideOptionalAudioAdsPresenter(audioAdsPresenter: AudioAdsPresenter): Optional<AudioAdsPresenter> {
        return Optional.of(audioAdsPresenter)
    }
}
