/*
 * Coordinates sign-in and sign-out for the app account and fans the result out to registered
 * listeners. login stores the token, then asynchronously fetches the user model and, only on
 * success, updates onboarding, analytics, the device token and experiments before telling
 * listeners. logout invalidates the account, resets per-user managers and caches, notifies
 * listeners, and clears the account either at once or after token revocation answers.
 * registerGlobalApiErrorObserver must be called to enable automatic logout on 401 responses, and
 * onDestroy cancels that observer together with any pending login fetch.
 */
package tv.twitch.android.singletons

import android.content.Context
import com.google.android.gms.auth.api.credentials.Credentials
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.app.R
import tv.twitch.android.core.crashreporter.FabricUtil
import tv.twitch.android.core.user.LoggedInUserInfoProvider
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.GlobalNetworkErrorEvent
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.app.indexing.AppIndexingApi
import tv.twitch.android.shared.emotes.db.EmotesDao
import tv.twitch.android.shared.follow.button.FollowsManager
import tv.twitch.android.shared.login.components.api.AccountApi
import tv.twitch.android.shared.login.components.api.RevokeTokensManager
import tv.twitch.android.shared.login.components.pub.ILoginManager
import tv.twitch.android.shared.login.components.pub.LoginLocation
import tv.twitch.android.shared.onboarding.OnboardingManager
import tv.twitch.android.shared.preferences.AccountReactivationSharedPreferences
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionDatabase
import tv.twitch.android.shared.subscriptions.pub.IUserSubscriptionsManager
import tv.twitch.android.util.LogArg
import tv.twitch.android.util.addTo
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe

@Singleton
class LoginManager @Inject constructor(
    private val context: Context,
    private val accountManager: TwitchAccountManager,
    private val accountApi: AccountApi,
    private val revokeTokensManager: RevokeTokensManager,
    private val followsManager: FollowsManager,
    private val subscriptionsManager: dagger.Lazy<IUserSubscriptionsManager>,
    private val experimentHelper: ExperimentHelper,
    private val twitchAccountManagerUpdater: LoggedInUserInfoProvider,
    private val resumeWatchingFetcher: IResumeWatchingFetcher,
    private val fabricUtil: FabricUtil,
    private val globalErrorObserver: Flowable<GlobalNetworkErrorEvent>,
    private val accountReactivationSharedPreferences: AccountReactivationSharedPreferences,
    private val subscriptionDatabase: ISubscriptionDatabase,
    private val emotesDao: EmotesDao,
    private val appIndexingApi: AppIndexingApi,
    private val accountManagerTracker: AccountManagerTracker,
    private val onboardingManager: OnboardingManager
) : ILoginManager {

    /**
     * Backed by ConcurrentHashMap so listeners can register or deregister while another thread
     * iterates; adding the same listener twice keeps one entry.
     */
    private val loginListeners =
        Collections.newSetFromMap(ConcurrentHashMap<ILoginManager.LoginListener, Boolean>())

    private val logoutListeners =
        Collections.newSetFromMap(ConcurrentHashMap<ILoginManager.LogoutListener, Boolean>())

    private val disposables = CompositeDisposable()

    fun registerGlobalApiErrorObserver() {
        // Only a 401 while logged in triggers this; logout(false) skips token revocation and
        // clears the account immediately.
        globalErrorObserver.safeSubscribe({ event ->
            if (accountManager.isLoggedIn() && event.responseCode == 401) {
                fabricUtil.logAuthError(event.url)
                logout(false)
            }
        }).addTo(disposables)
    }

    override fun login(authToken: String, loginLocation: LoginLocation) {
        accountManager.setAuthToken(authToken)
        accountManager.setHasSkippedLogin(false)
        twitchAccountManagerUpdater.userModel
            .async()
            .subscribe({
                // Sticky flag: signing up sets it, and any other location keeps the existing value
                // rather than clearing it.
                onboardingManager.requiresOnboarding =
                    loginLocation == LoginLocation.SignUp || onboardingManager.requiresOnboarding
                accountReactivationSharedPreferences.setShouldShowAccountReactivationDialog(
                    loginLocation == LoginLocation.ReactivateAccount
                )
                accountManagerTracker.login()
                accountApi.addDeviceToken(context, it.id, true)
                experimentHelper.updateEnabledGroupsForActiveExperiments()
                for (listener in loginListeners) {
                    listener.onAccountLogin()
                }
            }, {
                for (listener in loginListeners) {
                    listener.onAccountLoginError()
                }
            })
            .addTo(disposables)
    }

    override fun logout(revokeToken: Boolean) {
        // Token and user id are read before invalidUserForLogout so revokeTokens gets the values
        // held when logout began.
        val authToken = accountManager.authToken
        val userId = accountManager.getUserId().toString()
        accountManager.invalidUserForLogout()
        accountManagerTracker.logout()
        followsManager.logout()

        subscriptionsManager.get().logout()

        resumeWatchingFetcher.reset()

        // Both clears run asynchronously and are not awaited, so logout continues before stored
        // subscriptions and emotes are gone.
        subscriptionDatabase.clearAll().async().safeSubscribe()
        emotesDao.clear().async().safeSubscribe()

        // disable Smart Lock auto sign-in
        Credentials.getClient(context).disableAutoSignIn()

        // delete the app index
        appIndexingApi.deleteIndex()

        // Listeners and the onboarding reset run before finishLogout clears the account; with
        // revocation, the clear waits for the revoke callback.
        for (listener in logoutListeners) {
            listener.onAccountLogout()
        }

        onboardingManager.reset()

        // Success and error callbacks both end in finishLogout, so a failed revocation still
        // clears the account; a null error response is not logged.
        if (revokeToken) {
            revokeTokensManager.revokeTokens(
                authToken,
                userId,
                {
                    finishLogout()
                },
                { apiErrorResponse ->
                    if (apiErrorResponse != null) {
                        FabricUtil.logNonFatalRuntimeExceptionArgs(
                            R.string.failed_to_revoke_auth_token_error_message_x_response_code_y,
                            LogArg.Safe(apiErrorResponse.errorMessage),
                            LogArg.Safe(apiErrorResponse.responseCode.toString())
                        )
                    }
                    finishLogout()
                }
            )
        } else {
            finishLogout()
        }
    }

    /**
     * Synchronized on this instance, so concurrent calls to clear the account run one at a time.
     */
    @Synchronized
    internal fun finishLogout() {
        accountManager.clear()
    }

    override fun registerLoginListener(listener: ILoginManager.LoginListener) {
        loginListeners.add(listener)
    }

    override fun deregisterLoginListener(listener: ILoginManager.LoginListener) {
        loginListeners.remove(listener)
    }

    override fun registerLogoutListener(listener: ILoginManager.LogoutListener) {
        logoutListeners.add(listener)
    }

    override fun deregisterLogoutListener(listener: ILoginManager.LogoutListener) {
        logoutListeners.remove(listener)
    }

    /**
     * clear disposes the global error subscription and any login still waiting for its user model;
     * the composite stays usable, so registerGlobalApiErrorObserver can be called again.
     */
    fun onDestroy() {
        disposables.clear()
    }
}
