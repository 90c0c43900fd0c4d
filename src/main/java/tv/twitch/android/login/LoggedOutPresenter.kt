/*
 * Runs the logged-out screen. attachViewDelegate renders the first state and routes the delegate's
 * button events, while onActive and onInactive hide and restore the action bar and register and
 * deregister a credentials listener. Credentials handed to that listener go to
 * loginWithCredentials, which shows Loading, calls the account API and, on failure, branches on
 * the passport error code, in one case solving a captcha and calling itself again. Skipping
 * records the choice, opens the primary activity with this activity's extras and finishes.
 */
package tv.twitch.android.login

import android.content.SharedPreferences
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.login.welcomeexp.CategoryTextLoggedOutViewDelegate
import tv.twitch.android.models.login.LoginSource
import tv.twitch.android.network.retrofit.TwitchResponse
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityType
import tv.twitch.android.shared.analytics.AppLaunchLatencyTracker
import tv.twitch.android.shared.login.components.LoggedOutExperiment
import tv.twitch.android.shared.login.components.api.AccountApi
import tv.twitch.android.shared.login.components.captcha.ArkoseCaptchaType
import tv.twitch.android.shared.login.components.captcha.ArkoseCaptchaVerifier
import tv.twitch.android.shared.login.components.models.LoginRequestInfoModel
import tv.twitch.android.shared.login.components.pub.ILoginManager
import tv.twitch.android.shared.login.components.pub.LoginLocation
import tv.twitch.android.shared.login.components.pub.models.PassportError
import tv.twitch.android.util.ToastUtil

/**
 * The logged-out screen: log in, sign up, or (in the logged-out experience) browse as a guest.
 * Saved credentials handed back to the login activity log the user straight in.
 */
class LoggedOutPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val loginManager: ILoginManager,
    private val loginTracker: LoginTracker,
    private val loginRouter: LoginRouterImpl,
    private val toastUtil: ToastUtil,
    private val accountApi: AccountApi,
    private val actionBar: ActionBar?,
    private val credentialsListenersHolder: CredentialsListenersHolder,
    private val buildConfigUtil: BuildConfigUtil,
    private val loginSource: LoginSource?,
    @Named("DebugPrefs") private val debugPrefs: SharedPreferences,
    private val loggedOutExperiment: LoggedOutExperiment,
    private val accountManager: TwitchAccountManager,
    private val arkoseCaptchaVerifier: ArkoseCaptchaVerifier,
    private val appLaunchLatencyTracker: AppLaunchLatencyTracker
) : BasePresenter() {

    /**
     * Null while no view is attached, which makes render do nothing then.
     */
    private var viewDelegate: CategoryTextLoggedOutViewDelegate? = null

    /**
     * A single instance, so registration and deregistration refer to the same object.
     */
    private val credentialsListener = object : CredentialsListener() {
        override fun onCredentialsRetrieved(username: String, password: String) {
            loginTracker.smartlockLoginAttempt()
            // Saved credentials go straight to the login request, with no form shown.
            loginWithCredentials(LoginRequestInfoModel(username = username, password = password))
        }
    }

    fun attachViewDelegate(viewDelegate: CategoryTextLoggedOutViewDelegate) {
        this.viewDelegate = viewDelegate
        // The skip button shows only when the logged-out experience is enabled.
        render(LoggedOutViewState.Initialized(skipButtonVisible = loggedOutExperiment.isLoggedOutExperienceEnabled))
        // The subscription is disposed when the view detaches, so a later attach does not leave an
        // earlier subscription running.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                LoggedOutViewEvent.LoginButtonClicked -> loginRouter.showLoginScreen(activity)
                LoggedOutViewEvent.SignUpButtonClicked -> loginRouter.showSignUpScreen(activity)
                LoggedOutViewEvent.SkipButtonClicked -> skipLogin()
            }
        }
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Dropped so later renders cannot reach a detached view.
        viewDelegate = null
    }

    private fun render(state: LoggedOutViewState) {
        viewDelegate?.render(state)
    }

    override fun onActive() {
        super.onActive()
        // The action bar is hidden while this screen is active and shown again in onInactive; the
        // two calls must stay paired.
        actionBar?.hide()
        // Credentials are only received while the screen is active; onInactive removes the
        // listener.
        credentialsListenersHolder.registerCredentialListener(credentialsListener)
        loginTracker.trackLoggedOutPageView(loginSource)
        // The screen name is what is reported as fully loaded.
        appLaunchLatencyTracker.reportAppFullyLoaded(SCREEN_NAME)
    }

    override fun onInactive() {
        super.onInactive()
        actionBar?.show()
        credentialsListenersHolder.deregisterCredentialListener(credentialsListener)
    }

    /**
     * Browsing as a guest: remembered, so the login wall stays down on later launches, and the
     * main activity opens with the extras the login activity was started with.
     */
    private fun skipLogin() {
        loginTracker.trackSkipButtonClicked(loginSource)
        // Stored so later launches know the user chose to browse without logging in.
        accountManager.setHasSkippedLogin(true)
        val intent = PrimaryFragmentActivityType.getInstance().createPrimaryActivityIntent(activity)
        // The extras the login activity was started with are copied, so the main activity receives
        // them.
        activity.intent?.extras?.let { intent.putExtras(it) }
        activity.startActivity(intent)
        // Finishing leaves only the main activity, so back does not return to this screen.
        activity.finish()
    }

    /**
     * A captcha the server asks for is solved and the login sent again; a TwitchGuard code opens
     * the two-factor step; any other failure is shown.
     */
    private fun loginWithCredentials(requestModel: LoginRequestInfoModel) {
        // Loading is shown before the request; every result, success or error, renders Loaded
        // again.
        render(LoggedOutViewState.Loading)
        loginTracker.startLatencyLogin()
        accountApi.login(requestModel).asyncSubscribe({ response ->
            loginTracker.endLatencyLogin()
            render(LoggedOutViewState.Loaded)
            when (response) {
                is TwitchResponse.Success -> {
                    loginTracker.smartlockLoginSuccess()
                    // A success with no response body does nothing further.
                    response.responseObject?.let { loginManager.login(it.accessToken, LoginLocation.Other) }
                }
                is TwitchResponse.Failure -> {
                    val error = response.errorResponse.serviceErrorResponse
                    loginTracker.smartlockLoginFailure(error.errorCode)
                    // Only the error code decides the branch; the message is used only in the last
                    // case.
                    when (PassportError.fromCode(error.errorCode)) {
                        PassportError.IncorrectCaptcha -> {
                            // Once the captcha is solved its result is put on the same request and
                            // the whole login runs again, showing Loading and tracking anew; a
                            // failed captcha gives only a toast.
                            arkoseCaptchaVerifier.verify(ArkoseCaptchaType.Login).asyncSubscribe({ arkoseModel ->
                                requestModel.arkose = arkoseModel
                                loginWithCredentials(requestModel)
                            }, {
                                toastUtil.showToast(R.string.something_went_wrong)
                            })
                        }
                        // Both TwitchGuard errors open the login form in its two-factor step with
                        // this request, not as a reactivation.
                        PassportError.MissingTwitchGuard,
                        PassportError.InvalidTwitchGuard -> loginRouter.show2faScreen(activity, requestModel, false)
                        else -> {
                            // The server's message is shown when it has text; a blank one falls
                            // back to the generic message.
                            if (error.error.isNotBlank()) {
                                toastUtil.showToast(error.error)
                            } else {
                                toastUtil.showToast(R.string.something_went_wrong)
                            }
                        }
                    }
                }
            }
        }, {
            // The request itself failed, so there is no error code: failure is tracked with null,
            // Loaded is rendered and the generic message is shown.
            loginTracker.endLatencyLogin()
            loginTracker.smartlockLoginFailure(null)
            render(LoggedOutViewState.Loaded)
            toastUtil.showToast(R.string.something_went_wrong)
        })
    }

    companion object {
        /**
         * Name reported to the app launch latency tracker.
         */
        private const val SCREEN_NAME = "logged_out"
    }
}
