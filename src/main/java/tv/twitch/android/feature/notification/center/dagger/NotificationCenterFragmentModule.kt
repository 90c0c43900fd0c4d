/*
 * Dagger module that supplies the notification center fragment's dependencies: its argument
 * bundle, an adapter binder and the presenter. The presenter provider receives its collaborators
 * from the graph and passes them to the constructor by position. Adding or reordering a presenter
 * constructor parameter therefore needs a matching change in that argument list.
 * PopupWindowCompatWrapper is passed as the object itself rather than injected. The adapter binder
 * is built directly with NotificationCenterAdapterBinder.create instead of being taken from this
 * module's binder provider.
 */
package tv.twitch.android.feature.notification.center.dagger

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.notification.center.NotificationCenterFragment
import tv.twitch.android.feature.notification.center.analytics.NotificationCenterTracker
import tv.twitch.android.feature.notification.center.network.NotificationFetcher
import tv.twitch.android.feature.notification.center.view.NotificationCenterAdapterBinder
import tv.twitch.android.feature.notification.center.view.NotificationCenterPresenter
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
import tv.twitch.android.shared.ui.elements.popup.PopupWindowCompatWrapper
import tv.twitch.android.shared.ui.elements.popup.TwitchMenuPopup
import tv.twitch.android.util.ToastUtil

@Module
class NotificationCenterFragmentModule {
    @Provides
    fun provideArgs(fragment: NotificationCenterFragment): Bundle {
        // A fragment created without arguments yields an empty Bundle, so consumers never receive
        // null.
        return fragment.arguments ?: Bundle()
    }

    @Provides
    fun provideNotificationCenterAdapterBinder(activity: FragmentActivity): NotificationCenterAdapterBinder {
        // The method has no scope annotation, so each injection point asking for a binder gets a
        // freshly created one.
        return NotificationCenterAdapterBinder.create(activity)
    }

    /**
     * The argument order below must match the NotificationCenterPresenter constructor exactly,
     * because every argument is positional.
     */
    @Provides
    fun provideNotificationCenterPresenter(activity: FragmentActivity, onboardingManager: OnboardingManager, notificationFetcher: NotificationFetcher, tracker: NotificationCenterTracker, toastUtil: ToastUtil, twitchMenuPopup: TwitchMenuPopup, notificationCenterApi: NotificationCenterApi, dialogRouter: DialogRouter, profileRouter: ProfileRouter, settingsRouter: SettingsRouter, theatreRouter: TheatreRouter, discoveryRouter: DiscoveryRouter, dashboardRouter: DashboardRouter, categoryRouter: CategoryRouter, accountManager: TwitchAccountManager, browserRouter: BrowserRouter): NotificationCenterPresenter {
        return NotificationCenterPresenter(
            activity,
            onboardingManager,
            notificationFetcher,
            NotificationCenterAdapterBinder.create(activity), tracker, toastUtil, twitchMenuPopup, PopupWindowCompatWrapper, notificationCenterApi, dialogRouter, profileRouter, settingsRouter, theatreRouter, discoveryRouter, dashboardRouter, categoryRouter, accountManager, browserRouter
        )
    }
}
