/*
 * Runs the form that sets a new password with a reset token. Typed text reaches onTextChanged
 * after the debounce set up in init. onTextChanged keeps newPassword, confirmPassword and
 * isNewPasswordValid, pushes FormResolved states for the view, and refreshes the Done button
 * through updateDoneEnabled. The Done button is wired in setupMenu, and its click runs
 * completeReset. completeReset re-checks the same condition, pushes Loading and submits the token
 * with the new password. Success tracks, toasts and pops; a service failure becomes an error
 * banner picked through PassportError.
 */
package tv.twitch.android.shared.login.components.passwordreset

import android.view.Menu
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.viewEventObserver
import tv.twitch.android.core.strings.R
import tv.twitch.android.network.retrofit.TwitchResponse
import tv.twitch.android.shared.login.components.ActionButtonPresenter
import tv.twitch.android.shared.login.components.ForgotPasswordRouter
import tv.twitch.android.shared.login.components.ForgotPasswordTracker
import tv.twitch.android.shared.login.components.InputValidator
import tv.twitch.android.shared.login.components.api.AccountApi
import tv.twitch.android.shared.login.components.models.PasswordResetCompletionRequestInfoModel
import tv.twitch.android.shared.login.components.pub.models.PassportError
import tv.twitch.android.shared.ui.elements.R as ElementsR
import tv.twitch.android.util.ToastUtil

/**
 * The last step of a password reset by phone: the new password, typed twice, for the account
 * the reset token belongs to. Done (in the toolbar) is enabled once the new password is valid and
 * both entries match; a finished reset returns to the screen the reset began from.
 */
class PasswordResetCompletionPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val accountApi: AccountApi,
    private val inputValidator: InputValidator,
    private val actionButtonPresenter: ActionButtonPresenter,
    private val forgotPasswordTracker: ForgotPasswordTracker,
    private val actionBar: ActionBar?,
    private val toastUtil: ToastUtil,
    @Named private val destination: ForgotPasswordRouter.PostConfirmationDestination,
    @Named("username") private val username: String,
    @Named("userProfileImageUrl") private val userProfileImageUrl: String,
    @Named("passwordResetToken") private val passwordResetToken: String
) : RxPresenter<PasswordResetCompletionState, PasswordResetCompletionViewDelegate>() {

    /**
     * Last new-password text from the debounced stream. It starts empty, and because
     * isNewPasswordValid starts false, Done stays off until the validator accepts a password.
     */
    private var newPassword = ""
    private var confirmPassword = ""
    /**
     * Set from each validator reply: a Valid response sets it true, and any other response or an
     * error sets it false.
     */
    private var isNewPasswordValid = false

    init {
        renderViewOnStateChange()
        // Non-text events are handled here as they arrive. TextChangedEvent is a no-op in this
        // subscription because the debounced subscription below handles it.
        viewEventObserver().directSubscribe { event ->
            when (event) {
                // Not-you pops one back stack entry, leaving the form without sending anything.
                PasswordResetCompletionEvent.NotYouClicked -> activity.supportFragmentManager.popBackStack()
                PasswordResetCompletionEvent.NewPasswordInputFocused -> forgotPasswordTracker.trackNewPasswordInputFocused()
                PasswordResetCompletionEvent.ConfirmPasswordInputFocused -> forgotPasswordTracker.trackConfirmPasswordInputFocused()
                is PasswordResetCompletionEvent.TextChangedEvent -> Unit
            }
        }
        // Typing is checked once it pauses for 200 ms, as the other password forms do.
        viewEventObserver()
            .ofType(PasswordResetCompletionEvent.TextChangedEvent::class.java)
            .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .directSubscribe { event -> onTextChanged(event) }
    }

    /**
     * Each activation shows the action bar, tracks a screen view and re-renders the account
     * header. It then re-applies the Done state from the fields, which persist across activations
     * in this presenter.
     */
    override fun onActive() {
        super.onActive()
        actionBar?.show()
        actionBar?.setTitle(R.string.forgot_info)
        forgotPasswordTracker.trackResetPasswordScreenView()
        pushState(PasswordResetCompletionState.Initialized(username, userProfileImageUrl))
        updateDoneEnabled()
    }

    /**
     * Called with the toolbar menu, and the button's click runs completeReset. updateDoneEnabled
     * follows so that a menu created after typing starts with the right enabled state.
     */
    fun setupMenu(menu: Menu) {
        actionButtonPresenter.setupActionButton(
            menu,
            ElementsR.id.toolbar_action_item,
            ActionButtonPresenter.VisibilityMode.VISIBLE_W_ALPHA,
            R.string.done
        ) { completeReset() }
        updateDoneEnabled()
    }

    /**
     * Runs on the main thread, where the debounce emits.
     */
    private fun onTextChanged(event: PasswordResetCompletionEvent.TextChangedEvent) {
        when (event.field) {
            PasswordResetCompletionViewDelegate.InputField.NEW_PASSWORD -> {
                // The new password is checked against the username asynchronously. The reply
                // records validity, shows the validator's response on the form, then re-runs
                // resolveMatching, because a changed new password can make or break a match with
                // the confirmation.
                newPassword = event.value.toString()
                inputValidator.checkPasswordValidity(newPassword, "", username).asyncSubscribe({ response ->
                    isNewPasswordValid = response is InputValidator.PasswordValidityResponse.Valid
                    pushState(PasswordResetCompletionState.FormResolved(PasswordResetCompletionFormState(passwordValidityResponse = response)))
                    resolveMatching()
                }, {
                    // A failed check counts as invalid, so Done turns off; no form state is pushed
                    // for it.
                    isNewPasswordValid = false
                    updateDoneEnabled()
                })
            }
            PasswordResetCompletionViewDelegate.InputField.CONFIRM_NEW_PASSWORD -> {
                // The confirmation needs only a comparison, not a server check. Example: new
                // "abc123!x" with confirm "abc123!" pushes passwordsMatching false; typing one
                // more "x" makes them match.
                confirmPassword = event.value.toString()
                resolveMatching()
            }
        }
    }

    /**
     * The matching state is pushed only once a confirmation has been typed, so an empty
     * confirmation shows no mismatch; Done is refreshed either way.
     */
    private fun resolveMatching() {
        if (confirmPassword.isNotEmpty()) {
            pushState(PasswordResetCompletionState.FormResolved(PasswordResetCompletionFormState(passwordsMatching = confirmPassword == newPassword)))
        }
        updateDoneEnabled()
    }

    private fun updateDoneEnabled() {
        // Done needs both a validator-accepted password and equal texts. With both fields empty
        // the texts are equal, but validity is false, so Done stays off.
        actionButtonPresenter.setActionButtonEnabled(isNewPasswordValid && newPassword == confirmPassword)
    }

    private fun completeReset() {
        // Repeats the enabled rule, so a click that arrives while the condition fails sends
        // nothing.
        if (!isNewPasswordValid || newPassword != confirmPassword) {
            return
        }
        // On success no later state is pushed because the form is popped; the failure branches
        // replace Loading with an error banner.
        pushState(PasswordResetCompletionState.Loading)
        accountApi.completePasswordResetPhone(PasswordResetCompletionRequestInfoModel(passwordResetToken, newPassword))
            .asyncSubscribe({ response ->
                when (response) {
                    is TwitchResponse.Success -> {
                        // The reset method is reported as "phone" to the tracker.
                        forgotPasswordTracker.forgotPasswordSuccess("phone")
                        toastUtil.showToast(R.string.password_reset_success)
                        // The reset steps are gone: back at the login form, or at the settings.
                        activity.supportFragmentManager.popBackStack()
                    }
                    is TwitchResponse.Failure -> {
                        // The tracker gets the raw service code before it is mapped.
                        val error = response.errorResponse.serviceErrorResponse
                        forgotPasswordTracker.trackAccountRecoveryFailure(error.errorCode)
                        // PasswordReuseDisallowed and InvalidPassword get their own strings. Any
                        // other code shows the service's text if it is not blank, and otherwise a
                        // generic message. Example: a code that fromCode maps to Unknown with
                        // blank text shows something_went_wrong.
                        val bannerState = when (PassportError.fromCode(error.errorCode)) {
                            PassportError.PasswordReuseDisallowed -> ErrorBannerState(R.string.password_reuse_error, R.string.generic_error_subtitle)
                            PassportError.InvalidPassword -> ErrorBannerState(R.string.invalid_new_password, R.string.generic_error_subtitle)
                            else -> if (error.error.isNotBlank()) ErrorBannerState(errorText = error.error) else ErrorBannerState(R.string.something_went_wrong, R.string.generic_error_subtitle)
                        }
                        pushState(PasswordResetCompletionState.FormResolved(PasswordResetCompletionFormState(errorBannerState = bannerState)))
                    }
                }
            }, {
                // A stream error has no service body, so this branch always shows the generic
                // banner.
                pushState(PasswordResetCompletionState.FormResolved(PasswordResetCompletionFormState(errorBannerState = ErrorBannerState(R.string.something_went_wrong, R.string.generic_error_subtitle))))
            })
    }
}
