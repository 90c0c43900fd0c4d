/*
 * Drives the username step through one state stream: view events come in through
 * viewEventObserver, requests go out through AccountApi or the phone-reset sub-presenter, and the
 * results come back as pushed State values that renderViewOnStateChange hands to the view. attach
 * stores the view delegate, so a phone submit only has a container to pass after attach. Server
 * failures are sorted by error code into the privileged-user step, a no-account message or the
 * server's own message.
 */
package tv.twitch.android.shared.login.components.forgotpassword.username

import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.viewEventObserver
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.network.retrofit.EmptyContentResponse
import tv.twitch.android.network.retrofit.TwitchResponse
import tv.twitch.android.shared.login.components.ForgotPasswordRouter
import tv.twitch.android.shared.login.components.ForgotPasswordTracker
import tv.twitch.android.shared.login.components.api.AccountApi
import tv.twitch.android.shared.login.components.captcha.ArkoseCaptchaVerifier
import tv.twitch.android.shared.login.components.forgotpassword.phonenumber.ResetPasswordByPhonePresenter
import tv.twitch.android.shared.login.components.models.AccountType
import tv.twitch.android.shared.login.components.models.ForgotPasswordRequestInfoModel
import tv.twitch.android.shared.login.components.models.ForgotUsernameRequestInfoModel
import tv.twitch.android.shared.login.components.models.PasswordResetAccount
import tv.twitch.android.shared.login.components.models.PasswordResetPhoneRequestInfoModel
import tv.twitch.android.shared.login.components.phonenumber.PhoneNumberUtil
import tv.twitch.android.shared.login.components.pub.models.PassportError

/**
 * The second step of a password reset: the username of the account whose email or phone number
 * the first step took. An email account gets a reset link by mail; a phone account gets a code by
 * text, which the phone-reset presenter confirms and checks. A user who forgot the username has it
 * sent to the email address or phone number.
 */
