/*
 * Hosts the profile's tabbed pager screen and passes nearly all of its work to
 * ProfileViewPagerPresenter. onCreate registers the presenter for lifecycle events. onCreateView
 * builds a fresh ProfileViewPagerViewDelegate and attaches it to the presenter. Player visibility,
 * menu creation, resume, back presses and scroll-to-top are then forwarded to the presenter. The
 * companion's showFragment decides from the extras whether to show this fragment or
 * ProfileLoadingFragment.
 */
package tv.twitch.android.feature.profile

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.fragments.FragmentToolbarMode
import tv.twitch.android.core.fragments.ScrollableTab
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.fragments.TwitchFragment
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.DestinationProvider
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.TimeProfiler

class ProfileViewPagerFragment : TwitchDaggerFragment(), BackPressListener, DestinationProvider, HasAndroidInjector, ScrollableTab {
    @Inject
    lateinit var experience: Experience

    @Inject
    lateinit var menuItemProvider: PrimaryFragmentActivityMenuItemProvider

    @Inject
    lateinit var profileViewPagerPresenter: ProfileViewPagerPresenter

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * setHasOptionsMenu(true) is what makes onCreateOptionsMenu run for this fragment. Registering
     * the presenter here, before any view exists, lets it follow the fragment's lifecycle events.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        registerForLifecycleEvents(profileViewPagerPresenter)
    }

    /**
     * Each view creation builds a new view delegate, so the presenter is re-attached to the newest
     * views every time. The presenter must be attached before the content view is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDelegate = ProfileViewPagerViewDelegate(inflater, container, experience)
        profileViewPagerPresenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onPlayerVisibilityTransition(visibility: TwitchFragment.VisibilityTransition) {
        super.onPlayerVisibilityTransition(visibility)
        profileViewPagerPresenter.onPlayerVisibilityTransition(visibility)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // findItem can return null, and the ?. then skips any of these three items that the host
        // menu does not contain.
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.NotificationMenuItem)?.isVisible = false
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Social)?.isVisible = false
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Search)?.isVisible = false
        profileViewPagerPresenter.onCreateMenuOptions()
    }

    /**
     * The toolbar switches to back-button-only on resume. onPause restores DEFAULT before calling
     * super, so the toolbar change lasts only while this fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        setEmptyPageTitle()
        profileViewPagerPresenter.onResume()
        setToolbarMode(FragmentToolbarMode.BACK_BUTTON_ONLY)
    }

    override fun onPause() {
        setToolbarMode(FragmentToolbarMode.DEFAULT)
        super.onPause()
    }

    /**
     * The return value reports whether the tabbed pager consumed the press. False lets the host
     * handle the press itself.
     */
    override fun onBackPressed(): Boolean {
        return profileViewPagerPresenter.onBackPressed()
    }

    override fun getDestination(): Destinations {
        return Destinations.Profile
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return supportFragmentInjector
    }

    override fun scrollToTop() {
        profileViewPagerPresenter.scrollToTop()
    }

    companion object {
        /**
         * Returns true only when this fragment was added or recreated, and false when the loading
         * fragment was shown instead. The page-load timer starts only if startProfiler is set, and
         * it starts in either case.
         */
        fun showFragment(
            fragmentRouter: IFragmentRouter,
            activity: FragmentActivity,
            extras: Bundle?,
            layoutTagResId: Int,
            requestedProfileName: String?,
            requestSource: String?,
            timeProfiler: TimeProfiler,
            latencyTracker: LatencyTracker,
            startProfiler: Boolean
        ): Boolean {
            if (startProfiler) {
                timeProfiler.startTimer("page_loaded_user_profile")
            }
            // Null extras make both flags false. For example, extras holding neither
            // "profileQuery" nor "parcelableProfileResponseModel" take the loading path and return
            // false.
            val isProfileLoading = extras?.getParcelable<Parcelable>("profileQuery") != null
            val isProfileResponseSuccess = extras?.getParcelable<Parcelable>("parcelableProfileResponseModel") != null
            if (!isProfileLoading && !isProfileResponseSuccess) {
                ProfileLoadingFragment.show(fragmentRouter, activity, layoutTagResId, requestedProfileName, requestSource, extras)
                return false
            }
            // Loader latency tracking is cancelled only on the path that shows the pager directly.
            latencyTracker.cancelTracking("profile_loader_page_load")
            // The tag comes from the requested name, which may be null, so showing the same
            // profile again can reuse or recreate the existing fragment.
            val tag = ProfileRouter.buildProfileTag(requestedProfileName)
            fragmentRouter.addOrRecreateFragment(activity, ProfileViewPagerFragment(), tag, extras)
            return true
        }
    }
}
