/*
 * Runs the reactivation flow: it greets the user by name, and on each button click logs in again
 * with the undelete flag set, then routes the result to a signed-in session, a captcha retry, the
 * two-factor screen or a toast. The shared LoginRequestInfoModel is changed in place
 * (undeleteUser, arkose), and the same instance is resent on retries and handed to the two-factor
 * route. Clicks only arrive after attach subscribes to the view's events.
 */
package tv.twitch.android.login.reactivation

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.login.LoginRouterImpl
import tv.twitch.android.login.LoginTracker
import tv.twitch.android.network.retrofit.TwitchResponse
import tv.twitch.android.shared.login.components.api.AccountApi
import tv.twitch.android.shared.login.components.captcha.ArkoseCaptchaType
import tv.twitch.android.shared.login.components.captcha.ArkoseCaptchaVerifier
import tv.twitch.android.shared.login.components.models.LoginRequestInfoModel
import tv.twitch.android.shared.login.components.pub.ILoginManager
import tv.twitch.android.shared.login.components.pub.LoginLocation
import tv.twitch.android.shared.login.components.pub.models.PassportError
import tv.twitch.android.util.ifNotNull
import tv.twitch.android.util.ToastUtil

class AccountReactivationPresenter @Inject constructor(
        private val activity: FragmentActivity,
        private val requestModel: LoginRequestInfoModel,
        private val actionBar: ActionBar?,
        private val accountApi: AccountApi,
        private val loginManager: ILoginManager,
        private val loginTracker: LoginTracker,
        private val toastUtil: ToastUtil,
        private val loginRouterImpl: LoginRouterImpl,
        private val arkoseCaptchaVerifier: ArkoseCaptchaVerifier
) : RxPresenter<PresenterState, AccountReactivationViewDelegate>() {

    init {
        // The view event is logged only when a username is present; the same null check guards
        // every tracker call that takes a username here.
        requestModel.username?.let { loginTracker.reactivationView(it) }
    }

    override fun onActive() {
        super.onActive()
        actionBar?.show()
        actionBar?.setTitle(R.string.reactivate_header)
    }

    override fun attach(viewDelegate: AccountReactivationViewDelegate) {
        super.attach(viewDelegate)
        // With a null username no state is rendered, so the greeting text is left as inflated.
        requestModel.username?.let { viewDelegate.render(AccountReactivationViewState.Loaded(it)) }
        viewDelegate.eventObserver().directSubscribe { event ->
            when (event) {
                is AccountReactivationEvent.ButtonClicked -> {
                    requestModel.username?.let { loginTracker.reactivationAttempt(it) }
                    loginWithReactivate()
                }
            }
        }
    }

    fun onBackPressed(): Boolean {
        requestModel.username?.let { loginTracker.reactivationDismiss(it) }
        return false
    }

    private fun loginWithReactivate() {
        loginTracker.startLatencyLogin()
        requestModel.apply {
            // Set on the shared model rather than a copy, so it stays true for captcha retries and
            // for the request passed to the two-factor screen.
            undeleteUser = true
        }

        accountApi.login(requestModel).asyncSubscribe({ response ->
            when (response) {
                is TwitchResponse.Success -> {
                    loginTracker.endLatencyLogin()
                    // A success without a body ends the timer but signs nobody in.
                    response.responseObject?.let { loginManager.login(it.accessToken, LoginLocation.ReactivateAccount) }
                    // Credentials are offered to Smart Lock only when both username and password
                    // are non-null.
                    ifNotNull(requestModel.username, requestModel.password) { username, password ->
                        loginTracker.smartlockPasswordStore()
                        accountApi.saveCredentialsToSmartlock(username, password, activity)
                    }
                }
                is TwitchResponse.Failure -> {
                    loginTracker.endLatencyLogin()
                    response.errorResponse.serviceErrorResponse.let {
                        when (PassportError.fromCode(it.errorCode)) {
                            PassportError.IncorrectCaptcha -> {
                                // After a fresh captcha token is stored on the model, the whole
                                // login is repeated, which restarts the latency timer; each
                                // further IncorrectCaptcha result loops through this path again.
                                arkoseCaptchaVerifier.verify(ArkoseCaptchaType.Login).asyncSubscribe({ arkoseModel ->
                                    requestModel.arkose = arkoseModel
                                    loginWithReactivate()
                                }, { error ->
                                    toastUtil.showToast(R.string.something_went_wrong)
                                })
                            }
                            PassportError.MissingTwitchGuard,
                            PassportError.InvalidTwitchGuard -> {
                                loginRouterImpl.show2faScreen(activity, requestModel, true)
                            }
                            else -> {
                                // Server-supplied error text is preferred; a blank message falls
                                // back to the generic string.
                                if (it.error.isNotBlank()) {
                                    toastUtil.showToast(it.error)
                                } else {
                                    toastUtil.showToast(R.string.something_went_wrong)
                                }
                            }
                        }
                    }
                }
            }
        }, { error ->
            loginTracker.endLatencyLogin()
            // This handler covers errors raised by the login stream itself, as opposed to Failure
            // responses it delivers.
            toastUtil.showToast(R.string.something_went_wrong)
        })
    }
}