class ForgotPasswordUsernamePresenter @Inject constructor(
    private val resetAccount: PasswordResetAccount,
    @Named private val destination: ForgotPasswordRouter.PostConfirmationDestination,
    private val activity: FragmentActivity,
    private val resetPasswordByPhonePresenter: ResetPasswordByPhonePresenter,
    private val forgotPasswordRouter: ForgotPasswordRouter,
    private val accountApi: AccountApi,
    private val forgotPasswordTracker: ForgotPasswordTracker,
    private val actionBar: ActionBar?,
    private val arkoseCaptchaVerifier: ArkoseCaptchaVerifier,
    private val phoneNumberUtil: PhoneNumberUtil
) : RxPresenter<ForgotPasswordUsernamePresenter.State, ForgotPasswordUsernameViewDelegate>() {

    /**
     * Kept so onSubmit can pass the phone verification container; before attach it is null, and
     * null is passed on.
     */
    private var viewDelegate: ForgotPasswordUsernameViewDelegate? = null

    init {
        renderViewOnStateChange()
        // Registering the sub-presenter forwards this presenter's lifecycle events to it.
        registerSubPresenterForLifecycleEvents(resetPasswordByPhonePresenter)
        // A submitted username is trimmed first, so " name " is sent as "name".
        viewEventObserver().directSubscribe { event ->
            when (event) {
                is Event.View.SubmitUsername -> onSubmit(event.username.trim())
                Event.View.ClickForgotUsername -> requestUsername()
                // Editing the email or phone number leaves this step and goes back to the previous
                // one.
                Event.View.ClickEditAccount -> forgotPasswordRouter.popUsernameStep(activity)
            }
        }
    }

    override fun attach(viewDelegate: ForgotPasswordUsernameViewDelegate) {
        super.attach(viewDelegate)
        this.viewDelegate = viewDelegate
        // The phone-reset presenter works on a sub-view of this view delegate, so it is attached
        // here as well.
        resetPasswordByPhonePresenter.attach(viewDelegate.resetPasswordByPhoneViewDelegate)
    }

    override fun onActive() {
        super.onActive()
        actionBar?.show()
        actionBar?.setTitle(R.string.forgot_info)
        forgotPasswordTracker.trackResetPasswordScreenView()
        // An email is shown as entered and a phone number is formatted; the label resource names
        // which of the two it is.
        val (typeStringRes, formattedValue) = when (resetAccount.type) {
            AccountType.Email -> R.string.email to resetAccount.value
            AccountType.PhoneNumber -> R.string.phone_number to phoneNumberUtil.formatPhoneNumber(resetAccount.value)
        }
        // Init is pushed before RequestFocus, so the fields are filled in before focus is
        // requested.
        pushState(State.Init(typeStringRes, formattedValue))
        pushState(State.RequestFocus)
    }

    private fun onSubmit(username: String) {
        forgotPasswordTracker.trackAccountRecoveryAttempt()
        when (resetAccount.type) {
            // A phone reset makes no API call here: the sub-presenter gets the number and the
            // username, and opens its confirmation dialog in the verification container.
            AccountType.PhoneNumber -> resetPasswordByPhonePresenter.openConfirmationDialog(
                PasswordResetPhoneRequestInfoModel(phoneNumber = resetAccount.value, username = username),
                viewDelegate?.verifyPhoneNumberContainer
            )
            AccountType.Email -> requestResetEmail(username)
        }
    }

    /**
     * The trimmed username is sent with the email from the previous step; passing it on marks the
     * success path as a password reset.
     */
    private fun requestResetEmail(username: String) =
        request(accountApi.requestForgotPassword(ForgotPasswordRequestInfoModel(username = username, email = resetAccount.value)), username)

    /**
     * The account's usernames are sent to its email address or phone number.
     */
    private fun requestUsername() {
        // A username request is tracked as a recovery attempt, just like a reset.
        forgotPasswordTracker.trackAccountRecoveryAttempt()
        val model = when (resetAccount.type) {
            AccountType.Email -> ForgotUsernameRequestInfoModel(email = resetAccount.value)
            AccountType.PhoneNumber -> ForgotUsernameRequestInfoModel(phoneNumber = resetAccount.value)
        }
        // A null username tells request() that this is a username request, not a password reset.
        request(accountApi.requestForgotUsername(model), null)
    }

    /**
     * On success the confirmation step tells the user to look for the reset link of [username],
     * or, with no username, for the usernames sent.
     */
    private fun request(request: Single<TwitchResponse<EmptyContentResponse>>, username: String?) {
        // Loading is pushed before subscribing, and Loaded comes first for every response, Failure
        // included, so the loading state ends before routing or showing an error; a thrown error
        // skips Loaded and goes straight to Error.
        pushState(State.Loading)
        request
            .asyncSubscribe({ response ->
                pushState(State.Loaded)
                when (response) {
                    is TwitchResponse.Success -> {
                        // Only requestResetEmail passes a username here, so a success is tracked
                        // as an email reset.
                        if (username != null) forgotPasswordTracker.forgotPasswordSuccess("email")
                        forgotPasswordRouter.showConfirmationStep(activity, destination, resetAccount, username)
                    }
                    is TwitchResponse.Failure -> {
                        val error = response.errorResponse.serviceErrorResponse
                        // The error code is tracked before it picks the outcome.
                        forgotPasswordTracker.trackAccountRecoveryFailure(error.errorCode)
                        when (PassportError.fromCode(error.errorCode)) {
                            // Both privileged-user codes leave this screen for the privileged-user
                            // step instead of showing an error.
                            PassportError.PrivilegedUserForPhoneNumberRecovery,
                            PassportError.PrivilegedUserForPhoneNumberRecoveryNoEmail ->
                                forgotPasswordRouter.showPrivilegedUserStep(activity, destination)
                            // An unknown account gets a fixed message; any other code shows the
                            // server's message, or the generic one when that message is blank,
                            // e.g. "" or "  ".
                            PassportError.NoAccountLinkedToEmailOrPhone ->
                                pushState(State.Error(activity.getString(R.string.unable_to_find_an_account), activity.getString(R.string.generic_error_subtitle)))
                            else -> pushState(
                                State.Error(
                                    error.error.takeIf { it.isNotBlank() } ?: activity.getString(R.string.something_went_wrong),
                                    activity.getString(R.string.generic_error_subtitle)
                                )
                            )
                        }
                    }
                }
            }, {
                // A thrown error, as opposed to a Failure response, always shows the generic
                // message.
                pushState(State.Error(activity.getString(R.string.something_went_wrong), activity.getString(R.string.generic_error_subtitle)))
            })
    }

    /**
     * onActive pushes Init and RequestFocus; request pushes Loading, Loaded and Error.
     */
    sealed class State : PresenterState, ViewDelegateState {
        data class Init(@StringRes val accountTypeStringRes: Int, val accountFormattedValue: String) : State()
        /**
         * The subtitle may be null, though every Error pushed here sets one.
         */
        data class Error(val title: String, val subtitle: String?) : State()
        object RequestFocus : State()
        object Loading : State()
        object Loaded : State()
    }

    /**
     * There are only view events, nested under View so that they travel through viewEventObserver.
     */
    sealed class Event {
        sealed class View : Event(), ViewDelegateEvent {
            data class SubmitUsername(val username: String) : View()
            object ClickForgotUsername : View()
            object ClickEditAccount : View()
        }
    }
}
