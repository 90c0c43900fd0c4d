/*
 * Runs the main screen's toolbar. It keeps two values fed from outside, the new-notification count
 * from the poller and the dashboard-live flag from the page shown, and each change calls
 * invalidateOptionsMenu so Android runs onPrepareOptionsMenu again and recomputes which items
 * show. Taps on items go through onOptionsItemSelected to routers, debug dialogs or navigateTo,
 * while taps on the profile icon arrive through the icon sub-presenter's event stream.
 * attachToolbar has to run before setUpForProfile can add anything, and the one profile button
 * added is remembered so tearDownForProfile, or the next setUpForProfile, can take it off again.
 */
package tv.twitch.android.feature.viewer.main.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.broadcast.BroadcastProvider
import tv.twitch.android.app.consumer.dagger.ActivityScope
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.creator.main.pub.CreatorModeExperiment
import tv.twitch.android.feature.notification.center.NotificationCenterPoller
import tv.twitch.android.feature.viewer.main.R
import tv.twitch.android.feature.viewer.main.debug.DebugController
import tv.twitch.android.feature.viewer.main.debug.lifecycletest.MvpLifecycleTestFragment
import tv.twitch.android.provider.experiments.helpers.PlayerSelectionExperiment
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityTopNavProvider
import tv.twitch.android.provider.social.IChatThreadManager
import tv.twitch.android.provider.social.WhisperRouter
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.CatalogRouter
import tv.twitch.android.routing.routers.DashboardRouter
import tv.twitch.android.routing.routers.DebugRouter
import tv.twitch.android.routing.routers.EmailRouter
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.INavigationController
import tv.twitch.android.routing.routers.InspectionRouter
import tv.twitch.android.routing.routers.LoginRouter
import tv.twitch.android.routing.routers.NotificationCenterRouter
import tv.twitch.android.routing.routers.OnboardingRouter
import tv.twitch.android.routing.routers.SettingsMenuRouter
import tv.twitch.android.routing.routers.ShareBugReportRouter
import tv.twitch.android.routing.routers.ShowSettingsProvider
import tv.twitch.android.routing.routers.ShowStreamInfoProvider
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.sdk.SDKServicesController
import tv.twitch.android.shared.ads.debug.AdsDebugSettingsDialogFragment
import tv.twitch.android.shared.analytics.ResourceAllocatorTracker
import tv.twitch.android.shared.analytics.theatre.FmpTracker
import tv.twitch.android.shared.api.pub.channel.IChannelApi
import tv.twitch.android.shared.broadcast.ivs.sdk.BroadcastIvsCrashGenerator
import tv.twitch.android.shared.chromecast.ChromecastHelper
import tv.twitch.android.shared.commerce.debug.CommerceDebugDialogFragment
import tv.twitch.android.shared.community.debug.CommunityDebugDialogFragment
import tv.twitch.android.shared.creator.debug.CreatorDebugDialogFragment
import tv.twitch.android.shared.experiments.helpers.ParseAdPlayerEventExperimentImpl
import tv.twitch.android.shared.inspection.GqlInspectorDialogFragment
import tv.twitch.android.shared.inspection.NetworkStatsInspectorDialogFragment
import tv.twitch.android.shared.latency.injection.LatencyInjectionSettingsFragment
import tv.twitch.android.shared.notifications.debug.NotificationsDebugFragment
import tv.twitch.android.shared.player.AutoQualityPreferences
import tv.twitch.android.shared.player.HlsMetadataTracker
import tv.twitch.android.shared.player.core.CorePlayerLibrary
import tv.twitch.android.shared.player.debug.PlayerDebugSettingsFragment
import tv.twitch.android.shared.player.parsers.PlayerMetadataParser
import tv.twitch.android.shared.user.impl.UserProfileIconPresenter

/**
 * The main screen's toolbar: its action menu (notifications with their count, search, cast,
 * broadcasting, the stream manager, debug settings in debug builds), the user's profile icon, and
 * the profile buttons a profile page asks for.
 */
