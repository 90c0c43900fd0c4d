/*
 * Builds the main screen in onCreate: it looks up the layout's views, hands them to the injected
 * presenters, registers those presenters for lifecycle events and, on a fresh start, routes the
 * launch intent through the navigation controller. onResume and onPause drive the server-side
 * consent provider, in-app notifications and purchase processing. Activity results go first to the
 * update prompt and then to the shared result dispatcher. The rest implements the container
 * interfaces other screens call: extra views, custom headers, the collapsible app bar and tabs,
 * the toolbar modes, the notification container and the cast mini controller. Those views are
 * lateinit and assigned only in onCreate, so the interface methods may only be called after it.
 */
package tv.twitch.android.feature.viewer.main

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import dagger.Lazy
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Provider
import tv.twitch.android.app.core.BatteryManager
import tv.twitch.android.app.core.GooglePlayServicesHelper
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.core.activities.ActivityResultEventDispatcher
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.activities.HasCustomizableHeader
import tv.twitch.android.core.activities.ToolbarMode
import tv.twitch.android.core.activities.TwitchDaggerActivity
import tv.twitch.android.core.comscore.ComScoreManager
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.amazon.identity.AmazonIdentityPresenter
import tv.twitch.android.feature.followed.firstpage.FollowedContentFirstPageFetcher
import tv.twitch.android.feature.pictureinpicture.pub.PictureInPictureServiceStarter
import tv.twitch.android.feature.theatre.TheatreModeFragment
import tv.twitch.android.feature.update.UpdatePromptPresenter
import tv.twitch.android.feature.viewer.main.navigation.NavigationController
import tv.twitch.android.feature.viewer.main.navigation.PersistentBannerPresenter
import tv.twitch.android.feature.viewer.main.navigation.ToolbarPresenter
import tv.twitch.android.feature.viewer.main.ratingbanner.RatingBannerPresenter
import tv.twitch.android.feature.viewer.main.ratingbanner.RatingBannerViewDelegate
import tv.twitch.android.feature.viewer.main.staffprompt.StaffPromptPresenter
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityProvider
import tv.twitch.android.routing.routers.HasNavigationController
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.INavigationController
import tv.twitch.android.routing.routers.LoginRouter
import tv.twitch.android.settings.cookieconsent.CookieConsentDialogPresenter
import tv.twitch.android.shared.amazon.login.AmazonLoginSdkWrapper
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.AppLaunchLatencyTracker
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.billing.purchase.PurchaseVerificationPresenter
import tv.twitch.android.shared.bits.billing.BitsIAPManager
import tv.twitch.android.shared.chromecast.ChromecastHelper
import tv.twitch.android.shared.chromecast.ChromecastMiniControllerProvider
import tv.twitch.android.shared.chromecast.view.MiniControllerInflationPresenter
import tv.twitch.android.shared.login.components.pub.ILoginManager
import tv.twitch.android.shared.notifications.pub.InAppNotificationManager
import tv.twitch.android.shared.notifications.pub.NotificationCenterContainerHolder
import tv.twitch.android.shared.pip.PictureInPictureSettings
import tv.twitch.android.shared.player.visibility.PlayerVisibilitySubject
import tv.twitch.android.shared.privacy.ComscoreVendorGatingProvider
import tv.twitch.android.shared.privacy.ServerSideConsentPassiveTracker
import tv.twitch.android.shared.privacy.ServerSideConsentProvider
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager
import tv.twitch.android.shared.subscriptions.amazon.AmazonAccountConnectionFetcher
import tv.twitch.android.shared.subscriptions.iap.UnacknowledgedSubscriptionsPresenter
import tv.twitch.android.shared.subscriptions.purchasers.GiftSubscriptionPurchaser
import tv.twitch.android.shared.subscriptions.purchasers.GooglePlaySubscriptionPurchaser
import tv.twitch.android.shared.ui.inapp.notification.InAppNotificationPresenter
import tv.twitch.android.shared.ui.inapp.notification.InAppNotificationProvider
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.core.resources.R as CoreResourcesR

/**
 * The app's main screen: the toolbar with its collapsible app bar and tabs, the content fragments
 * the navigation controller shows, the bottom navigation, the banners and the cast mini controller.
 * Intents it receives are routed by the [NavigationController].
 */
