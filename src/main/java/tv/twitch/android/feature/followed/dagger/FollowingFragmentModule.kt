/*
 * Supplies fixed Dagger bindings for the following screen: an empty argument Bundle, the autoplay
 * player type, two disabled player flags and constant page and screen names, each read through its
 * qualifier.
 */
package tv.twitch.android.feature.followed.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.player.VideoRequestPlayerType

@Module
class FollowingFragmentModule {

    @Provides
    fun provideArgs(): Bundle {
        // A new empty Bundle is built for each injection, so no arguments arrive through this
        // binding.
        return Bundle()
    }

    @Provides
    fun provideVideoRequestPlayerType(): VideoRequestPlayerType {
        return VideoRequestPlayerType.AUTOPLAY
    }

    @Named("fromDeepLink")
    @Provides
    fun provideIsFromDeepLink(arguments: Bundle): Boolean {
        // Bundle.getBoolean returns false when the key is missing, so with the empty Bundle from
        // provideArgs this resolves to false.
        return arguments.getBoolean("fromDeepLink")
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

    @Named(ModelDependencyNames.PageName)
    @Provides
    fun providePageName(): String {
        return "directory_following"
    }

    @Named(ModelDependencyNames.ScreenName)
    @Provides
    fun provideScreenName(): String {
        return "following"
    }

    @Named(ModelDependencyNames.ScreenNameForFilterableContent)
    @Provides
    fun provideScreenNameForFilterableContent(): String {
        // Holds the same value as the plain screen name, but the two are separate bindings and
        // must be changed separately.
        return "following"
    }

    @Named(ModelDependencyNames.SubScreenName)
    @Provides
    fun provideSubScreenName(): String {
        return "followed"
    }

    companion object
}
