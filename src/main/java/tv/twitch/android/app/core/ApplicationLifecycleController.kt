package tv.twitch.android.app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.rxutil.AppStopDisposablesHelper
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.sdk.SDKServicesController
import tv.twitch.android.shared.broadcast.CurrentUserLiveStatusProvider
import tv.twitch.android.shared.blocking.BlockedUsersManager
import tv.twitch.android.shared.login.components.pub.ILoginManager
import tv.twitch.android.shared.notifications.impl.PushNotificationUtil
import tv.twitch.android.singletons.LoginManager

/**
 * Follows the app's activities, registered by the application. When the last started activity
 * stops, the app counts as stopped and the subscriptions held for the app's visible life end; in a
 * debuggable app the debug notification shows from the app's start to its stop.
 * Made with the application, it starts the login manager's watch for requests refused as
 * unauthorized, which end the session, and keeps the blocked users' list of the logged-in user
 * (loaded at start and at each login, cleared at logout) and the SDK's log-in with the user's token
 * (at start and at each login; logged out at logout). It makes the signed-in user's live status
 * (CurrentUserLiveStatusProvider) active, for every screen that reads it.
 */
@Singleton
class ApplicationLifecycleController @Inject constructor(
    private val appStopDisposablesHelper: AppStopDisposablesHelper,
    loginManager: LoginManager,
    accountManager: TwitchAccountManager,
    blockedUsersManager: BlockedUsersManager,
    sdkServicesController: SDKServicesController,
    private val pushNotificationUtil: PushNotificationUtil,
    currentUserLiveStatusProvider: CurrentUserLiveStatusProvider
) : Application.ActivityLifecycleCallbacks {

    private var startedActivityCount = 0

    init {
        loginManager.registerGlobalApiErrorObserver()
        currentUserLiveStatusProvider.onActive()
        if (accountManager.isLoggedIn) {
            blockedUsersManager.refreshBlockedUsersList()
            sdkServicesController.logIn(accountManager.authToken, null)
        }
        loginManager.registerLoginListener(object : ILoginManager.LoginListener {
            override fun onAccountLogin() {
                blockedUsersManager.refreshBlockedUsersList()
                sdkServicesController.logIn(accountManager.authToken, null)
            }

            override fun onAccountLoginError() = Unit
        })
        loginManager.registerLogoutListener(object : ILoginManager.LogoutListener {
            override fun onAccountLogout() {
                blockedUsersManager.clear()
                sdkServicesController.logOut()
            }
        })
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivityCount++ == 0 && BuildConfigUtil.isDebugConfigEnabled()) {
            pushNotificationUtil.createAndShowDebugNotification(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // A configuration change stops the old activity before the new one starts; the app is
        // not stopping then.
        if (startedActivityCount > 0) {
            startedActivityCount--
        }
        if (startedActivityCount == 0 && !activity.isChangingConfigurations) {
            appStopDisposablesHelper.disposeAll()
            pushNotificationUtil.cancelDebugNotification(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
