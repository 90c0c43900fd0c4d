/*
 * Wires the profile clips tab around ProfileClipsFeedListFragment and its arguments Bundle. The
 * channel is optional, the view model is shared through the parent fragment, and the generic clips
 * tracker is bound to the profile-specific one. The screen name is fixed.
 */
package tv.twitch.android.feature.profile.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.core.fragments.FragmentDelegate
import tv.twitch.android.feature.profile.ProfileClipsFeedListFragment
import tv.twitch.android.feature.profile.ProfileClipsFeedListTracker
import tv.twitch.android.feature.profile.ProfileFragmentsViewModel
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.clips.list.ClipsFeedListTracker
import androidx.lifecycle.ViewModelProvider

@Module
class ProfileClipsFeedListFragmentModule {

    @Provides
    fun provideArgs(fragment: ProfileClipsFeedListFragment): Bundle {
        return fragment.arguments ?: Bundle()
    }

    @Provides
    fun provideFragmentDelegate(fragment: ProfileClipsFeedListFragment): FragmentDelegate {
        // Wraps this fragment in a new FragmentDelegate on each injection.
        return FragmentDelegate(fragment)
    }

    @Provides
    fun provideChannelInfo(args: Bundle): ChannelInfo? {
        // Nullable: a missing "clips_tracker_channel_info" entry gives null rather than failing.
        return args.getParcelable("clips_tracker_channel_info")
    }

    @Provides
    fun provideProfileViewModel(
        fragment: ProfileClipsFeedListFragment,
    ): ProfileFragmentsViewModel {
        // Shares the parent fragment's ProfileFragmentsViewModel with the other profile tabs. This
        // throws if the fragment has no parent fragment.
        return ViewModelProvider(fragment.requireParentFragment())
            .get(ProfileFragmentsViewModel::class.java)
    }

    @Provides
    @Named(IntentExtras.StringGameName)
    fun provideGameName(): String? = null

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(): String = "profile_other"

    /**
     * Anything injecting ClipsFeedListTracker receives the ProfileClipsFeedListTracker instance.
     */
    @Provides
    fun provideClipsFeedListTracker(
        profileClipsFeedListTracker: ProfileClipsFeedListTracker,
    ): ClipsFeedListTracker {
        return profileClipsFeedListTracker
    }
}
