/*
 * Supplies the player and screen settings that are the same across esports screens: an autoplay
 * request type, no forced ExoPlayer, Nielsen S2S turned off, the screen name "esports_directory"
 * and no sub-screen name. Only the video-play arguments depend on the Bundle, which each screen
 * module supplies.
 */
package tv.twitch.android.feature.esports.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.player.VideoRequestPlayerType

@Module
class EsportsCoreModule {
    /**
     * The return type is nullable, so a Bundle without "parcelablevideoPlayArgsBundle" yields null
     * instead of throwing the way the screen modules' required arguments do.
     */
    @Provides
    fun provideVideoPlayArgsBundle(
        args: Bundle
    ): VideoPlayArgBundle? = args.getParcelable("parcelablevideoPlayArgsBundle")

    @Provides
    fun provideVideoRequestPlayerType(): VideoRequestPlayerType {
        return VideoRequestPlayerType.AUTOPLAY
    }

    @Named(ModelDependencyNames.ForceExoplayer)
    @Provides
    fun provideForceExoplayer(): Boolean {
        return false
    }

    @Named(ModelDependencyNames.NielsenS2SEnabled)
    @Provides
    fun provideNielsenS2SEnabled(): Boolean {
        return false
    }

    @Named(ModelDependencyNames.ScreenName)
    @Provides
    fun provideScreenName(): String {
        return "esports_directory"
    }

    /**
     * The screen modules bind Optional<String> under this same qualifier, but Dagger keys on the
     * type as well as the name, so this nullable String is a separate binding.
     */
    @Named(ModelDependencyNames.SubScreenName)
    @Provides
    fun provideSubScreenName(): String? {
        return null
    }
}
