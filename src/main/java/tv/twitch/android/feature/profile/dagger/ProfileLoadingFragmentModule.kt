package tv.twitch.android.feature.profile.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.feature.profile.ProfileLoadingFragment

@Module
class ProfileLoadingFragmentModule {
    @Provides
    fun provideArgs(fragment: ProfileLoadingFragment): Bundle {
        return fragment.arguments ?: Bundle()
    }

    @Named
    @Provides
    fun provideChannelId(args: Bundle): Int {
        // Returns -1 when "channelId" is absent.
        return args.getInt("channelId", -1)
    }

    @Named
    @Provides
    fun provideChannelName(args: Bundle): String? {
        // Returns null when "channelName" is absent.
        return args.getString("channelName")
    }

    @Named
    @Provides
    fun provideClipId(args: Bundle): String? {
        // Returns null when "clipId" is absent.
        return args.getString("clipId")
    }

    @Provides
    @Named
    fun provideScreenName(): String = "profile"
}
