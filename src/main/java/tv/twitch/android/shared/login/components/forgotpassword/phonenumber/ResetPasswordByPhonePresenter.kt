/*
 * Runs the phone-number branch of password recovery. A confirmation dialog starts a reset request,
 * and the server's reply decides what comes next: finish, ask for an SMS code, redo the captcha,
 * route to another step, or show an error. Events from the dialog, the view, async callbacks and
 * the verification sub-presenter all go into one state machine. Its reducer picks the next State
 * and Action, and the action handler calls the API, captcha verifier, router or sub-presenter,
 * which push further events. The request model is copied forward through every event, picking up a
 * captcha result, a proof or a verification code along the way.
 */
package tv.twitch.android.shared.login.components.forgotpassword.phonenumber

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity

import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.viewEventObserver
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.models.login.PasswordResetPhoneResponse
import tv.twitch.android.network.retrofit.TwitchResponse
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.shared.login.components.ForgotPasswordRouter
import tv.twitch.android.shared.login.components.ForgotPasswordTracker
import tv.twitch.android.shared.login.components.api.AccountApi
import tv.twitch.android.shared.login.components.captcha.ArkoseCaptchaVerifier
import tv.twitch.android.shared.login.components.models.CaptchaProofModel
import tv.twitch.android.shared.login.components.models.PasswordResetPhoneRequestInfoModel
import tv.twitch.android.shared.login.components.phonenumber.PhoneNumberUtil
import tv.twitch.android.shared.login.components.pub.models.PassportError
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberPresenter
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberState
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberTracker
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.util.safeSubscribe

class ResetPasswordByPhonePresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val dialogRouter: DialogRouter,
    private val forgotPasswordRouter: ForgotPasswordRouter,
    private val accountApi: AccountApi,
    private val arkoseCaptchaVerifier: ArkoseCaptchaVerifier,
    private val forgotPasswordTracker: ForgotPasswordTracker,
    private val verifyPhoneNumberTracker: VerifyPhoneNumberTracker,
    @Named private val destination: ForgotPasswordRouter.PostConfirmationDestination,
    private val actionBar: ActionBar?,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val verifyPhoneNumberPresenter: VerifyPhoneNumberPresenter,
    private val annotationSpanHelper: AnnotationSpanHelper
) : RxPresenter<ResetPasswordByPhonePresenter.State, ResetPasswordByPhoneViewDelegate>() {

    /**
     * The reducer ignores the previous state, so the next state depends on the event alone:
     * Loading only after the user confirms the number or a code is verified, the carried
     * State.Error for Event.Error, and Init for everything else. Side effects run only through the
     * action handler, never in the reducer.
     */
    private val stateMachine = StateMachine<State, Event, Action>(
        initialState = State.Init,
        actionHandler = { action ->
            when (action) {
                is Action.RequestCaptcha -> requestCaptcha(action.passwordResetModel)
                is Action.RequestPasswordReset -> requestPasswordReset(action.passwordResetModel)
                is Action.PasswordResetComplete -> action.response?.run {
                    // The safe call means a successful reply with a null response object produces
                    // no navigation at all; otherwise its username, profile image URL and reset
                    // token are handed to the completion step.
                    forgotPasswordRouter.showPasswordResetCompletionStep(
                        activity,
                        destination,
                        username,
                        profileImageUrl,
                        resetToken
                    )
                }
                is Action.ShowPhoneNumberVerification -> {
                    // Shows the code-entry screen and subscribes to its results; see
                    // showPhoneNumberVerification.
                    showPhoneNumberVerification(action.passwordResetModel)
                }
                is Action.ShowPhoneVerificationError -> {
                    // Passes the error to the code-entry screen, first opening it if it was never
                    // opened.
                    phoneNumberVerificationError(action.passwordResetModel, action.errorState)
                }
                is Action.ShowPrivilegedUserStep -> {
                    forgotPasswordRouter.showPrivilegedUserStep(activity, destination)
                }
                is Action.ShowContactSupport -> {
                    forgotPasswordRouter.showContactSupport(activity, true)
                }
            }
        },
        reducer = { _, event ->
            when (event) {
                is Event.CaptchaVerified ->
                    State.Init + Action.RequestPasswordReset(event.passwordResetModel)
                is Event.PhoneNumberConfirmed ->
                    State.Loading + Action.RequestPasswordReset(event.passwordResetModel)
                is Event.PasswordResetSuccessful ->
                    State.Init + Action.PasswordResetComplete(event.response)
                is Event.PhoneNumberVerification -> {
                    // Reached when the server reports that the phone number still needs
                    // verification. The model passed on already carries any captcha proof from
                    // that reply.
                    State.Init + Action.ShowPhoneNumberVerification(event.passwordResetModel)
                }
                is Event.Error -> event.passwordResetError.noAction()
                is Event.PhoneNumberVerified ->
                    State.Loading + Action.RequestPasswordReset(event.passwordResetModel)
                is Event.ReSendVerificationCode ->
                    State.Init + Action.RequestPasswordReset(event.passwordResetModel)
                is Event.PhoneVerificationError ->
                    State.Init + Action.ShowPhoneVerificationError(
                        event.passwordResetModel,
                        event.errorState
                    )
                is Event.PrivilegedUserStep -> State.Init + Action.ShowPrivilegedUserStep
                is Event.ContactSupport -> State.Init + Action.ShowContactSupport
                is Event.IncorrectCaptcha -> {
                    // An incorrect-captcha reply restarts the captcha. A new success leads to
                    // CaptchaVerified and then another reset request, so this can repeat until the
                    // captcha passes or the verifier fails.
                    State.Init + Action.RequestCaptcha(event.passwordResetModel)
                }
            }
        }
    )

    /**
     * Subscription to the sub-presenter's results. It is null until showPhoneNumberVerification
     * first runs, and phoneNumberVerificationError uses that null to tell whether the code screen
     * was ever set up.
     */
    private var disposable: Disposable? = null

    init {
        // Registration comes before the view observer is attached, so events pushed from the view
        // find a machine ready to reduce them.
        registerStateMachine(stateMachine)
        renderViewOnStateChange()
        // Every view event goes straight into the same state machine as the internally pushed
        // events.
        viewEventObserver().directSubscribe {
            stateMachine.pushEvent(it)
        }

        // Lets the code-entry sub-presenter receive this presenter's lifecycle callbacks.
        registerSubPresenterForLifecycleEvents(verifyPhoneNumberPresenter)
    }

    /**
     * Entry point of the flow. Nothing is sent until the user presses confirm, which pushes
     * PhoneNumberConfirmed and dismisses the dialog. Cancel has no listener here, so it starts
     * nothing. A null container leaves the sub-presenter's current container unchanged.
     */
    fun openConfirmationDialog(
        model: PasswordResetPhoneRequestInfoModel,
        container: ViewDelegateContainer?
    ) {
        if (container != null) {
            verifyPhoneNumberPresenter.setViewDelegateContainer(container)
        }

        // Builds the dialog body from a string resource, making the "phone-number" annotated span
        // bold and filling it with the formatted number.
        val body = annotationSpanHelper.createAnnotatedSpannable(
            R.string.confirm_phone_number_description_body,
            mapOf("phone-number" to AnnotationSpanArgType.Bold),
            phoneNumberUtil.formatPhoneNumber(
                model.phoneNumber
            )
        )

        // The title, body, confirm and cancel labels, and the subtext message all come from string
        // resources resolved through the activity.
        dialogRouter.showTwitchAlertDialog(
            activity = activity,
            title = activity.getString(R.string.confirm_your_number),
            subtitle = body,
            primaryButtonModel = TwitchAlertDialogButtonModel.Default(
                text = activity.getString(R.string.confirm),
                clickListener = { dialog ->
                    stateMachine.pushEvent(
                        Event.PhoneNumberConfirmed(model)
                    )
                    dialog.dismiss()
                }
            ),
            secondaryButtonModel = TwitchAlertDialogButtonModel.Default(
                text = activity.getString(R.string.cancel)
            ),
            message = activity.getString(R.string.confirm_number_description_subtext)
        )
    }

    /**
     * Error can carry resource ids for the title and subtitle, a raw server message in errorText,
     * and a flag for a link in the subtitle. All fields are optional, so each error site sets only
     * what it needs.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Init : State()
        object Loading : State()
        data class Error(
            val titleResId: Int? = null,
            val subtitleResId: Int? = null,
            val hasLink: Boolean = false,
            val errorText: String? = null
        ) : State()
    }

    /**
     * Events are pushed both from async callbacks in this class and from the view. Most carry the
     * request model as it stands at that step.
     */
    sealed class Event : StateUpdateEvent {
        sealed class ViewEvent : Event(), ViewDelegateEvent

        data class IncorrectCaptcha(
            val passwordResetModel: PasswordResetPhoneRequestInfoModel
        ) : Event()

        data class CaptchaVerified(
            val passwordResetModel: PasswordResetPhoneRequestInfoModel
        ) : Event()

        data class PhoneNumberConfirmed(
            val passwordResetModel: PasswordResetPhoneRequestInfoModel
        ) : Event()

        /**
         * The response is nullable and is passed on unchanged; a null value ends the flow without
         * navigation, as the action handler shows.
         */
        data class PasswordResetSuccessful(val response: PasswordResetPhoneResponse?) : Event()
        data class PhoneNumberVerification(
            val passwordResetModel: PasswordResetPhoneRequestInfoModel
        ) : Event()
        data class Error(val passwordResetError: State.Error) : Event()
        data class PhoneNumberVerified(
            val passwordResetModel: PasswordResetPhoneRequestInfoModel
        ) : Event()
        data class ReSendVerificationCode(
            val passwordResetModel: PasswordResetPhoneRequestInfoModel
        ) : Event()
        /**
         * Pairs the model to retry with with the error that the code-entry screen should display.
         */
        data class PhoneVerificationError(
            val passwordResetModel: PasswordResetPhoneRequestInfoModel,
            val errorState: VerifyPhoneNumberState.Error
        ) : Event()
        object PrivilegedUserStep : Event()
        object ContactSupport : Event()
    }

    /**
     * Actions are the side effects the reducer asks for; each one is carried out by the
     * actionHandler of stateMachine.
     */
    sealed class Action : PresenterAction {
        data class RequestCaptcha(
            val passwordResetModel: PasswordResetPhoneRequestInfoModel
        ) : Action()
        data class RequestPasswordReset(
            val passwordResetModel: PasswordResetPhoneRequestInfoModel
        ) : Action()
        data class PasswordResetComplete(val response: PasswordResetPhoneResponse?) : Action()
        data class ShowPhoneNumberVerification(
            val passwordResetModel: PasswordResetPhoneRequestInfoModel
        ) : Action()
        data class ShowPhoneVerificationError(
            val passwordResetModel: PasswordResetPhoneRequestInfoModel,
            val errorState: VerifyPhoneNumberState.Error
        ) : Action()
        object ShowPrivilegedUserStep : Action()
        object ShowContactSupport : Action()
    }

    /**
     * Disposes the verification result subscription along with the presenter's own teardown, so no
     * results are pushed after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    private fun requestCaptcha(
        passwordResetModel: PasswordResetPhoneRequestInfoModel
    ) {
        // On success the Arkose result is copied into the model, and the model then goes to a new
        // reset request. A failed verification shows only the captcha error title, with no
        // subtitle.
        arkoseCaptchaVerifier.verify().asyncSubscribe(
            onSuccess = {
                stateMachine.pushEvent(
                    Event.CaptchaVerified(
                        passwordResetModel.copy(arkoseModel = it)
                    )
                )
            },
            onError = {
                stateMachine.pushEvent(Event.Error(State.Error(R.string.recaptcha_error)))
            }
        )
    }

    private fun requestPasswordReset(passwordResetModel: PasswordResetPhoneRequestInfoModel) {
        // Counted on every request, including resends of the code, retries after a captcha and
        // submissions of a verified code.
        forgotPasswordTracker.trackAccountRecoveryAttempt()
        // A TwitchResponse is delivered through onSuccess even for a server-side failure, and the
        // Failure branch maps the error code. onError handles calls that produce no response and
        // always shows the generic error.
        accountApi.requestPasswordResetPhoneV2(passwordResetModel).asyncSubscribe(
            onSuccess = {
                if (it is TwitchResponse.Success) {
                    stateMachine.pushEvent(Event.PasswordResetSuccessful(it.responseObject))
                } else if (it is TwitchResponse.Failure) {
                    // If the failure reply includes a captcha proof, the next request carries it
                    // and keeps the Arkose result. Otherwise the Arkose result is cleared, so a
                    // later request is sent without the old one.
                    val passwordResetWithProof = it.errorResponse.serviceErrorResponse.captchaProof?.let { captchaProof ->
                        passwordResetModel.copy(
                            captchaProof = CaptchaProofModel(captchaProof)
                        )
                    } ?: passwordResetModel.copy(arkoseModel = null)

                    // The service error code is mapped to a PassportError, whose code is also what
                    // the failure tracker records.
                    val error = PassportError.fromCode(
                        it.errorResponse.serviceErrorResponse.errorCode
                    )
                    forgotPasswordTracker.trackAccountRecoveryFailure(error.code)

                    // Only some branches pass the updated model on: verification needed, invalid
                    // code, SMS throttling and incorrect captcha. The others end this attempt with
                    // an error or a routing step, and the updated model is dropped.
                    stateMachine.pushEvent(
                        when (error) {
                            PassportError.MissingPhoneNumberVerification -> Event.PhoneNumberVerification(
                                passwordResetWithProof
                            )
                            // The two phone-verification failures stay on the code-entry screen
                            // and differ only in the title and subtitle shown.
                            PassportError.InvalidVerification -> Event.PhoneVerificationError(
                                passwordResetWithProof,
                                VerifyPhoneNumberState.Error(
                                    titleRes = R.string.invalid_verification_code_error,
                                    subtitleRes = R.string.generic_error_subtitle
                                )
                            )
                            PassportError.SmsThrottled -> Event.PhoneVerificationError(
                                passwordResetWithProof,
                                VerifyPhoneNumberState.Error(
                                    titleRes = R.string.sms_throttled_error,
                                    subtitleRes = R.string.try_again_later
                                )
                            )
                            PassportError.IncorrectCaptcha -> Event.IncorrectCaptcha(
                                passwordResetWithProof
                            )
                            // The only error here with hasLink set, pairing the subtitle resource
                            // with a link.
                            PassportError.NoAccountLinkedToEmailOrPhone -> Event.Error(
                                State.Error(
                                    titleResId = R.string.phone_not_in_use_error,
                                    subtitleResId = R.string.create_new_account_with_link,
                                    hasLink = true
                                )
                            )
                            PassportError.InvalidPhoneFormat -> Event.Error(
                                State.Error(R.string.invalid_phone_number_error)
                            )
                            PassportError.PrivilegedUserForPhoneNumberRecovery -> Event.PrivilegedUserStep
                            PassportError.PrivilegedUserForPhoneNumberRecoveryNoEmail -> Event.ContactSupport
                            PassportError.TwoFactorAuthInvalidPhoneNumber -> Event.Error(
                                State.Error(R.string.unable_to_find_an_account)
                            )
                            else -> if (it.errorResponse.serviceErrorResponse.error.isNotBlank()) {
                                Event.Error(
                                    State.Error(
                                        errorText = it.errorResponse.serviceErrorResponse.error
                                    )
                                )
                            } else {
                                Event.Error(
                                    State.Error(
                                        R.string.generic_something_went_wrong,
                                        subtitleResId = R.string.generic_error_subtitle
                                    )
                                )
                            }
                        }
                    )
                }
            },
            onError = {
                stateMachine.pushEvent(
                    Event.Error(
                        State.Error(
                            R.string.generic_something_went_wrong,
                            subtitleResId = R.string.generic_error_subtitle
                        )
                    )
                )
            }
        )
    }

    /**
     * Sets the action bar title, records the page view, wires the result handlers and then shows
     * the screen for the model's phone number. The handlers capture this call's model, so every
     * later result builds on the model from the reply that triggered verification.
     */
    private fun showPhoneNumberVerification(
        passwordResetModel: PasswordResetPhoneRequestInfoModel
    ) {
        actionBar?.setTitle(R.string.verify_phone_number)
        verifyPhoneNumberTracker.trackPageView(
            VerifyPhoneNumberTracker.VerifyScreen.ACCOUNT_RECOVERY
        )
        // Only one result subscription is ever live. Without this dispose, each later call would
        // add a listener, and a single result would push duplicate events and duplicate requests.
        disposable?.dispose()
        disposable = verifyPhoneNumberPresenter.resultObserver().safeSubscribe { result ->
            when (result) {
                is VerifyPhoneNumberPresenter.Result.ReSendVerificationCode -> {
                    // A resend clears any verification code, so the repeated request asks the
                    // server for a new SMS rather than checking a code.
                    stateMachine.pushEvent(
                        Event.ReSendVerificationCode(
                            passwordResetModel.copy(verificationCode = null)
                        )
                    )
                }
                is VerifyPhoneNumberPresenter.Result.Verified -> {
                    // The entered code is added to the model and sent in a new request, while the
                    // state moves to Loading.
                    stateMachine.pushEvent(
                        Event.PhoneNumberVerified(
                            passwordResetModel.copy(verificationCode = result.verificationCode)
                        )
                    )
                }
            }
        }

        // The subscription is already in place when the screen is shown.
        verifyPhoneNumberPresenter.show(passwordResetModel.phoneNumber)
    }

    /**
     * Shows a verification error on the code-entry screen, first opening that screen if it was
     * never set up. After the first display, disposable is no longer null, so the screen is not
     * reopened or resubscribed, and the sub-presenter only receives the error.
     */
    private fun phoneNumberVerificationError(
        passwordResetModel: PasswordResetPhoneRequestInfoModel,
        errorState: VerifyPhoneNumberState.Error
    ) {
        if (disposable == null) {
            showPhoneNumberVerification(passwordResetModel)
        }

        verifyPhoneNumberPresenter.onError(errorState)
    }
}
