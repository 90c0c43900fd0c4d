/*
 * Provides the about tab's dependencies: the optional channel info from the arguments, the view
 * model shared through the parent fragment, and a fixed "profile_about" screen name.
 */
package tv.twitch.android.feature.profile.dagger

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.feature.profile.ProfileFragmentsViewModel
import tv.twitch.android.feature.profile.about.ProfileInfoFragment
import tv.twitch.android.models.channel.ChannelInfo

@Module
class ProfileInfoFragmentModule {

    @Provides
    fun provideArgs(fragment: ProfileInfoFragment): Bundle {
        return fragment.arguments ?: Bundle()
    }

    @Provides
    fun provideChannelInfo(args: Bundle): ChannelInfo? {
        // Nullable, so a missing "channelInfo" does not fail graph construction, unlike the home
        // module.
        return args.getParcelable("channelInfo")
    }

    @Provides
    fun provideProfileViewModel(
        fragment: ProfileInfoFragment,
    ): ProfileFragmentsViewModel {
        // Shares the ProfileFragmentsViewModel held by the parent fragment.
        return ViewModelProvider(fragment.requireParentFragment())
            .get(ProfileFragmentsViewModel::class.java)
    }

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(): String = "profile_about"
}
