/*
 * Configures the creator mode stream preview player with its request type, no forced ExoPlayer,
 * Nielsen S2S turned off, a deep-link flag and the screen name.
 */
package tv.twitch.android.feature.creator.main.dagger

import android.os.Bundle

import dagger.Module
import dagger.Provides

import javax.inject.Named

import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.ModelDependencyNames

@Module
internal abstract class CreatorStreamPreviewModule {

    companion object {

        @Provides
        fun provideVideoRequestPlayerType() = VideoRequestPlayerType.CREATOR_MODE_PREVIEW

        @Provides
        @Named(ModelDependencyNames.ForceExoplayer)
        fun provideForceExoplayer() = false

        @Provides
        @Named(ModelDependencyNames.NielsenS2SEnabled)
        fun provideNielsenS2SEnabled() = false

        @Provides
        @Named("fromDeepLink")
        fun provideIsFromDeepLink(arguments: Bundle): Boolean {
            // Bundle.getBoolean returns false when the key is absent, so missing arguments mean
            // the screen was not opened from a deep link.
            return arguments.getBoolean("fromDeepLink")
        }

        @Provides
        @Named(ModelDependencyNames.ScreenName)
        fun provideScreenName(): String {
            // Matches the page view name that CreatorHomeTracker reports.
            return "creator_mode_home"
        }
    }
}