@ActivityScope
class ToolbarPresenter @Inject constructor(
    private val activity: AppCompatActivity,
    private val navigationController: INavigationController,
    private val tracker: ToolbarTracker,
    private val notificationCenterPoller: NotificationCenterPoller,
    private val channelApi: IChannelApi,
    private val chromecastHelper: ChromecastHelper,
    private val chatThreadManager: IChatThreadManager,
    private val dashboardRouter: DashboardRouter,
    private val buildConfigUtil: BuildConfigUtil,
    private val shareBugReportRouter: ShareBugReportRouter,
    private val twitchAccountManager: TwitchAccountManager,
    private val inspectionRouter: InspectionRouter,
    private val whisperRouter: WhisperRouter,
    private val onboardingRouter: OnboardingRouter,
    private val emailRouter: EmailRouter,
    private val loginRouter: LoginRouter,
    private val theatreRouter: TheatreRouter,
    private val fragmentRouter: IFragmentRouter,
    private val catalogRouter: CatalogRouter,
    private val notificationCenterRouter: NotificationCenterRouter,
    private val debugController: DebugController,
    private val broadcastProvider: BroadcastProvider,
    private val settingsMenuRouter: SettingsMenuRouter,
    @Named("MobileGameBroadcastingEnabled") private val isMobileGameBroadcastingEnabled: Boolean,
    private val debugRouter: DebugRouter,
    private val sdkServicesController: SDKServicesController,
    private val corePlayerLibrary: CorePlayerLibrary,
    private val parseAdPlayerEventExperiment: ParseAdPlayerEventExperimentImpl,
    private val fmpTracker: FmpTracker,
    private val hlsMetadataTracker: HlsMetadataTracker,
    private val userIconProfilePresenter: ToolbarUserProfileIconPresenter,
    private val playerMetadataParser: PlayerMetadataParser,
    private val creatorModeExperiment: CreatorModeExperiment,
    private val autoQualityPreferences: AutoQualityPreferences,
    private val broadcastIvsCrashGenerator: BroadcastIvsCrashGenerator,
    private val resourceAllocatorTracker: ResourceAllocatorTracker,
    private val playerSelectionExperiment: PlayerSelectionExperiment
) : BasePresenter(), PrimaryFragmentActivityTopNavProvider {

    // Null until attachToolbar runs; while it is null, setUpForProfile returns without adding a
    // button.
    private var toolbar: Toolbar? = null
    // Latest count of new notifications from the poller; onPrepareOptionsMenu reads it to choose
    // the notification item's title.
    private var notificationCount = 0
    // Set through setShowDashboardLiveIndicator; together with being logged in it decides whether
    // the manage_stream item shows.
    private var showDashboardLiveIndicator = false
    // The single view setUpForProfile added to the toolbar, kept so it can be removed; there is
    // never more than one because setUpForProfile tears the old one down first.
    private var profileButton: View? = null

    init {
        // Hands the poller and the icon presenter this presenter's lifecycle events, so their work
        // follows this presenter's lifecycle.
        registerSubPresentersForLifecycleEvents(notificationCenterPoller, userIconProfilePresenter)

        directSubscribe(notificationCenterPoller.stateObserver()) { count ->
            notificationCount = count.newNotificationsCount()
            // Forces the menu to be prepared again, so the notification title picks up the new
            // count; without it the title would stay stale until the next menu refresh.
            activity.invalidateOptionsMenu()
        }
        directSubscribe(userIconProfilePresenter.clickEventObserver()) { event ->
            when (event) {
                UserProfileIconPresenter.Event.View.Click -> {
                    // The interaction is tracked before acting, for both tap and long press.
                    tracker.trackProfileIconInteraction("tap")
                    onProfileIconClicked()
                }
                UserProfileIconPresenter.Event.View.LongClick -> {
                    tracker.trackProfileIconInteraction("long_press")
                    // In builds without the debug config, a long press is only tracked and nothing
                    // opens.
                    if (buildConfigUtil.isDebugConfigEnabled()) {
                        debugRouter.showDebugSettingsDialog()
                    }
                }
            }
        }
    }

    /**
     * Binds the toolbar, with the profile icon views it holds.
     */
    fun attachToolbar(toolbar: Toolbar) {
        // Stored so setUpForProfile and tearDownForProfile can add and remove views on it.
        this.toolbar = toolbar
        // The icon presenter gets a view delegate built over this toolbar, so its views live
        // inside it.
        userIconProfilePresenter.attach(ToolbarUserProfileViewDelegate(toolbar))
    }

    fun onCreateOptionsMenu(menu: Menu) {
        // Inflates every item, debug ones included; which of them show is decided later in
        // onPrepareOptionsMenu.
        activity.menuInflater.inflate(R.menu.main_activity_actions, menu)
    }

    /**
     * Shows the items that fit the user and the build; the fragment shown may change them after.
     */
    fun onPrepareOptionsMenu(menu: Menu) {
        // Read once so every item below is judged against the same login state.
        val isLoggedIn = twitchAccountManager.isLoggedIn
        // findItem returns null when the menu has no such item; the safe call then skips it.
        menu.findItem(R.id.notification_menu_item)?.let { item ->
            item.isVisible = isLoggedIn
            // The title carries the number only when there is something new: a count of 3 gives
            // the counted string with 3, a count of 0 gives the plain label.
            item.title = if (notificationCount > 0) {
                activity.getString(R.string.main_toolbar_notifications_count, notificationCount)
            } else {
                activity.getString(R.string.main_toolbar_notifications)
            }
        }
        // The cast button needs both the cast UI switched on and a cast device found; either one
        // false hides it.
        menu.findItem(R.id.media_route_menu_item)?.isVisible =
            chromecastHelper.showChromecastUi() && chromecastHelper.isCastDeviceAvailable()
        // Broadcasting shows only for a logged-in user with mobile game broadcasting enabled, and
        // is hidden whenever creator mode is on.
        menu.findItem(R.id.action_broadcast)?.isVisible =
            isLoggedIn && isMobileGameBroadcastingEnabled && !creatorModeExperiment.isCreatorModeEnabled()
        menu.findItem(R.id.manage_stream)?.let { item ->
            item.isVisible = isLoggedIn && showDashboardLiveIndicator
        }
        // All 14 debug items follow one rule: every one shows in a build with the debug config and
        // every one is hidden otherwise.
        for (id in listOf(R.id.debug_settings_menu_item, R.id.core_ui_catalog, R.id.commerce_settings, R.id.community_settings, R.id.creator_settings, R.id.latency_injection_settings, R.id.debug_gql_dialog, R.id.debug_network_dialog,
            R.id.ad_debug_settings, R.id.player_debug_menu, R.id.notification_debug_menu, R.id.debug_mvp_lifecycle, R.id.debug_spade_dialog, R.id.debug_experiment_dialog)) {
            menu.findItem(id)?.isVisible = buildConfigUtil.isDebugConfigEnabled()
        }
    }

    /**
     * @return true when the item was one of the toolbar's own.
     */
    fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each matched id falls through to return true; an id not listed returns false so the
        // caller can pass the item on.
        when (item.itemId) {
            R.id.notification_menu_item -> notificationCenterRouter.showNotificationCenter(activity)
            R.id.action_search -> {
                tracker.trackSearchTap()
                navigateTo(Destinations.Search)
            }
            R.id.media_route_menu_item -> {
                // The connection state is recorded as it was at the moment of the tap.
                tracker.trackChromecastButtonTap(chromecastHelper.isConnected())
                chromecastHelper.openPlayableItem()
            }
            R.id.action_broadcast -> navigateTo(Destinations.Broadcast)
            R.id.action_social -> whisperRouter.showWhisperListFragment(activity)
            // The page shown (the stream manager, the notification centre) makes these items visible and opens what they name.
            R.id.manage_stream -> (fragmentRouter.getCurrentLandingFragment(activity) as? ShowStreamInfoProvider)?.showStreamInfo()
                ?: navigateTo(Destinations.Dashboard)
            // When the landing fragment does not provide settings, nothing opens but the item
            // still counts as handled.
            R.id.app_settings -> (fragmentRouter.getCurrentLandingFragment(activity) as? ShowSettingsProvider)?.showSettings()
            R.id.menu_info_drops -> navigateTo(Destinations.Inventory)
            R.id.debug_settings_menu_item -> debugRouter.showDebugSettingsDialog()
            R.id.core_ui_catalog -> catalogRouter.showCatalog(activity)
            R.id.commerce_settings -> CommerceDebugDialogFragment.show(fragmentRouter, activity)
            R.id.community_settings -> CommunityDebugDialogFragment.show(fragmentRouter, activity)
            R.id.creator_settings -> CreatorDebugDialogFragment.show(fragmentRouter, activity)
            R.id.latency_injection_settings -> LatencyInjectionSettingsFragment.show(fragmentRouter, activity)
            R.id.debug_gql_dialog -> GqlInspectorDialogFragment.show(fragmentRouter, activity)
            R.id.debug_network_dialog -> NetworkStatsInspectorDialogFragment.show(fragmentRouter, activity)
            R.id.ad_debug_settings -> AdsDebugSettingsDialogFragment.show(fragmentRouter, activity)
            R.id.player_debug_menu -> PlayerDebugSettingsFragment.show(fragmentRouter, activity)
            // Whatever fragment carries this tag is removed before a new debug fragment is shown.
            R.id.notification_debug_menu -> fragmentRouter.removeAndShowFragment(activity, NotificationsDebugFragment(), "NotificationsDebugFragment")
            // Adds the lifecycle test fragment, or recreates it if present, with no arguments.
            R.id.debug_mvp_lifecycle -> fragmentRouter.addOrRecreateFragment(activity, MvpLifecycleTestFragment(), MvpLifecycleTestFragment.TAG, null)
            R.id.debug_spade_dialog -> inspectionRouter.showSpadeDebugDialog(activity)
            R.id.debug_experiment_dialog -> inspectionRouter.showExperimentDebugDialog(activity)
            else -> return false
        }
        // Reached by every branch except else.
        return true
    }

    // The page shown calls this to turn the stream manager item on or off.
    override fun setShowDashboardLiveIndicator(show: Boolean) {
        showDashboardLiveIndicator = show
        // Rebuilds the menu so manage_stream's visibility follows the new flag.
        activity.invalidateOptionsMenu()
    }

    override fun setUpForProfile(isSelfProfile: Boolean, onEditProfileClicked: () -> Unit, onMoreOptionsClicked: () -> Unit) {
        // Without an attached toolbar there is nowhere to put the button, so nothing happens.
        val toolbar = toolbar ?: return
        // Removes any earlier button, so repeated calls replace the button instead of stacking a
        // second one.
        tearDownForProfile()
        // Your own profile gets the inflated edit-profile layout; any other profile gets a
        // more-options image button built in code.
        val button = if (isSelfProfile) {
            // Inflated with attachToRoot false, so the toolbar only gets it through addView below,
            // along with the layout params given there.
            LayoutInflater.from(activity).inflate(R.layout.edit_profile_button_ui, toolbar, false).also { view ->
                view.findViewById<View>(R.id.edit_profile_button).setOnClickListener { onEditProfileClicked() }
            }
        } else {
            ImageButton(activity).apply {
                // A fixed id so the button can be looked up by it.
                id = R.id.more_options_profile
                setImageResource(R.drawable.main_toolbar_more_options)
                contentDescription = activity.getString(R.string.main_toolbar_more_options)
                // Transparent so the button blends with the toolbar behind the icon.
                setBackgroundColor(android.graphics.Color.TRANSPARENT)
                setOnClickListener { onMoreOptionsClicked() }
            }
        }
        // END gravity places the button at the toolbar's trailing edge.
        toolbar.addView(button, Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, android.view.Gravity.END))
        // Remembered so the next teardown knows which view to remove.
        profileButton = button
    }

    override fun tearDownForProfile() {
        // Does nothing when no button was added or no toolbar is attached; the field is cleared
        // either way.
        profileButton?.let { toolbar?.removeView(it) }
        profileButton = null
    }

    private fun onProfileIconClicked() {
        // A logged-out user is sent to the login screen instead of the settings menu.
        if (!twitchAccountManager.isLoggedIn) {
            loginRouter.showLoginScreen(activity)
            return
        }
        settingsMenuRouter.showSettingsMenu(activity)
    }

    private fun navigateTo(destination: Destinations) {
        // Every toolbar navigation passes an empty Bundle and the same medium string.
        navigationController.navigateTo(destination, Bundle(), TOOLBAR_MEDIUM)
    }

    companion object {
        /**
         * Medium value passed with each navigation started from the toolbar.
         */
        private const val TOOLBAR_MEDIUM = "main_toolbar"
    }
}
