/*
 * Exposes ProfileLoadingFragment's arguments as named values. The values are a channel id, a
 * channel name and a clip id, plus a fixed "profile" screen name. A missing arguments Bundle is
 * replaced by an empty one, so each value falls back to its default.
 */
package tv.twitch.android.feature.profile.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.feature.profile.ProfileLoadingFragment
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.util.IntentExtras

@Module
class ProfileLoadingFragmentModule {
    @Provides
    fun provideArgs(fragment: ProfileLoadingFragment): Bundle {
        return fragment.arguments ?: Bundle()
    }

    @Named(IntentExtras.IntegerChannelId)
    @Provides
    fun provideChannelId(args: Bundle): Int {
        // Gives -1 when "channelId" is absent, including when the fragment has no arguments.
        return args.getInt("channelId", -1)
    }

    @Named(IntentExtras.StringChannelName)
    @Provides
    fun provideChannelName(args: Bundle): String? {
        // Null when no channel name was passed. The same rule applies to the clip id below.
        return args.getString("channelName")
    }

    @Named(IntentExtras.StringClipId)
    @Provides
    fun provideClipId(args: Bundle): String? {
        return args.getString("clipId")
    }

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(): String = "profile"
}
