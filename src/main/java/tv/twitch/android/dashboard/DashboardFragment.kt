/*
 * Hosts the stream manager dashboard. The injected presenter is registered for lifecycle events in
 * onCreate and gets the view delegate in onCreateView. onResume reshapes the host chrome: scroll
 * flags, bottom navigation, title, orientation, toolbar mode and the live indicator. onPause
 * undoes all of these except the title. The options menu keeps only the edit-stream-info and
 * settings entries among those it touches. Those entries route to showStreamInfo and showSettings,
 * and back presses go to the presenter.
 */
package tv.twitch.android.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Nullable
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.activities.HasBottomNavigation
import tv.twitch.android.core.fragments.FragmentToolbarMode
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityTopNavProvider
import tv.twitch.android.routing.routers.DashboardRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.routing.routers.ShowSettingsProvider
import tv.twitch.android.routing.routers.ShowStreamInfoProvider
import tv.twitch.android.routing.routers.StreamInfoRouter

class DashboardFragment : TwitchDaggerFragment(), BackPressListener, ShowSettingsProvider,
    ShowStreamInfoProvider {
    @Inject lateinit var channelInfo: ChannelInfo
    @Inject lateinit var dashboardPresenter: DashboardPresenter
    @Inject lateinit var dashboardRouter: DashboardRouter
    @Inject lateinit var experience: Experience
    @Inject lateinit var experienceHelper: Experience.Helper
    /**
     * Nullable, unlike the other injections, so the bottom-navigation calls in onResume and
     * onPause are skipped when no host provides it.
     */
    @JvmField @Nullable @Inject var hasBottomNavigation: HasBottomNavigation? = null
    @Inject lateinit var hasCollapsibleActionBar: HasCollapsibleActionBar
    @Inject lateinit var menuItemProvider: PrimaryFragmentActivityMenuItemProvider
    @Inject lateinit var profileRouter: ProfileRouter
    @Inject lateinit var settingsRouter: SettingsRouter
    @Inject lateinit var streamInfoRouter: StreamInfoRouter
    @Inject lateinit var topNavigationProvider: PrimaryFragmentActivityTopNavProvider

    override fun supportsMultiWindow(): Boolean = true

    /**
     * The fragment returns whatever the presenter reports, so back handling lives entirely in the
     * presenter.
     */
    override fun onBackPressed(): Boolean {
        return dashboardPresenter.onBackPressed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this the fragment's onCreateOptionsMenu would not be invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // findItem may return null when the menu lacks an item, and the safe call then skips it.
        // Five items are hidden and two are shown.
        menuItemProvider.findItem(
            menu,
            PrimaryFragmentActivityMenuItemProvider.Item.ChromecastMediaRoute
        )?.isVisible = false
        menuItemProvider.findItem(
            menu,
            PrimaryFragmentActivityMenuItemProvider.Item.Stream
        )?.isVisible = false
        menuItemProvider.findItem(
            menu,
            PrimaryFragmentActivityMenuItemProvider.Item.NotificationMenuItem
        )?.isVisible = false
        menuItemProvider.findItem(
            menu,
            PrimaryFragmentActivityMenuItemProvider.Item.Social
        )?.isVisible = false
        menuItemProvider.findItem(
            menu,
            PrimaryFragmentActivityMenuItemProvider.Item.Search
        )?.isVisible = false
        menuItemProvider.findItem(
            menu,
            PrimaryFragmentActivityMenuItemProvider.Item.EditStreamInfo
        )?.isVisible = true
        menuItemProvider.findItem(
            menu,
            PrimaryFragmentActivityMenuItemProvider.Item.Settings
        )?.isVisible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before onCreateView so the presenter sees lifecycle events from creation on.
        registerForLifecycleEvents(dashboardPresenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // early exit if activity is null for whatever reason
        val activity = activity ?: return null
        // Built against the activity checked above and the injected experience.
        val delegate = DashboardViewDelegate.create(
            activity,
            inflater,
            container,
            experience
        )
        // Attached before the view is returned, so the presenter is bound to the delegate whose
        // contentView is returned here.
        dashboardPresenter.attach(delegate)
        return delegate.contentView
    }

    override fun onResume() {
        super.onResume()
        // Each change below is paired with a reversal in onPause: scroll flags are unset,
        // navigation shown, live indicator cleared, orientation reset and toolbar returned to
        // DEFAULT.
        hasCollapsibleActionBar.setActionBarScrollFlags(0)
        hasBottomNavigation?.hideBottomNavigation()
        setPageTitle(R.string.stream_manager)
        experienceHelper.setActivityRequestedOrientation(12)
        setToolbarMode(FragmentToolbarMode.BACK_BUTTON_ONLY)
        topNavigationProvider.setShowDashboardLiveIndicator(true)
    }

    /**
     * Restores the host chrome before calling super, the reverse order of onResume.
     */
    override fun onPause() {
        hasBottomNavigation?.showBottomNavigation()
        hasCollapsibleActionBar.unsetActionBarScrollFlags()
        topNavigationProvider.setShowDashboardLiveIndicator(false)
        experienceHelper.resetOrientation()
        setToolbarMode(FragmentToolbarMode.DEFAULT)
        super.onPause()
    }

    /**
     * Does nothing if the fragment is not attached to an activity.
     */
    override fun showSettings() {
        activity?.let {
            settingsRouter.showSettings(
                it,
                SettingsDestination.Dashboard
            )
        }
    }

    override fun showStreamInfo() {
        activity?.let {
            // Passes the injected channel and the fixed string "creator_mode_stream_manager"; it
            // is a no-op when detached.
            streamInfoRouter.showStreamInfo(
                it,
                channelInfo,
                "creator_mode_stream_manager"
            )
        }
    }

    companion object {
        /**
         * Gives each channel its own tag, for example "DashboardFragment-foo" for channel "foo".
         */
        fun buildTag(channelName: String) = "DashboardFragment-$channelName"
    }
}
