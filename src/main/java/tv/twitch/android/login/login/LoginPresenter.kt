/*
 * Drives the login form: view events become states pushed to the attached LoginViewDelegate, and a
 * tap builds the request that login() sends through AccountApi. onLoginFailed sorts each failure
 * into one of four outcomes: a retry of the same stored request, the code entry, another screen,
 * or an error message. The form events, the code entry's events and these asynchronous answers all
 * share the request model, the code entry delegate and the last attached view. The code entry can
 * appear only after attach, because it needs a view to sit in.
 */
package tv.twitch.android.login.login

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.device.locale.LocaleUtil
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.strings.R
import tv.twitch.android.login.LoginRouterImpl
import tv.twitch.android.login.LoginTracker
import tv.twitch.android.login.usernamereset.UsernameResetRouterImpl
import tv.twitch.android.network.retrofit.ErrorResponse
import tv.twitch.android.network.retrofit.TwitchResponse
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.shared.legal.kftc.KftcPresenter
import tv.twitch.android.shared.legal.kftc.KftcViewDelegate
import tv.twitch.android.shared.login.components.ForgotPasswordRouter
import tv.twitch.android.shared.login.components.api.AccountApi
import tv.twitch.android.shared.login.components.captcha.ArkoseCaptchaType
import tv.twitch.android.shared.login.components.captcha.ArkoseCaptchaVerifier
import tv.twitch.android.shared.login.components.models.LoginRequestInfoModel
import tv.twitch.android.shared.login.components.pub.ILoginManager
import tv.twitch.android.shared.login.components.pub.LoginLocation
import tv.twitch.android.shared.login.components.pub.models.PassportError
import tv.twitch.android.shared.login.components.twofactorauth.TwoFactorAuthEvent
import tv.twitch.android.shared.login.components.twofactorauth.TwoFactorAuthState
import tv.twitch.android.shared.login.components.twofactorauth.TwoFactorAuthenticationViewDelegate
import tv.twitch.android.util.ToastUtil

/**
 * The login form. A login the server answers with a captcha request is sent again with the solved
 * captcha; one it answers with a TwitchGuard request moves to the code entry, whose code finishes
 * the same request; one it answers with a username-reset token opens the username reset.
 */
class LoginPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val accountApi: AccountApi,
    private val loginManager: ILoginManager,
    private val experience: Experience,
    private val loginTracker: LoginTracker,
    private val arguments: Bundle,
    private val forgotPasswordRouter: ForgotPasswordRouter,
    private val actionBar: ActionBar?,
    private val localeUtil: LocaleUtil,
    private val kftcPresenter: KftcPresenter,
    private val kftcViewDelegateFactory: KftcViewDelegate.Factory,
    private val twoFactorAuthFactory: TwoFactorAuthenticationViewDelegate.Factory,
    @Named("fromPasswordReset") private val fromPasswordReset: Boolean,
    private val buildConfigUtil: BuildConfigUtil,
    private val loginRouterImpl: LoginRouterImpl,
    @Named("DebugPrefs") private val debugPrefs: SharedPreferences,
    private val webViewRouter: WebViewRouter,
    private val toastUtil: ToastUtil,
    private val usernameResetRouter: UsernameResetRouterImpl,
    private val crashReporterUtil: CrashReporterUtil,
    @Named("fromUsernameReset") private val fromUsernameReset: String?,
    private val arkoseCaptchaVerifier: ArkoseCaptchaVerifier,
    private val browserRouter: BrowserRouter
) : RxPresenter<LoginViewDelegate.State, LoginViewDelegate>() {

    /**
     * The request being sent; kept so that a captcha or a TwitchGuard code completes it.
     */
    private var requestModel: LoginRequestInfoModel =
        arguments.getParcelable(LoginRouterImpl.EXTRA_LOGIN_REQUEST_INFO_MODEL) ?: LoginRequestInfoModel()
    /**
     * Set when the code entry is first created and cleared by back. While it is set, attach moves
     * it into each new view and showTwitchGuard reuses it.
     */
    private var twoFactorViewDelegate: TwoFactorAuthenticationViewDelegate? = null
    /**
     * The last view passed to attach. The asynchronous failure handler uses it to place the code
     * entry, because it has no view of its own.
     */
    private var attachedView: LoginViewDelegate? = null

    /**
     * Connects state pushes to rendering before any state is pushed, and counts the form load once
     * per presenter rather than once per attach.
     */
    init {
        renderViewOnStateChange()
        loginTracker.loginFormLoad()
    }

    override fun attach(viewDelegate: LoginViewDelegate) {
        super.attach(viewDelegate)
        attachedView = viewDelegate
        // When a new view arrives, the existing code entry is removed from its old parent before
        // it is added, because an Android view can have only one parent and addView would throw
        // otherwise.
        twoFactorViewDelegate?.let { twoFactor ->
            twoFactor.removeFromParent()
            viewDelegate.twoFactorContainer.removeAllViews()
            viewDelegate.twoFactorContainer.addView(twoFactor.contentView)
        }
        actionBar?.setTitle(R.string.log_in)
        loginTracker.endPageLoadLatency(false)

        // The disclaimer is added only when the locale check passes, and each attach builds a
        // fresh disclaimer for the new view.
        if (KftcPresenter.isKftcEnabled(localeUtil)) {
            val kftcViewDelegate = kftcViewDelegateFactory.create(activity)
            kftcPresenter.attachViewDelegate(kftcViewDelegate)
            viewDelegate.disclaimerContainer.addView(kftcViewDelegate.contentView)
        }

        // The subscription ends when this view detaches, so an old view's events stop once a new
        // view is attached.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is LoginViewDelegate.Event.InputChanged ->
                    pushState(LoginViewDelegate.State.Form(event.username, isLoginEnabled(event.username, event.password)))
                is LoginViewDelegate.Event.LoginClicked -> {
                    loginTracker.loginFormInteraction("login_button", "tap", SCREEN_NAME)
                    // A fresh request drops any captcha answer or code from a previous attempt.
                    // The username is trimmed and the password is kept as typed, so " bob " is
                    // sent as "bob".
                    requestModel = LoginRequestInfoModel(username = event.username.trim(), password = event.password)
                    login()
                }
                LoginViewDelegate.Event.ForgotPasswordClicked ->
                    forgotPasswordRouter.showInitialStep(activity, ForgotPasswordRouter.PostConfirmationDestination.Login)
                LoginViewDelegate.Event.SignUpClicked -> loginRouterImpl.showSignUpScreen(activity)
            }
        }

        // When the screen opens straight on the code step, the presenter uses the request passed
        // in the arguments and shows the code entry with no obscured email.
        if (arguments.getBoolean(LoginRouterImpl.EXTRA_SHOW_TWO_FACTOR, false)) {
            showTwitchGuard(viewDelegate, null)
        } else {
            // A username that was just reset takes priority over the one in the passed request.
            // Either way the button starts disabled, because no password has been typed yet.
            val username = fromUsernameReset ?: requestModel.username ?: ""
            pushState(LoginViewDelegate.State.Form(username, false))
            if (fromPasswordReset) {
                toastUtil.showToast(R.string.password_reset_success)
            }
        }
    }

    /**
     * Returns false when no code entry is open, so the host handles back itself.
     */
    fun onBackPressed(): Boolean {
        // Back from the code entry returns to the form instead of leaving the screen.
        val twoFactor = twoFactorViewDelegate ?: return false
        twoFactor.removeFromParent()
        // Clearing the delegate makes the next code step create a new entry. Clearing the code
        // keeps a later login from sending the old one again.
        twoFactorViewDelegate = null
        requestModel.twitchGuardCode = null
        // Restores the form with the stored username and recomputes whether login is enabled from
        // the stored password.
        pushState(LoginViewDelegate.State.Form(requestModel.username ?: "", isLoginEnabled(requestModel.username, requestModel.password)))
        return true
    }

    /**
     * The username needs a non-space character and the password any character: "  " with "x" is
     * disabled, while "bob" with " " is enabled.
     */
    private fun isLoginEnabled(username: String?, password: String?): Boolean =
        !username.isNullOrBlank() && !password.isNullOrEmpty()

    /**
     * Every send goes through here, including captcha retries and code submissions, so each one
     * shows Loading first and closes the latency measure on both outcomes.
     */
    private fun login() {
        pushState(LoginViewDelegate.State.Loading)
        loginTracker.startLatencyLogin()
        accountApi.login(requestModel).asyncSubscribe({ response ->
            loginTracker.endLatencyLogin()
            when (response) {
                is TwitchResponse.Success -> onLoginSucceeded(response.responseObject?.accessToken)
                is TwitchResponse.Failure -> onLoginFailed(response.errorResponse.serviceErrorResponse)
            }
        }, {
            loginTracker.endLatencyLogin()
            // An error from the stream itself, rather than a Failure response, shows the generic
            // message.
            showError(activity.getString(R.string.something_went_wrong))
        })
    }

    private fun onLoginSucceeded(accessToken: String?) {
        loginTracker.loginSuccess()
        // The code step of a reactivation (opened by the reactivation screen) logs in as one.
        val location =
            if (arguments.getBoolean(LoginRouterImpl.EXTRA_IS_REACTIVATION, false)) LoginLocation.ReactivateAccount else LoginLocation.Other
        // A success with no access token skips the login manager but still saves the credentials
        // below.
        accessToken?.let { loginManager.login(it, location) }
        val username = requestModel.username
        val password = requestModel.password
        // Credentials are saved only when the request holds both a username and a password.
        if (username != null && password != null) {
            loginTracker.smartlockPasswordStore()
            accountApi.saveCredentialsToSmartlock(username, password, activity)
        }
    }

    private fun onLoginFailed(error: ErrorResponse.ServiceErrorResponse) {
        loginTracker.loginStep(SCREEN_NAME, error.errorCode)
        // A username-reset token takes priority over the error code: if one is present, the
        // username reset opens and the code is not checked. The username falls back to "" when the
        // request has none.
        val usernameResetToken = error.usernameResetToken
        if (usernameResetToken != null) {
            usernameResetRouter.showUsernameResetIntroductionScreen(activity, requestModel.username ?: "", usernameResetToken)
            return
        }
        // Blank server text, such as "" or "  ", falls back to the generic message in the last
        // branch.
        when (PassportError.fromCode(error.errorCode)) {
            PassportError.IncorrectCaptcha -> {
                // The stored request gains the captcha answer and is sent again. If the server
                // asks again, this repeats with a new solve.
                arkoseCaptchaVerifier.verify(ArkoseCaptchaType.Login).asyncSubscribe({ arkoseModel ->
                    requestModel.arkose = arkoseModel
                    login()
                }, {
                    showError(activity.getString(R.string.recaptcha_error))
                })
            }
            // Before the first attach no view exists, so nothing is shown and the Loading state
            // remains.
            PassportError.MissingTwitchGuard -> viewOrNull()?.let { showTwitchGuard(it, error.obscuredEmail) }
            // If the entry is already open, it shows the error and the TwoFactor state replaces
            // Loading. Otherwise the entry is opened fresh.
            PassportError.InvalidTwitchGuard -> {
                if (twoFactorViewDelegate != null) {
                    twoFactorViewDelegate?.render(TwoFactorAuthState.Error)
                    pushState(LoginViewDelegate.State.TwoFactor)
                } else {
                    viewOrNull()?.let { showTwitchGuard(it, error.obscuredEmail) }
                }
            }
            PassportError.UserNeedsPasswordReset ->
                forgotPasswordRouter.showInitialStep(activity, ForgotPasswordRouter.PostConfirmationDestination.Login)
            else -> showError(error.error.takeIf { it.isNotBlank() } ?: activity.getString(R.string.something_went_wrong))
        }
    }

    private fun viewOrNull(): LoginViewDelegate? = attachedView

    /**
     * The code entry takes the form's place; its code finishes the pending request.
     */
    private fun showTwitchGuard(viewDelegate: LoginViewDelegate, obscuredEmail: String?) {
        // An open entry is reused, so its events are subscribed only once. Only a newly created
        // entry replaces the container's contents and gets a subscription.
        val twoFactor = twoFactorViewDelegate ?: twoFactorAuthFactory.create(activity).also { created ->
            twoFactorViewDelegate = created
            viewDelegate.twoFactorContainer.removeAllViews()
            viewDelegate.twoFactorContainer.addView(created.contentView)
            directSubscribe(created.eventObserver()) { event ->
                when (event) {
                    is TwoFactorAuthEvent.SubmitClicked -> {
                        // The code is added to the stored request, which keeps its username,
                        // password and any captcha answer, and the whole request is sent again.
                        requestModel.twitchGuardCode = event.authyToken
                        requestModel.username?.let { loginTracker.twitchGuardSubmitted(it) }
                        login()
                    }
                    is TwoFactorAuthEvent.RequestAuthenticationClicked -> {
                        requestModel.username?.let { loginTracker.twitchGuardResendCode(it) }
                        // Asking for a new code drops the current one and sends the request
                        // without it. The tracker records this as a code resend.
                        requestModel.twitchGuardCode = null
                        login()
                    }
                    is TwoFactorAuthEvent.NeedHelpClicked ->
                        browserRouter.launchBrowserWithUrl(activity, R.string.twitch_guard_help_url)
                    is TwoFactorAuthEvent.InputChanged,
                    is TwoFactorAuthEvent.FocusChanged -> Unit
                }
            }
        }
        // This also runs for a reused entry, so a repeated code request re-renders the initial
        // state with the new obscured email.
        requestModel.username?.let { loginTracker.twitchGuardFormLoad(it) }
        twoFactor.render(TwoFactorAuthState.InitializedForTwitchGuard(requestModel.username, obscuredEmail))
        pushState(LoginViewDelegate.State.TwoFactor)
    }

    private fun showError(message: String) {
        pushState(LoginViewDelegate.State.Error(message))
    }

    companion object {
        /**
         * The screen name given to the tracker for the button tap and for each failed step.
         */
        private const val SCREEN_NAME = "login"
    }
}
