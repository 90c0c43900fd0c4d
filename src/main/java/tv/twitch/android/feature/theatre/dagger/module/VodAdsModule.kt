package tv.twitch.android.feature.theatre.dagger.module

import dagger.Module
import dagger.Provides

import tv.twitch.android.shared.audio.ads.AudioAdsPresenter
import tv.twitch.android.util.Optional

/**
 *This module provides an empty Optional for the AudioAdsPresenter.
 */
@Module
class VodAdsModule {

    /**
     * VODs never get audio ads, so consumers must handle the empty Optional.
     */
    @Provides
    fun provideOptionalAudioAdsPresenter(): Optional<AudioAdsPresenter> = Optional.empty()
}