class MainActivity : TwitchDaggerActivity(),
    HasCollapsibleActionBar,
    HasCustomizableHeader,
    ExtraViewContainer,
    InAppNotificationProvider,
    PrimaryFragmentActivityProvider,
    HasNavigationController,
    NotificationCenterContainerHolder,
    ChromecastMiniControllerProvider {

    @Inject lateinit var mAccountManager: TwitchAccountManager
    @Inject lateinit var mLoginManager: ILoginManager
    @Inject lateinit var mAmazonLoginSdk: AmazonLoginSdkWrapper
    @Inject lateinit var mNavigationController: NavigationController
    @Inject lateinit var mMainActivityCoordinator: MainActivityCoordinator
    @Inject lateinit var mToolbarPresenter: ToolbarPresenter
    @Inject lateinit var mPersistentBannerPresenter: PersistentBannerPresenter
    @Inject lateinit var mChromecastHelper: ChromecastHelper
    @Inject lateinit var mStaffPromptPresenter: StaffPromptPresenter
    @Inject lateinit var mBatteryManager: BatteryManager
    @Inject lateinit var mUnacknowledgedSubscriptionsPresenter: UnacknowledgedSubscriptionsPresenter
    @Inject lateinit var mExperimentHelper: ExperimentHelper
    @Inject lateinit var mUserSubscriptionsManager: UserSubscriptionsManager
    @Inject lateinit var mPictureInPictureSettings: PictureInPictureSettings
    @Inject lateinit var mAppLaunchLatencyTracker: AppLaunchLatencyTracker
    @Inject lateinit var mRatingBannerPresenter: RatingBannerPresenter
    @Inject lateinit var mLoginRouter: LoginRouter
    @Inject lateinit var mPlayerVisibilitySubject: PlayerVisibilitySubject
    @Inject lateinit var mInAppNotificationManager: InAppNotificationManager
    @Inject lateinit var mInAppNotificationPresenter: InAppNotificationPresenter
    @Inject lateinit var mPurchaseVerificationPresenter: PurchaseVerificationPresenter
    @Inject lateinit var mUpdatePromptPresenter: UpdatePromptPresenter
    @Inject lateinit var mToastUtilProvider: Provider<ToastUtil>
    @Inject lateinit var mServerSideConsentProvider: ServerSideConsentProvider
    @Inject lateinit var mComscoreVendorGatingProvider: ComscoreVendorGatingProvider
    @Inject lateinit var mServerSideConsentPassiveTracker: ServerSideConsentPassiveTracker
    @Inject lateinit var mComScoreManager: ComScoreManager
    @Inject lateinit var mAmazonIdentityPresenter: AmazonIdentityPresenter
    @Inject lateinit var mMiniControllerInflationPresenter: MiniControllerInflationPresenter
    @Inject lateinit var mFollowedContentFirstPageFetcher: FollowedContentFirstPageFetcher
    @Inject lateinit var mActivityResultEventDispatcher: ActivityResultEventDispatcher
    /**
     * The three Lazy purchasers are built only when get is called, which onCreate does for a
     * logged-in account.
     */
    @Inject lateinit var mBitsIAPManagerLazy: Lazy<BitsIAPManager>
    @Inject lateinit var mGooglePlayServicesHelper: GooglePlayServicesHelper
    @Inject lateinit var mGiftSubscriptionPurchaserLazy: Lazy<GiftSubscriptionPurchaser>
    @Inject lateinit var mGooglePlaySubscriptionPurchaserLazy: Lazy<GooglePlaySubscriptionPurchaser>
    @Inject lateinit var cookieConsentDialogPresenter: CookieConsentDialogPresenter
    @Inject lateinit var mAmazonAccountConnectionFetcher: AmazonAccountConnectionFetcher
    @Inject lateinit var mAnalyticsTracker: AnalyticsTracker
    @Inject lateinit var latencyTracker: LatencyTracker
    @Inject lateinit var pictureInPictureServiceStarter: PictureInPictureServiceStarter
    @Inject lateinit var fragmentRouter: IFragmentRouter

    /**
     * Assigned in onCreate; reading one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mainContentLayout: CoordinatorLayout
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    private lateinit var toolbar: Toolbar
    private lateinit var profileIconContainer: View
    private lateinit var toolbarCustomViewContainer: FrameLayout
    private lateinit var customHeaderContainer: FrameLayout
    private lateinit var tabLayout: TabLayout
    private lateinit var extraViewContainer: FrameLayout
    private lateinit var notificationContainer: FrameLayout
    /**
     * Returned as it is to the cast mini controller provider.
     */
    private var castMiniControllerContainer: View? = null
    /**
     * Saved before any screen recolours the tabs, so unsetTabLayoutColors can restore them.
     */
    private var defaultTabTextColors: ColorStateList? = null

    private val disposables = CompositeDisposable()
    /**
     * Makes the fully-loaded report happen once per activity instance; a recreate makes a new
     * instance, starting false again.
     */
    private var hasReportedAppLoaded = false

    /**
     * Registered in onCreate and deregistered in onDestroy.
     */
    private val logoutListener = object : ILoginManager.LogoutListener {
        override fun onAccountLogout() {
            // Everything on the screen belongs to the account that left; start over.
            recreate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app init timer is stopped as soon as the base onCreate has run.
        mAppLaunchLatencyTracker.stopAppInitTimerAndTrack()
        setContentView(R.layout.main_activity)

        mainContentLayout = findViewById(R.id.main_content_coordinator_layout)
        appBarLayout = findViewById(R.id.app_bar_layout)
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout)
        toolbar = findViewById(R.id.toolbar)
        profileIconContainer = findViewById(R.id.profile_pic_toolbar)
        toolbarCustomViewContainer = findViewById(R.id.toolbar_custom_view_container)
        customHeaderContainer = findViewById(R.id.custom_header_container)
        tabLayout = findViewById(R.id.sliding_tabs)
        extraViewContainer = findViewById(R.id.extra_view_container)
        castMiniControllerContainer = findViewById(R.id.cast_mini_controller_container)
        defaultTabTextColors = tabLayout.tabTextColors
        // A hidden, top-anchored container added beside the coordinator layout in its parent,
        // which the cast assumes to be a FrameLayout. It is handed out by
        // requestNotificationContainerIfExists.
        notificationContainer = FrameLayout(this).also {
            it.visibility = View.GONE
            (mainContentLayout.parent as FrameLayout).addView(
                it,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply { gravity = Gravity.TOP }
            )
        }

        // The toolbar becomes the action bar before the presenter attaches and the mode is set,
        // since setToolbarMode works through supportActionBar.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        mToolbarPresenter.attachToolbar(toolbar)
        setToolbarMode(ToolbarMode.DEFAULT)

        // The bottom navigation and its go-live button go to the coordinator, which also answers
        // back presses.
        mMainActivityCoordinator.attachBottomNavigationView(findViewById<AHBottomNavigation>(R.id.bottom_navigation))
        mMainActivityCoordinator.attachBottomNavigationGoLiveFab(findViewById(R.id.bottom_navigation_go_live_fab))
        mPersistentBannerPresenter.setBannerStub(findViewById<ViewStub>(R.id.default_banner_stub))
        mRatingBannerPresenter.attachViewDelegate(
            RatingBannerViewDelegate(this, findViewById<ViewGroup>(R.id.rating_banner_container))
        )
        mInAppNotificationPresenter.attachToContainer(mainContentLayout)
        cookieConsentDialogPresenter.attachViewForSnackbar(mainContentLayout)
        mMiniControllerInflationPresenter.attachViewStubId(R.id.cast_mini_controller)

        // These presenters get the activity's lifecycle events; the update prompt, for example,
        // starts its check when it becomes active.
        registerForLifecycleEvents(mMainActivityCoordinator)
        registerForLifecycleEvents(mToolbarPresenter)
        registerForLifecycleEvents(mPersistentBannerPresenter)
        registerForLifecycleEvents(mRatingBannerPresenter)
        registerForLifecycleEvents(mStaffPromptPresenter)
        registerForLifecycleEvents(mUnacknowledgedSubscriptionsPresenter)
        registerForLifecycleEvents(mInAppNotificationPresenter)
        registerForLifecycleEvents(mUpdatePromptPresenter)
        registerForLifecycleEvents(mServerSideConsentPassiveTracker)
        registerForLifecycleEvents(cookieConsentDialogPresenter)
        registerForLifecycleEvents(mAmazonIdentityPresenter)
        registerForLifecycleEvents(mMiniControllerInflationPresenter)

        // A logout recreates the whole activity through the listener above.
        mLoginManager.registerLogoutListener(logoutListener)

        // ComScore measures only while the user's consent allows its vendor.
        disposables.add(
            mComscoreVendorGatingProvider.observeComscoreTrackingEnabled()
                .subscribe({ enabled -> mComScoreManager.onGdprConsentStatusChanged(enabled) }, {})
        )

        // Only a logged-in account builds the purchasers.
        if (mAccountManager.isLoggedIn) {
            // Building the purchasers registers their purchase verifiers before purchases are
            // processed.
            mBitsIAPManagerLazy.get()
            mGiftSubscriptionPurchaserLazy.get()
            mGooglePlaySubscriptionPurchaserLazy.get()
        }

        // Both presenters decide for themselves whether to show anything.
        mRatingBannerPresenter.maybeShowRatingBanner()
        mStaffPromptPresenter.maybePromptStaffToUseAlpha()

        // A restored activity keeps its fragments; only a fresh start routes the launch intent.
        if (savedInstanceState == null) {
            if (mAccountManager.isLoggedIn) {
                mFollowedContentFirstPageFetcher.prefetch()
            }
            // Prefetching starts before routing, and only for a logged-in account.
            mNavigationController.handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later reads of intent see the new one before it is
        // routed.
        setIntent(intent)
        mNavigationController.handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // The consent provider lives as long as the app, so it follows this screen's active state
        // only: it loads the consent of the current user when it becomes active, and it is never
        // destroyed with the activity.
        mServerSideConsentProvider.onActive()
        // Given the activity on each resume.
        mInAppNotificationManager.setActivity(this)
        // The floating player is closed when the app comes back to the front.
        pictureInPictureServiceStarter.stop(this)
        // A new subscription is added on each resume while logged in; the composite disposes of
        // them all in onDestroy.
        if (mAccountManager.isLoggedIn) {
            disposables.add(
                mPurchaseVerificationPresenter.processPurchasesFlowable(this)
                    .subscribe({}, {})
            )
        }
        // Reported on the first resume only.
        if (!hasReportedAppLoaded) {
            hasReportedAppLoaded = true
            // The landing fragment's tag names the screen; SCREEN_NAME is used when there is none
            // or it has no tag.
            val screenName = fragmentRouter.getCurrentLandingFragment(this)?.tag ?: SCREEN_NAME
            mAppLaunchLatencyTracker.reportAppFullyLoaded(screenName)
        }
    }

    override fun onPause() {
        // Made inactive before the base onPause, mirroring onResume, which activates it after the
        // base call.
        mServerSideConsentProvider.onInactive()
        super.onPause()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Leaving the app (Home, another app) may pop the theatre's player out, as its settings choose.
        (fragmentRouter.getCurrentFullscreenFragment(this) as? TheatreModeFragment)?.onUserLeaveHint()
    }

    override fun onDestroy() {
        // The logout listener is removed first, so a logout during teardown no longer recreates
        // the activity.
        mLoginManager.deregisterLogoutListener(logoutListener)
        mNavigationController.dispose()
        disposables.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The coordinator gets the first chance; only an unhandled press reaches the default back
        // behaviour.
        if (!mMainActivityCoordinator.handleBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The update prompt claims its own request code; any result it claims is not passed to the
        // dispatcher.
        if (mUpdatePromptPresenter.onActivityResult(requestCode, resultCode)) {
            return
        }
        mActivityResultEventDispatcher.pushEvent(
            ActivityResultEventDispatcher.ActivityResult(requestCode, resultCode, data)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mToolbarPresenter.onCreateOptionsMenu(menu)
        // Returning true always shows the menu the toolbar presenter filled.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        mToolbarPresenter.onPrepareOptionsMenu(menu)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the back arrow shown in the back-button toolbar modes, so it acts like
        // the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        // Items the toolbar presenter does not handle fall through to the base class.
        return mToolbarPresenter.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }

    // PrimaryFragmentActivityProvider, HasNavigationController, InAppNotificationProvider

    override fun getPrimaryFragmentActivity(): FragmentActivity = this

    override val navigationController: INavigationController
        get() = mNavigationController

    override val inAppNotificationPresenter: InAppNotificationPresenter
        get() = mInAppNotificationPresenter

    /**
     * Returns null once the activity is finishing or destroyed, so callers stop adding
     * notifications to it.
     */
    override fun requestNotificationContainerIfExists(): ViewGroup? =
        if (isFinishing || isDestroyed) null else notificationContainer

    override fun getMiniControllerContainer(): View? = castMiniControllerContainer

    // ExtraViewContainer

    override fun addExtraView(view: View?) {
        // A view already added is moved, not added twice: chat's sheet is added by each presenter that shows in it
        // (filters confirmation, unban request, moderation), and again for each new view of a chat tab.
        view?.removeFromParentAndAddTo(extraViewContainer)
    }

    /**
     * A null view is ignored.
     */
    override fun removeExtraView(view: View?) {
        if (view != null) {
            extraViewContainer.removeView(view)
        }
    }

    // HasCustomizableHeader

    override fun addToCustomHeaderContainer(view: View) {
        // Pages add their header again on each activation, so a header already shown is moved.
        view.removeFromParentAndAddTo(customHeaderContainer)
        // Shown whenever a header is added; resetCustomHeaderContainer hides it again.
        customHeaderContainer.visibility = View.VISIBLE
    }

    /**
     * Removes the headers but leaves the container's visibility as it is.
     */
    override fun clearCustomHeaderContainer() {
        customHeaderContainer.removeAllViews()
    }

    /**
     * Removes the headers and hides the container.
     */
    override fun resetCustomHeaderContainer() {
        customHeaderContainer.removeAllViews()
        customHeaderContainer.visibility = View.GONE
    }

    // HasCollapsibleActionBar

    override fun collapseActionBar(smooth: Boolean) {
        // Collapses the bar, animated only when smooth is true.
        appBarLayout.setExpanded(false, smooth)
    }

    override fun expandActionBar() {
        // Always animates.
        appBarLayout.setExpanded(true, true)
    }

    override fun disableCollapsibleActionBarTitle() {
        collapsingToolbarLayout.isTitleEnabled = false
    }

    override fun enableCollapsibleActionBarTitle() {
        collapsingToolbarLayout.isTitleEnabled = true
    }

    override fun getAppBarLayout(): AppBarLayout = appBarLayout

    /**
     * The app bar's total scroll range, which is how far it can collapse.
     */
    override fun getCollapsibleActionBarHeight(): Int = appBarLayout.totalScrollRange

    override fun getSupportActionBarView(): ActionBar? = supportActionBar

    override fun getTabLayout(): TabLayout = tabLayout

    override fun getToolbar(): Toolbar = toolbar

    override fun getToolbarTitle(): CharSequence? = toolbar.title

    /**
     * Set on both so the title matches whether the bar is expanded or collapsed.
     */
    override fun setToolbarTitle(title: String) {
        toolbar.title = title
        collapsingToolbarLayout.title = title
    }

    override fun setActionBarColor(color: Int) {
        // The scrim colour shows when the bar collapses, so it matches the background.
        appBarLayout.setBackgroundColor(color)
        collapsingToolbarLayout.setContentScrimColor(color)
    }

    override fun unsetActionBarColor() {
        // The body background colour from the core resources stands in for the unset colour.
        val color = ContextCompat.getColor(this, CoreResourcesR.color.background_body)
        appBarLayout.setBackgroundColor(color)
        collapsingToolbarLayout.setContentScrimColor(color)
    }

    override fun setActionBarScrollFlags(flags: Int) {
        // The layout params are assigned back so the new scroll flags take effect.
        val params = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = flags
        collapsingToolbarLayout.layoutParams = params
    }

    override fun unsetActionBarScrollFlags() {
        // Zero means no scroll flags, so the bar no longer scrolls away.
        setActionBarScrollFlags(0)
    }

    override fun unsetTabLayoutColors() {
        tabLayout.setBackgroundColor(Color.TRANSPARENT)
        // The tab text colours saved in onCreate are restored, if they were saved.
        defaultTabTextColors?.let { tabLayout.tabTextColors = it }
    }

    /**
     * The profile icon shows only in the default mode, the back arrow only in the back-button
     * modes, and a custom view replaces the title.
     */
    override fun setToolbarMode(toolbarMode: ToolbarMode) {
        // Only the two custom-view modes bring a view; every other mode uses none.
        val customView = when (toolbarMode) {
            is ToolbarMode.CustomViewOnly -> toolbarMode.customView
            is ToolbarMode.BackButtonAndCustomView -> toolbarMode.customView
            else -> null
        }
        // BackButtonOnly is matched by equality, BackButtonAndCustomView by type.
        val showBackButton = toolbarMode == ToolbarMode.BackButtonOnly || toolbarMode is ToolbarMode.BackButtonAndCustomView
        supportActionBar?.setDisplayHomeAsUpEnabled(showBackButton)
        // The title shows only when no custom view takes its place.
        supportActionBar?.setDisplayShowTitleEnabled(customView == null)
        // The profile icon is visible only for ProfileButtonOnly; every other mode hides it.
        profileIconContainer.visibility = if (toolbarMode == ToolbarMode.ProfileButtonOnly) View.VISIBLE else View.GONE

        // Any custom view left from the previous mode is removed first.
        toolbarCustomViewContainer.removeAllViews()
        if (customView != null) {
            (customView.parent as? ViewGroup)?.removeView(customView)
            toolbarCustomViewContainer.addView(customView)
            toolbarCustomViewContainer.visibility = View.VISIBLE
        } else {
            // With no custom view the container is hidden, not just emptied.
            toolbarCustomViewContainer.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The screen name reported when the landing fragment gives none.
         */
        private const val SCREEN_NAME = "main_activity"
    }
}
