/*
 * Presents a paged notification list and routes each row action to tracking, routing or a network
 * call. attachViewDelegate wires the adapter, scroll-driven paging and pull-to-refresh, and
 * onActive loads the first page. loadFirstPage and loadedListener share two pieces of state:
 * hasLoadedFirstPage decides whether a response replaces the list or extends it, and
 * loadedNotifications mirrors what has been bound. Rows report through actionListener. A click
 * opens the notification's target, a long press offers a hide menu that deletes on the server, and
 * mark-all-read sends the unread loaded ids and then reloads. Responses that arrive before a view
 * delegate is attached are dropped.
 */
package tv.twitch.android.feature.notification.center.view

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.notification.center.R
import tv.twitch.android.feature.notification.center.analytics.NotificationCenterTracker
import tv.twitch.android.feature.notification.center.network.NotificationFetcher
import tv.twitch.android.models.NotificationCenter
import tv.twitch.android.models.notifications.NotificationDestination
import tv.twitch.android.models.notifications.OnsiteNotificationModel
import tv.twitch.android.models.notifications.OnsiteNotificationResponse
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.routing.routers.CategoryRouter
import tv.twitch.android.routing.routers.DashboardRouter
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.routing.routers.DiscoveryRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.api.pub.notifications.NotificationCenterApi
import tv.twitch.android.shared.onboarding.OnboardingManager
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewState
import tv.twitch.android.shared.ui.elements.popup.PopupWindowCompatWrapper
import tv.twitch.android.shared.ui.elements.popup.TwitchMenuPopup
import tv.twitch.android.util.ToastUtil

/**
 * The notification center's list: loads the user's notifications page by page, opens what a tapped
 * notification points to, marks notifications read, and hides one from its long-press menu.
 */
