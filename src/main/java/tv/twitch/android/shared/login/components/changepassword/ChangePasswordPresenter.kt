/*
 * Runs a change-password screen. Text and click events from the view delegate are debounced, and
 * the text is stored in presenter fields that decide whether the toolbar Done action is enabled.
 * New passwords are validated asynchronously through InputValidator, and each outcome is pushed as
 * a ChangePasswordState into a subject that the view renders. Pressing Done sends the current
 * password, the new password and the auth token to AccountApi. On success it logs in with the
 * returned token and dismisses the screen; failures become error states. attachViewDelegate must
 * be called for events to flow, and setupMenu must be called for the Done action to exist.
 */
package tv.twitch.android.shared.login.components.changepassword

import android.view.Menu
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.retrofit.TwitchResponse
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.shared.login.components.ActionButtonPresenter
import tv.twitch.android.shared.login.components.EmailPhonePasswordSettingsTracker
import tv.twitch.android.shared.login.components.ForgotPasswordRouter
import tv.twitch.android.shared.login.components.InputValidator
import tv.twitch.android.shared.login.components.api.AccountApi
import tv.twitch.android.shared.login.components.models.ChangePasswordRequestInfoModel
import tv.twitch.android.shared.login.components.pub.ILoginManager
import tv.twitch.android.shared.login.components.pub.LoginLocation
import tv.twitch.android.shared.login.components.pub.models.PassportError
import tv.twitch.android.shared.ui.elements.R as ElementsR
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.ToastUtil

class ChangePasswordPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val inputValidator: InputValidator,
    private val accountApi: AccountApi,
    private val actionButtonPresenter: ActionButtonPresenter,
    private val twitchAccountManager: TwitchAccountManager,
    private val forgotPasswordRouter: ForgotPasswordRouter,
    private val actionBar: ActionBar?,
    private val emailPhonePasswordSettingsTracker: EmailPhonePasswordSettingsTracker,
    private val toastUtil: ToastUtil,
    private val settingsRouter: SettingsRouter,
    private val loginManager: ILoginManager
) : BasePresenter() {

    /**
     * The subscription made in init renders every state emitted here. A state emitted while no
     * view delegate is attached is skipped by the null check in that subscription and is not
     * rendered later.
     */
    private val stateSubject: BehaviorSubject<ChangePasswordState> = BehaviorSubject.create()
    private var viewDelegate: ChangePasswordViewDelegate? = null
    /**
     * Set only by the asynchronous validator callbacks, so it can lag behind newPassword until the
     * check for the latest text returns.
     */
    private var validNewpassword = false
    /**
     * These fields hold the latest debounced text of each field and stay null until that field's
     * first event arrives.
     */
    private var currPassword: String? = null
    private var newPassword: String? = null
    private var confirmNewPassword: String? = null

    init {
        directSubscribe(stateSubject) { viewDelegate?.render(it) }
    }

    companion object {}

    override fun onActive() {
        super.onActive()
        // The action bar is optional, so both calls go through safe calls and are skipped when it
        // is null.
        with(actionBar) {
            this?.show()
            this?.setTitle(R.string.change_password)
        }
        emailPhonePasswordSettingsTracker.trackChangePasswordPageView()
        // Recomputes the Done state from the stored fields each time the presenter becomes active.
        resolveDoneVisibility()
    }

    fun attachViewDelegate(viewDelegate: ChangePasswordViewDelegate) {
        // Debounce applies separately to each text field and to other events: only the last event
        // of each kind within any 200 ms window reaches the handler. It is delivered on the main
        // thread, where the password fields are read and written.
        val events = viewDelegate.eventSubject
            .groupBy { (it as? ChangePasswordEvent.TextChangedEvent)?.field }
            .flatMap { it.debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()) }
        // Only text changes and forgot-password clicks lead to work here.
        directSubscribe(events) {
            when (it) {
                is ChangePasswordEvent.TextChangedEvent -> onTextChangedEvent(it)
                is ChangePasswordEvent.ForgotPasswordClicked -> onForgotPasswordClicked()
            }
        }
        // The delegate is stored after subscribing, and from then on states from stateSubject are
        // rendered to it.
        this.viewDelegate = viewDelegate
    }

    private fun onForgotPasswordClicked() {
        // After the forgot-password flow is confirmed, the user is sent to the main settings.
        forgotPasswordRouter.showInitialStep(activity, ForgotPasswordRouter.PostConfirmationDestination.MainSettings)
    }

    fun setupMenu(menu: Menu) {
        actionButtonPresenter.setupActionButton(
            menu = menu,
            ElementsR.id.toolbar_action_item,
            ActionButtonPresenter.VisibilityMode.VISIBLE_W_ALPHA,
            R.string.done,
            {
                // The block runs only when the current password, the new password and the auth
                // token are all non-null, so otherwise a Done tap does nothing. Reuse is rejected
                // locally before any request: with current "abc123" and new "abc123", a failure
                // with no subtitle is emitted and no call is made.
                NullableUtils.ifNotNull(currPassword, newPassword, twitchAccountManager.authToken) { pw, newPw, authToken ->
                    if (newPw == currPassword) {
                        stateSubject.onNext(ChangePasswordState.ChangePasswordFailure(R.string.password_reuse_error, null))
                    } else {
                        // Loading is emitted before the attempt is tracked and the request starts.
                        stateSubject.onNext(ChangePasswordState.Loading)
                        emailPhonePasswordSettingsTracker.trackUpdatePasswordAttempt()
                        asyncSubscribe(accountApi.changePassword(ChangePasswordRequestInfoModel(pw, newPw, authToken)), {
                            when (it) {
                                is TwitchResponse.Success -> {
                                    emailPhonePasswordSettingsTracker.trackUpdatePasswordSuccess()
                                    // The response object and its token are both nullable, and the
                                    // branch below depends on which case occurs.
                                    val oauthToken = it.responseObject?.accessToken
                                    if (oauthToken != null) {
                                        // The returned token is used to log in before the success
                                        // toast is shown and the screen is dismissed.
                                        loginManager.login(oauthToken, LoginLocation.Other)
                                        toastUtil.showToast(R.string.successful_change_password)
                                        settingsRouter.dismissChangePassword(activity)
                                    } else {
                                        // No access token came back: finish with a result code for the caller
                                        activity.setResult(40)
                                        activity.finish()
                                    }
                                }
                                is TwitchResponse.Failure -> {
                                    // The same service error code is used both for failure
                                    // tracking and for choosing the message.
                                    val errorResponse = it.errorResponse.serviceErrorResponse
                                    emailPhonePasswordSettingsTracker.trackUpdatePasswordFailure(errorResponse.errorCode)
                                    // Codes that PassportError maps to none of the four cases
                                    // below fall to the else branch.
                                    when (PassportError.fromCode(errorResponse.errorCode)) {
                                        PassportError.PasswordReuseDisallowed -> stateSubject.onNext(
                                            ChangePasswordState.ChangePasswordFailure(
                                                R.string.password_reuse_error,
                                                R.string.generic_error_subtitle
                                            )
                                        )
                                        PassportError.InvalidPassword -> stateSubject.onNext(
                                            ChangePasswordState.ChangePasswordFailure(
                                                R.string.invalid_new_password,
                                                R.string.generic_error_subtitle
                                            )
                                        )
                                        PassportError.InvalidCurrentPassword -> stateSubject.onNext(
                                            ChangePasswordState.ChangePasswordFailure(
                                                R.string.invalid_current_password,
                                                R.string.generic_error_subtitle
                                            )
                                        )
                                        // Only this branch passes a third argument, and it pairs
                                        // the needs-reset title with the reset-link subtitle.
                                        PassportError.UserNeedsPasswordReset -> stateSubject.onNext(
                                            ChangePasswordState.ChangePasswordFailure(
                                                R.string.password_error_needs_reset,
                                                R.string.password_reset_with_link,
                                                true
                                            )
                                        )
                                        else -> {
                                            // Server error text is shown as given when it has
                                            // visible characters. A blank or whitespace-only
                                            // string such as "  " falls back to the generic
                                            // message.
                                            if (errorResponse.error.isNotBlank()) {
                                                stateSubject.onNext(
                                                    ChangePasswordState.ChangePasswordFailure(
                                                        errorText = errorResponse.error
                                                    )
                                                )
                                            } else {
                                                stateSubject.onNext(
                                                    ChangePasswordState.ChangePasswordFailure(
                                                        R.string.generic_something_went_wrong,
                                                        R.string.generic_error_subtitle
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }, {
                            // The error callback covers failures of the stream itself, as opposed
                            // to a TwitchResponse.Failure. It emits the generic message and tracks
                            // no failure event.
                            stateSubject.onNext(ChangePasswordState.ChangePasswordFailure(R.string.generic_something_went_wrong, R.string.generic_error_subtitle))
                        })
                    }
                }
            }
        )
    }

    private fun onTextChangedEvent(event: ChangePasswordEvent.TextChangedEvent) {
        // The event value is turned into a String before it is stored or compared.
        val string = event.value.toString()
        // Fields other than these three store nothing, but Done visibility is still recomputed
        // afterwards.
        when (event.field) {
            InputField.CURRENT_PASSWORD -> onCurrentPasswordChanged(string)
            InputField.NEW_PASSWORD -> onNewPasswordChanged(string)
            InputField.CONFIRM_NEW_PASSWORD -> onConfirmNewPasswordChanged(string)
            else -> {
                // do nothing, we have nothing to save here
            }
        }
        resolveDoneVisibility()
    }

    private fun resolveDoneVisibility() {
        // Done is enabled only if every check holds. Example: current "old", new "pass1234"
        // already validated, confirm "pass1234" gives enabled; confirm "pass123" or a blank
        // current password gives disabled.
        val shouldEnableDoneButton = validNewpassword &&
            currPassword.isNullOrBlank().not() &&
            newPassword.isNullOrBlank().not() &&
            confirmNewPassword.isNullOrBlank().not() &&
            confirmNewPassword == newPassword
        actionButtonPresenter.setActionButtonEnabled(shouldEnableDoneButton)
    }

    private fun onCurrentPasswordChanged(string: String) {
        currPassword = string
    }

    private fun onNewPasswordChanged(string: String) {
        // Returning early when a debounced value repeats avoids a new validation request and a
        // reset of the confirm field.
        if (string == newPassword) {
            // nothing changed
            return
        }
        newPassword = string
        // Clearing the stored confirmation keeps Done disabled until a new confirmation event
        // arrives, even if validNewpassword is still true from the previous password.
        confirmNewPassword = null
        stateSubject.onNext(ChangePasswordState.NewPasswordEntered)
        // Validation needs the username, and its absence throws. The email is passed as returned,
        // without a null check.
        twitchAccountManager.username?.let { username ->
            asyncSubscribe(
                inputValidator.checkPasswordValidity(string, twitchAccountManager.email, username),
                { result ->
                    when (result) {
                        is InputValidator.PasswordValidityResponse.Error -> {
                            validNewpassword = false
                            // The state carries the error message resource from the validator's
                            // result.
                            stateSubject.onNext(ChangePasswordState.PasswordValidationError(result.result.errorResId))
                        }
                        is InputValidator.PasswordValidityResponse.Valid -> {
                            validNewpassword = true
                            // The state carries the strength reported by the validator.
                            stateSubject.onNext(ChangePasswordState.PasswordValidationSuccess(result.strength))
                        }
                    }
                    // The Done state is recomputed here because this result arrives
                    // asynchronously, after onTextChangedEvent has already evaluated it.
                    resolveDoneVisibility()
                },
                {
                    // A failed validation call counts as an invalid password, so Done is disabled
                    // before the generic error is shown.
                    validNewpassword = false
                    resolveDoneVisibility()
                    stateSubject.onNext(
                        ChangePasswordState.ChangePasswordFailure(
                            R.string.generic_something_went_wrong,
                            R.string.generic_error_subtitle
                        )
                    )
                }
            )
        } ?: throw IllegalStateException("No UserModel for current user")
    }

    private fun onConfirmNewPasswordChanged(string: String) {
        // Repeated debounced values are ignored, as for the new password.
        if (string == confirmNewPassword) {
            // nothing changed
            return
        }
        confirmNewPassword = string
        when {
            // Match feedback is emitted only when both values are non-blank. The Done state is
            // recomputed by onTextChangedEvent after this returns.
            newPassword.isNullOrBlank() -> return
            confirmNewPassword.isNullOrBlank() -> return
            confirmNewPassword == newPassword -> stateSubject.onNext(ChangePasswordState.PasswordsMatch)
            else -> stateSubject.onNext(ChangePasswordState.PasswordNotMatching)
        }
    }
}
