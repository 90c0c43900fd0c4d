/*
 * Supplies Dagger bindings for live theatre playback: quality preferences scoped to
 * VideoType.LIVE, the Playable read from the arguments Bundle, ad switches driven by experiments,
 * and two fixed Boolean flags. The Playable provider needs a Bundle bound elsewhere in the graph
 * and fails as soon as its "stream" entry is missing.
 */
package tv.twitch.android.feature.theatre.dagger.module

import android.content.SharedPreferences
import android.os.Bundle

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Provider

import tv.twitch.android.feature.theatre.ads.allocation.ClientAdRequestAllocatorExperiment
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.Playable
import tv.twitch.android.shared.ads.MultiformatAdsExperiment
import tv.twitch.android.shared.ads.VideoAdManager
import tv.twitch.android.shared.player.VideoQualityPreferences
import tv.twitch.android.shared.player.VideoType

@Module
class BaseLiveTheatreModeModule {

    @Provides
    fun provideVideoQualityPreferences(
        @Named("VideoQualityPrefs") videoQualityPrefs: SharedPreferences
    ): VideoQualityPreferences = VideoQualityPreferences(videoQualityPrefs, VideoType.LIVE)

    /**
     * Throws IllegalArgumentException when the Bundle has no Playable under "stream", so building
     * anything that depends on Playable fails at injection time.
     */
    @Provides
    fun providePlayableModel(args: Bundle): Playable = args.getParcelable<Playable>("stream")
        ?: throw IllegalArgumentException("Trying to show a TheatreModeFragment without an associated model")

    @Provides
    @Named("disable_prerolls")
    fun provideShouldDisablePrerolls(multiformatAdsExperiment: MultiformatAdsExperiment): Boolean =
        multiformatAdsExperiment.shouldDisableClientSideLivePreroll()

    /**
     * Taking a Provider rather than a VideoAdManager defers construction, so no manager is created
     * when the experiment disables it.
     */
    @Provides
    @Named("client")
    fun provideVideoAdManager(
        videoAdManager: Provider<VideoAdManager>,
        clientAdRequestAllocatorExperiment: ClientAdRequestAllocatorExperiment
    ): VideoAdManager? = when {
        // In that case consumers of the "client" binding receive null and must handle its absence.
        clientAdRequestAllocatorExperiment.shouldDisableVideoAdManager() -> null
        else -> videoAdManager.get()
    }

    @Provides
    @Named("forceExoplayer")
    fun provideForceExoplayer(): Boolean = false

    @Provides
    @Named(ModelDependencyNames.NielsenS2SEnabled)
    fun provideNielsenS2SEnabled(): Boolean = true
}
