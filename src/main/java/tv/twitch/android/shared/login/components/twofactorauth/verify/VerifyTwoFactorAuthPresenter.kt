/*
 * Drives the code page: the trimmed input is kept in code, and any non-empty code renders
 * FormComplete. Next runs confirm, which sends the code. Its success logs in with the returned
 * access token, shows a toast and unwinds the back stack by the settings destination's tag. Resend
 * calls registerTwoFactorAuth again with the phone number given to attachViewDelegate. Both
 * requests send failures to the shared failure handler.
 */
package tv.twitch.android.shared.login.components.twofactorauth.verify

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.login.components.pub.ILoginManager
import tv.twitch.android.shared.login.components.pub.LoginLocation
import tv.twitch.android.shared.login.components.pub.TwoFactorAuthApi
import tv.twitch.android.shared.login.components.pub.models.TwoFactorAuthRegisterConfirmationResponse
import tv.twitch.android.shared.login.components.pub.models.TwoFactorAuthRegisterResponse
import tv.twitch.android.shared.login.components.twofactorauth.TwoFactorAuthFailureHandler
import tv.twitch.android.shared.login.components.twofactorauth.tracking.TwoFactorAuthTracker
import tv.twitch.android.util.ToastUtil

/**
 * The code page of turning two-factor authentication on. A confirmed code turns it on and gives the
 * session a new token, which replaces the old one; the flow's pages (from its first, opened by settings) then close.
 */
class VerifyTwoFactorAuthPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val twoFactorAuthApi: TwoFactorAuthApi,
    private val failureHandler: TwoFactorAuthFailureHandler,
    private val fragmentRouter: IFragmentRouter,
    private val loginManager: ILoginManager,
    private val toastUtil: ToastUtil,
    private val tracker: TwoFactorAuthTracker
) : BasePresenter() {

    /**
     * The trimmed code text; while it is empty, confirm sends nothing.
     */
    private var code = ""

    /**
     * The event handler captures phoneNumber and reuses it for every resend; the presenter keeps
     * no other copy.
     */
    fun attachViewDelegate(viewDelegate: VerifyTwoFactorAuthViewDelegate, phoneNumber: String) {
        tracker.trackPageView(TwoFactorAuthTracker.Step.EnableVerificationCode)
        viewDelegate.render(formState())
        directSubscribe(viewDelegate.eventObserver()) {
            when (it) {
                is VerifyTwoFactorAuthEvent.OnInputChanged -> {
                    // Trimming makes input of only spaces count as empty; example: " 123456 " is
                    // kept and sent as "123456".
                    code = it.input.toString().trim()
                    viewDelegate.render(formState())
                }
                is VerifyTwoFactorAuthEvent.OnInputFocusChanged ->
                    tracker.trackVerificationCodeInputFocusChanged(it.hasFocus)
                is VerifyTwoFactorAuthEvent.OnNextButtonClicked -> confirm(viewDelegate)
                is VerifyTwoFactorAuthEvent.OnResendCodeButtonClicked -> resend(viewDelegate, phoneNumber)
            }
        }
    }

    /**
     * No length or digit check is made here; the service decides whether the code is right.
     */
    private fun formState() =
        if (code.isNotEmpty()) VerifyTwoFactorAuthState.FormComplete else VerifyTwoFactorAuthState.FormIncomplete

    private fun confirm(viewDelegate: VerifyTwoFactorAuthViewDelegate) {
        // Same rule as formState, so a click with no code sends nothing.
        if (code.isEmpty()) return
        twoFactorAuthApi.registerTwoFactorAuthConfirmation(code).asyncSubscribe({ response ->
            when (response) {
                is TwoFactorAuthRegisterConfirmationResponse.Success -> {
                    // LoginLocation.Other marks this login as neither a sign-up nor a
                    // reactivation.
                    loginManager.login(response.accessToken, LoginLocation.Other)
                    toastUtil.showToast(R.string.two_factor_authentication)
                    // The tag passed for the unwind is the toString() of
                    // SettingsDestination.TwoFactorAuthenticationEnable.
                    fragmentRouter.popBackStackToTagInclusive(
                        activity,
                        SettingsDestination.TwoFactorAuthenticationEnable.toString()
                    )
                }
                is TwoFactorAuthRegisterConfirmationResponse.Failure ->
                    failureHandler.onRequestFailed(viewDelegate, response.needsPasswordConfirmation, response.message)
            }
        }, {
            failureHandler.onRequestFailed(viewDelegate)
        })
    }

    private fun resend(viewDelegate: VerifyTwoFactorAuthViewDelegate, phoneNumber: String) {
        // Registers the same number again. A Success changes nothing on the page, and only
        // failures reach the handler.
        twoFactorAuthApi.registerTwoFactorAuth(phoneNumber).asyncSubscribe({ response ->
            if (response is TwoFactorAuthRegisterResponse.Failure) {
                failureHandler.onRequestFailed(viewDelegate, response.needsPasswordConfirmation, response.message)
            }
        }, {
            failureHandler.onRequestFailed(viewDelegate)
        })
    }

    /**
     * Only records the back press under EnableVerificationCode; it always returns false.
     */
    fun onBackPressed(): Boolean {
        tracker.trackOnBackPressed(TwoFactorAuthTracker.Step.EnableVerificationCode)
        return false
    }
}
