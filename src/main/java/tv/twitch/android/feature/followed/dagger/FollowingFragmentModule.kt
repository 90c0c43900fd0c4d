package tv.twitch.android.feature.followed.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.player.VideoRequestPlayerType

@Module
class FollowingFragmentModule {

    @Provides
    fun provideArgs(): Bundle {
        return Bundle()
    }

    @Provides
    fun provideVideoRequestPlayerType(): VideoRequestPlayerType {
        return VideoRequestPlayerType.AUTOPLAY
    }

    @Named
    @Provides
    fun provideIsFromDeepLink(arguments: Bundle): Boolean {
        return arguments.getBoolean("fromDeepLink")
    }

    @Named
    @Provides
    fun provideForceExoplayer(): Boolean {
        return false
    }

    @Named
    @Provides
    fun provideNielsenS2SEnabled(): Boolean {
        return false
    }

    @Named
    @Provides
    fun providePageName(): String {
        return "directory_following"
    }

    @Named
    @Provides
    fun provideScreenName(): String {
        return "following"
    }

    @Named
    @Provides
    fun provideScreenNameForFilterableContent(): String {
        return "following"
    }

    @Named
    @Provides
    fun provideSubScreenName(): String {
        return "followed"
    }

    companion object
}
