/*
 * Provides the profile home tab's dependencies from ProfileHomeFragment's arguments. The channel
 * info is required, while the play arguments and the deep-link flag are optional. Player settings
 * are fixed values, and the view model comes from the parent fragment so that it is shared with
 * sibling tabs.
 */
package tv.twitch.android.feature.profile.dagger

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.feature.profile.ProfileFragmentsViewModel
import tv.twitch.android.feature.profile.home.ProfileHomeFragment
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.player.VideoRequestPlayerType

@Module
class ProfileHomeFragmentModule {

    @Provides
    fun provideArgs(fragment: ProfileHomeFragment): Bundle {
        return fragment.arguments ?: Bundle()
    }

    @Provides
    fun provideChannelInfo(args: Bundle): ChannelInfo {
        // Throws IllegalStateException when "channelInfo" is missing, which includes the empty
        // Bundle used when the fragment has no arguments.
        return args.getParcelable<ChannelInfo>("channelInfo") ?: throw IllegalStateException("Trying to show a ProfileHomeFragment without an associated model")
    }

    @Provides
    fun provideVideoPlayArgsBundle(
        args: Bundle,
    ): VideoPlayArgBundle? {
        // Null when no play arguments were passed.
        return args.getParcelable(
            "parcelablevideoPlayArgsBundle",
        )
    }

    @Provides
    fun provideVideoRequestPlayerType(): VideoRequestPlayerType {
        // The home tab requests the AUTOPLAY player type, whereas the clips module uses CLIP.
        return VideoRequestPlayerType.AUTOPLAY
    }

    @Provides
    @Named("fromDeepLink")
    fun provideIsFromDeepLink(arguments: Bundle): Boolean {
        // getBoolean without a default gives false when "fromDeepLink" is absent.
        return arguments.getBoolean("fromDeepLink")
    }

    @Provides
    fun provideProfileViewModel(
        fragment: ProfileHomeFragment,
    ): ProfileFragmentsViewModel {
        // requireParentFragment throws when the fragment has no parent fragment. Otherwise the
        // view model instance is shared across that parent's children.
        return ViewModelProvider(fragment.requireParentFragment())
            .get(ProfileFragmentsViewModel::class.java)
    }

    @Provides
    @Named(ModelDependencyNames.ForceExoplayer)
    fun provideForceExoplayer(): Boolean = false

    @Provides
    @Named(ModelDependencyNames.NielsenS2SEnabled)
    fun provideNielsenS2SEnabled(): Boolean = false

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(): String = "profile"
}
