/*
 * Dagger module for the profile view pager fragment, turning its argument Bundle into flags, a
 * ProfileViewPagerBundle and UI helpers. ProfileResponseModel is not read from the Bundle directly
 * but taken from the ProfileViewPagerBundle, so a missing model fails as soon as either is
 * requested. The view model is scoped to this fragment itself, and the pager presenter builds its
 * pages in this fragment's child fragment manager. Child fragments that look up the view model
 * through their parent, as the schedule module does, receive this same instance.
 */
package tv.twitch.android.feature.profile.dagger

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.core.pager.TabbedPagerPresenter
import tv.twitch.android.feature.profile.ProfileFragmentsViewModel
import tv.twitch.android.feature.profile.ProfilePagerProvider
import tv.twitch.android.feature.profile.ProfileScope
import tv.twitch.android.feature.profile.ProfileViewPagerBundle
import tv.twitch.android.feature.profile.ProfileViewPagerFragment
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.profile.ProfileResponseModel
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.moderation.BottomSheetModerationViewDelegate

@Module
class ProfileViewPagerFragmentModule {

    @Provides
    fun provideArgs(fragment: ProfileViewPagerFragment): Bundle {
        return fragment.arguments ?: Bundle()
    }

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(): String {
        return "profile_other"
    }

    @Provides
    @Named("safetyReport")
    fun provideSafetyReport(args: Bundle): Boolean {
        // An absent key yields false.
        return (args.getBoolean("safetyReport", false))
    }

    @Provides
    @Named("forceCollapseActionBar")
    fun provideForceCollapseActionBar(args: Bundle): Boolean {
        // The Bundle key is "collapseActionBar", not the binding name "forceCollapseActionBar", so
        // callers must use this key when building the arguments.
        return (args.getBoolean("collapseActionBar", false))
    }

    @Provides
    fun provideProfileViewPagerBundle(args: Bundle): ProfileViewPagerBundle {
        // An absent clip id stays null, and the content type is null when missing too.
        val clipId = args.getString("clipId", null)
        val contentType = args.getString("contentType")
        // The profile response is the one required entry, and a missing value stops construction
        // with IllegalStateException.
        val profileResponseModel = args.getParcelable<ProfileResponseModel>("parcelableProfileResponseModel")
            ?: throw IllegalStateException("Trying to show a ProfileViewPagerFragment without an associated model")
        val profileScope = ProfileScope.fromString(args.getString("profileScope"))
        return ProfileViewPagerBundle(clipId, contentType, profileResponseModel, profileScope)
    }

    @Provides
    fun provideProfileResponseModel(profileViewPagerBundle: ProfileViewPagerBundle): ProfileResponseModel {
        // This comes from the bundle instead of re-reading the arguments, so both bindings share
        // one parsed object.
        return profileViewPagerBundle.profileResponse
    }

    @Provides
    fun provideBottomSheetBehaviorViewDelegate(layoutInflater: LayoutInflater): BottomSheetBehaviorViewDelegate {
        return BottomSheetBehaviorViewDelegate.inflate(layoutInflater)
    }

    @Provides
    fun provideBottomSheetModerationViewDelegate(layoutInflater: LayoutInflater): BottomSheetModerationViewDelegate {
        return BottomSheetModerationViewDelegate.create(layoutInflater)
    }

    @Provides
    fun provideVideoPlayArgsBundle(args: Bundle): VideoPlayArgBundle? {
        return args.getParcelable("parcelablevideoPlayArgsBundle")
    }

    @Provides
    fun provideProfileFragmentsViewModel(fragment: ProfileViewPagerFragment): ProfileFragmentsViewModel {
        // The owner is this fragment, so the instance survives configuration changes and lives as
        // long as the fragment's ViewModelStore.
        return ViewModelProvider(fragment).get(ProfileFragmentsViewModel::class.java)
    }

    @Provides
    fun provideTabbedPagerPresenter(fragment: ProfileViewPagerFragment, profilePagerProvider: ProfilePagerProvider): TabbedPagerPresenter {
        // The child fragment manager makes each page a nested fragment of this one, which is what
        // lets pages reach this fragment as their parent.
        return TabbedPagerPresenter.create(
                fragment.childFragmentManager,
                profilePagerProvider
        )
    }
}
