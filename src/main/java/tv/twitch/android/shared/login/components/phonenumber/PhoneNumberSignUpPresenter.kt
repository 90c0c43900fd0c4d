/*
 * Runs a phone-number sign-up screen. Typed numbers are checked against the account API, the user
 * confirms a number in a dialog, the number is added to the account, and an SMS code is verified
 * before the user moves on to onboarding. Every request reads one shared mutable
 * UpdatePhoneNumberRequestInfoModel: text events write its number and verification events write
 * its code, so each call sends whatever was last typed. Each outcome becomes a State that is
 * pushed and rendered. Entering RequiresPhoneNumberVerification also starts listening to the
 * nested verification view, which drives the code-submit and resend requests.
 */
package tv.twitch.android.shared.login.components.phonenumber

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.core.user.PhoneNumberChangedUpdater
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.retrofit.TwitchResponse
import tv.twitch.android.routing.routers.OnboardingRouter
import tv.twitch.android.shared.login.components.api.AccountApi
import tv.twitch.android.shared.login.components.pub.models.PassportError
import tv.twitch.android.shared.login.components.pub.models.ResendPhoneNumberVerificationCodeResponse
import tv.twitch.android.shared.login.components.pub.models.UpdateOrAddPhoneNumberError
import tv.twitch.android.shared.login.components.pub.models.UpdateOrAddPhoneNumberResponse
import tv.twitch.android.shared.login.components.pub.models.UpdatePhoneNumberRequestInfoModel
import tv.twitch.android.shared.login.components.pub.models.VerifyPhoneNumberError
import tv.twitch.android.shared.login.components.pub.models.VerifyPhoneNumberResponse
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberEvent
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberTracker

class PhoneNumberSignUpPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val twitchAccountManager: TwitchAccountManager,
    private val dialogDismissDelegate: DialogDismissDelegate,
    private val phoneNumberAlertDialogFactory: PhoneNumberVerificationDialogFactory,
    private val accountApi: AccountApi,
    private val verifyPhoneTracker: VerifyPhoneNumberTracker,
    private val onboardingRouter: OnboardingRouter,
    private val phoneNumberChangedUpdater: PhoneNumberChangedUpdater
) : RxPresenter<PhoneNumberSignUpPresenter.State, PhoneNumberSignUpViewDelegate>() {

    /**
     * This is shared request state. TextChanged writes phoneNumber, and the verification events
     * write or clear verificationCode. The add, verify and resend calls all send this same object,
     * so it must hold the right values before each call.
     */
    private var requestInfoModel = UpdatePhoneNumberRequestInfoModel()

    /**
     * The presenter pushes these states and the view delegate renders them. RequestError holds
     * either title and subtitle resource ids or a raw server errorText; displayErrorOrDefault
     * fills one form or the other.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object ValidInput : State()
        data class RequestError(
            @StringRes val titleResId: Int? = null,
            @StringRes val subtitleResId: Int? = null,
            val errorText: String? = null
        ) : State()
        object Loading : State()
        data class RequiresPhoneNumberVerification(val phoneNumber: String) : State()
        data class PhoneVerificationError(
            @StringRes val titleResId: Int,
            @StringRes val subtitleResId: Int?
        ) : State()
        data class InvalidInput(
            val errorText: StringResource
        ) : State()
    }

    init {
        // Every state is rendered. RequiresPhoneNumberVerification also subscribes to the nested
        // verification view's events, so code submission can only start after a number has been
        // added.
        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
            when (state) {
                is State.RequiresPhoneNumberVerification -> observePhoneVerificationEvents(viewDelegate)
                State.ValidInput,
                is State.InvalidInput,
                is State.PhoneVerificationError,
                is State.RequestError -> { }

                State.Loading -> { }
            }
            viewDelegate.render(state)
        }

        // On each activation, any number already held in requestInfoModel is checked again and the
        // form load is tracked.
        directSubscribe(onActiveObserver()) {
            resolveNextVisibility()
            verifyPhoneTracker.trackInputFormLoad()
        }
    }

    override fun attach(viewDelegate: PhoneNumberSignUpViewDelegate) {
        super.attach(viewDelegate)

        // This subscription is disposed when the view detaches, so a later attach subscribes to
        // the new view's events.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) {
            when (it) {
                is PhoneNumberSignUpViewDelegate.Event.TextChanged -> {
                    // The raw input is stored before validation because resolveNextVisibility
                    // reads the model, and its stale-reply check compares against this value.
                    requestInfoModel.phoneNumber = it.phoneInput
                    resolveNextVisibility()
                }
                is PhoneNumberSignUpViewDelegate.Event.SubmitPressed -> {
                    // An empty number opens no dialog, but the submit tap is still tracked.
                    if (!requestInfoModel.phoneNumber.isNullOrEmpty()) {
                        showUpdatePhoneNumberDialog()
                    }
                    verifyPhoneTracker.trackInputFormInteraction("submit_button")
                }
                is PhoneNumberSignUpViewDelegate.Event.SkipPressed -> {
                    // Skip goes to onboarding without adding a number.
                    navigateToOnboarding()
                    verifyPhoneTracker.trackInputFormInteraction("skip_button")
                }
                is PhoneNumberSignUpViewDelegate.Event.InputClicked -> {
                    verifyPhoneTracker.trackInputFormInteraction("input")
                }
            }
        }
    }

    private fun resolveNextVisibility() {
        // Null or blank input sends no request and pushes no state, so the current state stays as
        // it is.
        if (requestInfoModel.phoneNumber.isNullOrBlank()) return
        // The number is captured for this request. Both callbacks drop their result if the model's
        // number has changed since. For example, a slow reply for "555" cannot overwrite the state
        // for "5551" typed later.
        requestInfoModel.phoneNumber?.let { phoneNumber ->
            asyncSubscribe(accountApi.isPhoneNumberValid(phoneNumber), { response ->
                if (phoneNumber != requestInfoModel.phoneNumber) return@asyncSubscribe
                when (response) {
                    is TwitchResponse.Success -> {
                        pushState(State.ValidInput)
                    }
                    is TwitchResponse.Failure -> {
                        // Only UnableToVerifyPhoneNumber shows the server's own message. Any other
                        // error code falls back to the generic invalid-number string.
                        when (PassportError.fromCode(response.errorResponse.serviceErrorResponse.errorCode)) {
                            PassportError.UnableToVerifyPhoneNumber -> {
                                pushState(
                                    State.InvalidInput(
                                        StringResource.fromString(
                                            response.errorResponse.serviceErrorResponse.error
                                        )
                                    )
                                )
                            }
                            else -> {
                                pushState(
                                    State.InvalidInput(
                                        StringResource.fromStringId(
                                            R.string.invalid_phone_number_error
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }, {
                // A stream error gets the same stale check and is then reported as InvalidInput,
                // the same state as a rejected number, carrying a generic message.
                if (phoneNumber != requestInfoModel.phoneNumber) return@asyncSubscribe
                pushState(State.InvalidInput(StringResource.fromStringId(R.string.generic_something_went_wrong)))
            })
        }
    }

    private fun showUpdatePhoneNumberDialog() {
        // The dialog is given updateOrAddPhoneNumber as its callback, so the add request starts
        // from the dialog and not here.
        requestInfoModel.phoneNumber?.let { phoneNumber ->
            val dialog = phoneNumberAlertDialogFactory.createConfirmNumberDialog(
                phoneNumber,
                ::updateOrAddPhoneNumber
            )
            dialog.show()
        }
    }

    private fun updateOrAddPhoneNumber() {
        // Loading is pushed before the request goes out.
        pushState(State.Loading)
        asyncSubscribe(accountApi.updateOrAddPhoneNumber(requestInfoModel), { response ->
            when (response) {
                is UpdateOrAddPhoneNumberResponse.Success -> {
                    // The move to verification requires a non-empty number.
                    // phoneNumberChangedUpdater is notified on every Success either way.
                    requestInfoModel.phoneNumber?.let { phoneNumber ->
                        if (phoneNumber.isNotEmpty()) {
                            pushState(
                                State.RequiresPhoneNumberVerification(phoneNumber)
                            )
                        }
                    }
                    phoneNumberChangedUpdater.pushUpdate(Unit)
                }
                is UpdateOrAddPhoneNumberResponse.Error -> {
                    // ReAuthNeeded shows the generic message. Unknown shows the server text when
                    // it is not blank. Throttled and in-use errors use fixed title and subtitle
                    // ids.
                    when (val error = response.error) {
                        UpdateOrAddPhoneNumberError.ReAuthNeeded -> {
                            displayErrorOrDefault(null)
                        }
                        UpdateOrAddPhoneNumberError.RequestThrottled -> {
                            pushState(
                                State.RequestError(
                                    R.string.sms_throttled_error,
                                    R.string.try_again_later
                                )
                            )
                        }
                        UpdateOrAddPhoneNumberError.PhoneNumberInUse -> {
                            pushState(
                                State.RequestError(
                                    R.string.phone_number_in_use_error,
                                    R.string.generic_error_subtitle
                                )
                            )
                        }
                        is UpdateOrAddPhoneNumberError.Unknown -> {
                            displayErrorOrDefault(error.errorText)
                        }
                    }
                }
            }
        }, {
            displayErrorOrDefault(null)
        })
    }

    /**
     * This runs from the render subscription. It records the verify page view, then maps the
     * nested view's events to tracking and requests.
     */
    private fun observePhoneVerificationEvents(viewDelegate: PhoneNumberSignUpViewDelegate) {
        verifyPhoneTracker.trackPageView(VerifyPhoneNumberTracker.VerifyScreen.SIGNUP)
        directSubscribe(viewDelegate.verifyPhoneNumberViewDelegate.eventObserver()) {
            when (it) {
                is VerifyPhoneNumberEvent.SubmitClicked -> {
                    verifyPhoneTracker.trackSubmitClicked(VerifyPhoneNumberTracker.VerifyScreen.SIGNUP)
                    // The code goes into the shared model first because verifyPhoneNumberWithCode
                    // sends the model, not the event.
                    requestInfoModel.verificationCode = it.verificationCode
                    verifyPhoneNumberWithCode()
                }
                is VerifyPhoneNumberEvent.ResendCodeClicked -> {
                    verifyPhoneTracker.trackResendCodeClicked(VerifyPhoneNumberTracker.VerifyScreen.SIGNUP)
                    // The old code is cleared before the resend so the resend request carries no
                    // code.
                    requestInfoModel.verificationCode = null
                    resendVerificationCode()
                }
                is VerifyPhoneNumberEvent.FieldFocused -> {
                    verifyPhoneTracker.trackFieldFocused(VerifyPhoneNumberTracker.VerifyScreen.SIGNUP)
                }
                is VerifyPhoneNumberEvent.InputClicked -> {
                    verifyPhoneTracker.trackInputClicked(VerifyPhoneNumberTracker.VerifyScreen.SIGNUP)
                }
            }
        }
    }

    private fun verifyPhoneNumberWithCode() {
        // Loading is shown while the code is checked. Every branch below pushes a new state or
        // navigates away.
        pushState(State.Loading)
        asyncSubscribe(accountApi.verifyPhoneNumberWithVerificationCode(requestInfoModel), { response ->
            when (response) {
                is VerifyPhoneNumberResponse.Success -> {
                    // The account manager records the number only after the server accepts the
                    // code. Then onboarding opens and listeners are notified.
                    twitchAccountManager.setPhoneNumber((requestInfoModel.phoneNumber))
                    navigateToOnboarding()
                    phoneNumberChangedUpdater.pushUpdate(Unit)
                }
                is VerifyPhoneNumberResponse.Error -> {
                    when (val error = response.error) {
                        VerifyPhoneNumberError.ReAuthNeeded -> {
                            displayErrorOrDefault(null)
                        }
                        // Throttled and invalid-code errors use PhoneVerificationError, which is
                        // separate from RequestError. ReAuthNeeded and Unknown fall through to
                        // displayErrorOrDefault, which pushes a RequestError.
                        VerifyPhoneNumberError.RequestThrottled -> {
                            pushState(
                                State.PhoneVerificationError(
                                    R.string.sms_throttled_error,
                                    R.string.try_again_later
                                )
                            )
                        }
                        VerifyPhoneNumberError.InvalidVerificationCode -> {
                            pushState(
                                State.PhoneVerificationError(
                                    R.string.invalid_verification_code_error,
                                    R.string.generic_error_subtitle
                                )
                            )
                        }
                        is VerifyPhoneNumberError.Unknown -> {
                            displayErrorOrDefault(error.errorText)
                        }
                    }
                }
            }
        }, {
            displayErrorOrDefault(null)
        })
    }

    /**
     * This is used after a successful verification and on skip. It opens onboarding, then
     * dismisses the hosting dialog through the delegate.
     */
    private fun navigateToOnboarding() {
        onboardingRouter.showOnboarding(activity)
        dialogDismissDelegate.dismiss()
    }

    private fun resendVerificationCode() {
        // A successful resend pushes no state, so the verification screen stays as it is. An error
        // response and a stream failure both push the generic RequestError.
        asyncSubscribe(accountApi.resendPhoneNumberVerificationCode(requestInfoModel), { response ->
            when (response) {
                is ResendPhoneNumberVerificationCodeResponse.Success -> { /* no op */ }
                is ResendPhoneNumberVerificationCodeResponse.Error -> {
                    displayErrorOrDefault(null)
                }
            }
        }, {
            displayErrorOrDefault(null)
        })
    }

    /**
     * Picks between server text and generic ids. For example, null or "  " gives
     * RequestError(generic_something_went_wrong, generic_error_subtitle). "Code expired" gives
     * RequestError(errorText = "Code expired") with both id fields left null.
     */
    private fun displayErrorOrDefault(error: String?) {
        if (error.isNullOrBlank()) {
            pushState(
                State.RequestError(
                    R.string.generic_something_went_wrong,
                    R.string.generic_error_subtitle
                )
            )
        } else {
            pushState(State.RequestError(errorText = error))
        }
    }
}