class NotificationCenterPresenter(
    private val activity: FragmentActivity,
    private val onboardingManager: OnboardingManager,
    private val notificationFetcher: NotificationFetcher,
    private val adapterBinder: NotificationCenterAdapterBinder,
    private val tracker: NotificationCenterTracker,
    private val toastUtil: ToastUtil,
    private val menuPopup: TwitchMenuPopup,
    private val popupWindowCompatWrapper: PopupWindowCompatWrapper,
    private val notificationCenterApi: NotificationCenterApi,
    private val dialogRouter: DialogRouter,
    private val profileRouter: ProfileRouter,
    private val settingsRouter: SettingsRouter,
    private val theatreRouter: TheatreRouter,
    private val discoveryRouter: DiscoveryRouter,
    private val dashboardRouter: DashboardRouter,
    private val categoryRouter: CategoryRouter,
    private val accountManager: TwitchAccountManager,
    private val browserRouter: BrowserRouter
) : BasePresenter() {

    /**
     * What the rows and the section headers report back.
     */
    interface NotificationActionListener {
        fun onNotificationClicked(notification: OnsiteNotificationModel, position: Int)

        fun onNotificationLongPress(notification: OnsiteNotificationModel, view: View, position: Int)

        fun onNotificationProfileClicked(notification: OnsiteNotificationModel, position: Int)

        /**
         * Carries no notification because markAllRead gathers the ids itself from the loaded list.
         */
        fun onMarkAllNotificationsRead()
    }

    /**
     * Null until attachViewDelegate runs; while it is null, load results are ignored and every
     * render call is skipped.
     */
    private var viewDelegate: ContentListViewDelegate? = null
    /**
     * False means the next successful response is treated as page one; loadFirstPage sets it back
     * to false.
     */
    private var hasLoadedFirstPage = false
    /**
     * Every notification bound since the last first page, in load order; markAllRead reads it to
     * find unread ids, and it is cleared only when a new first page actually arrives.
     */
    private val loadedNotifications = mutableListOf<OnsiteNotificationModel>()

    /**
     * One listener instance is passed to the adapter binder with every page, so all rows report to
     * the same handlers.
     */
    private val actionListener = object : NotificationActionListener {
        override fun onNotificationClicked(notification: OnsiteNotificationModel, position: Int) {
            tracker.trackNotificationInteraction(notification, CLICK_ACTION)
            notificationFetcher.markNotificationRead(notification)
            openNotification(notification)
        }

        override fun onNotificationLongPress(notification: OnsiteNotificationModel, view: View, position: Int) {
            tracker.trackNotificationLongPress(notification, position)
            showHideMenu(notification, view, position)
        }

        override fun onNotificationProfileClicked(notification: OnsiteNotificationModel, position: Int) {
            tracker.trackNotificationInteraction(notification, PROFILE_ACTION)
            val creator = notification.getFirstCreator()
            // Prefers the first creator's user name and falls back to the notification's own; for
            // example, a null creator and a userName of "abc" opens the profile "abc".
            val channelName = creator?.userName ?: notification.userName
            if (channelName != null) {
                profileRouter.showProfile(activity, channelName, NotificationCenter)
            } else {
                // With no name at all, the tap falls back to the notification's destination
                // routing, the same path as a plain click.
                openNotification(notification)
            }
        }

        override fun onMarkAllNotificationsRead() {
            tracker.trackMarkAllReadClicked()
            markAllRead()
        }
    }

    private val loadedListener = object : NotificationFetcher.NotificationsLoadedListener {
        override fun onNotificationsLoaded(response: OnsiteNotificationResponse) {
            // Dropping the response here leaves hasLoadedFirstPage and loadedNotifications
            // untouched, so a later response is still bound as the first page.
            val delegate = viewDelegate ?: return
            if (!hasLoadedFirstPage) {
                hasLoadedFirstPage = true
                // The old list stays in place during a refresh and is cleared only once the new
                // first page is in hand.
                loadedNotifications.clear()
                adapterBinder.bindInitialNotifications(response.notifications, actionListener, notificationFetcher.hasUnreadNotifications)
            } else {
                adapterBinder.bindMoreNotifications(response.notifications, actionListener, notificationFetcher.hasUnreadNotifications)
            }
            loadedNotifications.addAll(response.notifications)
            // Emptiness comes from the whole adapter, not this page; a later page with zero items
            // after a non-empty first page still renders Loaded.
            delegate.render(if (adapterBinder.isEmpty) ListViewState.Empty else ListViewState.Loaded)
        }

        override fun onError() {
            // The flag is not changed, so if the first page failed, the next successful response
            // is still bound as the initial one.
            viewDelegate?.render(ListViewState.Error)
        }
    }

    fun attachViewDelegate(viewDelegate: ContentListViewDelegate) {
        this.viewDelegate = viewDelegate
        viewDelegate.setAdapter(adapterBinder.adapter)
        // Each scroll callback requests more through the same listener, so these results go
        // through the append branch once page one has loaded.
        viewDelegate.setOnScrollListener { notificationFetcher.fetchNotifications(loadedListener) }
        // Only pull-to-refresh is acted on; any other list event is ignored.
        directSubscribe(viewDelegate.eventObserver()) { event ->
            if (event == ContentListViewDelegate.ListViewEvent.PullToRefresh) {
                loadFirstPage()
            }
        }
    }

    override fun onActive() {
        super.onActive()
        tracker.trackPageViewed()
        // Each activation reloads from page one instead of keeping earlier pages.
        loadFirstPage()
    }

    fun showNotificationSettings() {
        tracker.trackSettingsClicked()
        settingsRouter.showSettings(activity, SettingsDestination.Notifications, SETTINGS_ORIGIN)
    }

    private fun loadFirstPage() {
        // Reset before the fetch so that its response replaces the list rather than appending to
        // it.
        hasLoadedFirstPage = false
        viewDelegate?.render(ListViewState.Loading)
        notificationFetcher.fetchInitialData(loadedListener)
    }

    /**
     * Opens the screen the notification names, or its click link when it names none.
     */
    private fun openNotification(notification: OnsiteNotificationModel) {
        // Same name rule as the profile tap: the first creator's user name, then the
        // notification's own.
        val channelName = notification.getFirstCreator()?.userName ?: notification.userName
        when (notification.destination) {
            // A Stream notification with no name opens nothing.
            NotificationDestination.Stream -> channelName?.let {
                profileRouter.showProfile(activity, it, NotificationCenter)
            }
            NotificationDestination.Discover -> discoveryRouter.showDiscover(activity)
            NotificationDestination.BroadcasterDashboard ->
                dashboardRouter.showDashboard(activity, accountManager.userModel, SETTINGS_ORIGIN)
            NotificationDestination.NotificationSettings -> showNotificationSettings()
            NotificationDestination.BrowseGame ->
                categoryRouter.showCategory(activity, null, notification.categoryId, NotificationCenter)
            NotificationDestination.ExternalLink -> browserRouter.launchBrowserWithUrl(activity, notification.externalLinkUrl)
            // The last click action's URL wins; for actions [click a, other, click b] it opens b.
            // With no click URL it opens the profile if a name exists, and otherwise does nothing.
            NotificationDestination.WhisperThread, null -> {
                val clickUrl = notification.actions?.lastOrNull { it.isClick }?.url
                when {
                    clickUrl != null -> browserRouter.launchBrowserWithUrl(activity, clickUrl)
                    channelName != null -> profileRouter.showProfile(activity, channelName, NotificationCenter)
                }
            }
        }
    }

    private fun showHideMenu(notification: OnsiteNotificationModel, anchor: View, position: Int) {
        val item = TextView(activity).apply {
            setText(R.string.notification_center_hide)
            // Converts 16 dp to pixels, truncating any fraction; at density 2.0 this gives 32 px
            // on every side.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                // The popup closes before the delete request starts, whatever its outcome.
                menuPopup.dismiss()
                hideNotification(notification, position)
            }
        }
        // The popup's content is rebuilt on each long press, so the item always refers to the row
        // that was pressed.
        menuPopup.contentView = item
        popupWindowCompatWrapper.showAsDropDown(menuPopup, anchor, 0, 0, Gravity.END)
    }

    private fun hideNotification(notification: OnsiteNotificationModel, position: Int) {
        // A notification without an id cannot be deleted, so it returns before any tracking or
        // request.
        val id = notification.id ?: return
        tracker.trackNotificationDismiss(notification, position)
        notificationCenterApi.deleteNotification(id, object : GraphQlCallback<Unit> {
            override fun onRequestSucceeded(response: Unit) {
                // The row is removed from the adapter only after the server confirms the delete.
                adapterBinder.hideNotification(id)
                // Only the empty state is rendered here; when other rows remain, the current state
                // is left as it is.
                if (adapterBinder.isEmpty) {
                    viewDelegate?.render(ListViewState.Empty)
                }
            }

            override fun onRequestFailed() {
                // On failure the row stays visible and the user only sees the toast.
                toastUtil.showToast(R.string.notification_center_hide_failed)
            }
        })
    }

    private fun markAllRead() {
        // For loaded [A unread with id 1, B read, C unread without an id], this gives [1].
        val ids = loadedNotifications.filter { !it.read }.mapNotNull { it.id }
        // With nothing unread, no request is sent and no reload happens.
        if (ids.isEmpty()) {
            return
        }
        notificationCenterApi.markNotificationsRead(ids, object : GraphQlCallback<Int> {
            override fun onRequestSucceeded(response: Int) {
                // The local models are flagged read before the first page is fetched again.
                loadedNotifications.forEach { it.read = true }
                loadFirstPage()
            }

            override fun onRequestFailed() {
                toastUtil.showToast(R.string.notification_center_mark_read_failed)
            }
        })
    }

    companion object {
        /**
         * Action names passed to the tracker to tell a row tap from a profile tap.
         */
        private const val CLICK_ACTION = "click"
        private const val PROFILE_ACTION = "profile_click"
        /**
         * Also passed as the origin when opening the dashboard from a notification.
         */
        private const val SETTINGS_ORIGIN = "notification_center"
    }
}
