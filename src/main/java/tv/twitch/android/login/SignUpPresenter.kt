/*
 * Drives a sign-up form from first input through account creation and login. Text changes from the
 * attached view are debounced and checked locally or through AccountApi, and the values are built
 * up in requestInfoModel until the user submits. The submit calls accountApi.register. A failure
 * is mapped to an error banner or to a follow-up step, either an Arkose captcha or a phone
 * verification screen, and that step calls signUp again with the same model. A success hands the
 * token to the login manager, whose listener reports the result. attachViewDelegates must run
 * before the form does anything, since each view call is skipped while signUpViewDelegate is null.
 */
package tv.twitch.android.login

import android.content.IntentSender
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.text.Html
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.device.locale.LocaleUtil
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.models.login.LoginResponse
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.network.retrofit.ErrorResponse
import tv.twitch.android.network.retrofit.TwitchResponse
import tv.twitch.android.provider.experiments.helpers.SignUpVerificationExperiment
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.shared.legal.kftc.KftcPresenter
import tv.twitch.android.shared.legal.kftc.KftcViewDelegate
import tv.twitch.android.shared.login.components.InputValidator
import tv.twitch.android.shared.login.components.api.AccountApi
import tv.twitch.android.shared.login.components.captcha.ArkoseCaptchaType
import tv.twitch.android.shared.login.components.captcha.ArkoseCaptchaVerifier
import tv.twitch.android.shared.login.components.models.CaptchaProofModel
import tv.twitch.android.shared.login.components.models.SignUpRequestInfoModel
import tv.twitch.android.shared.login.components.pub.ILoginManager
import tv.twitch.android.shared.login.components.pub.LoginLocation
import tv.twitch.android.shared.login.components.pub.models.PassportError
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberEvent
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberState
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberTracker
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.input.DatePickerViewDelegate
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.ThrowableUtil
import tv.twitch.android.util.UiTestUtil

class SignUpPresenter @Inject constructor(private val activity: FragmentActivity,
                                          private val accountApi: AccountApi,
                                          private val loginManager: ILoginManager,
                                          private val extraViewContainer: ExtraViewContainer,
                                          private val bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate,
                                          private val calendar: Calendar,
                                          private val loginRouter: LoginRouterImpl,
                                          val loginTracker: LoginTracker,
                                          private val inputValidator: InputValidator,
                                          private val actionBar: ActionBar?,
                                          private val dialogRouter: DialogRouter,
                                          private val localeUtil: LocaleUtil,
                                          private val kftcPresenter: KftcPresenter,
                                          private val kftcViewDelegateFactory: KftcViewDelegate.Factory,
                                          private val verifyPhoneNumberViewDelegateFactory: VerifyPhoneNumberViewDelegate.Factory,
                                          val verifyPhoneTracker: VerifyPhoneNumberTracker,
                                          private val credentialsListenersHolder: CredentialsListenersHolder,
                                          private val arkoseCaptchaVerifier: ArkoseCaptchaVerifier,
                                          private val signUpVerificationExperiment : SignUpVerificationExperiment,
                                          private val accountManager: TwitchAccountManager
) : BasePresenter(), BackPressListener {

    companion object {
        /**
         * Request code passed to startIntentSenderForResult when requestHint launches the
         * credential hint picker.
         */
        private const val REQUEST_CODE_HINTS = 110
    }

    // Initial state for the email-or-phone field: whether it opens in phone mode and whether the
    // user may switch between email and phone.
    data class PhoneAndEmailInputState(val startWithPhoneNumber: Boolean, val allowTypeSwitching: Boolean)

    // 365 * 4 = 1460 days, which is 126,144,000,000 ms; attachViewDelegates subtracts this from
    // the current time to set the latest birthday the picker allows.
    private val FOUR_YEARS_IN_MILLIS = TimeUnit.DAYS.toMillis(365 * 4)
    // Holds everything sent to accountApi.register, and lives across retries, so the captcha
    // proof, Arkose token, verification code and contact fields set by one step are still there
    // when a later step calls signUp.
    internal var requestInfoModel: SignUpRequestInfoModel = SignUpRequestInfoModel()
    // Name of the most recently focused field, reported as a "dismiss" interaction when the
    // presenter goes inactive.
    private var fieldWithFocus: String = "username"
    // Last username and email seen by the validity checks; they skip repeated text and feed the
    // password check.
    private var username: String = ""
    private var email: String = ""
    internal var signUpViewDelegate: SignUpViewDelegate? = null
    private var datePickerViewDelegate: DatePickerViewDelegate? = null
    // Starts from the experiment and changes when the user switches modes or picks a hint. It
    // decides the tracking screen name, which validator runs on the contact field, and which
    // submit path onSignUpClicked takes.
    private var usePhoneNumber: Boolean = signUpVerificationExperiment.startWithPhoneNumber()
    private var signUpScreenName: String = ""
    // Keeps the hint picker to a single launch per presenter, even though onActive can run many
    // times.
    private var hintRequested = false

    // Created on first use by showPhoneNumberVerification; until then, renders aimed at it do
    // nothing.
    private var verifyPhoneNumberViewDelegate: VerifyPhoneNumberViewDelegate? = null

    init {
        // Collapsing the date bottom sheet is logged as the birthday field losing focus.
        bottomSheetBehaviorViewDelegate.addBottomSheetStateChangedListener(object : BottomSheetBehaviorViewDelegate.BottomSheetStateChangedListener {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    loginTracker.signupFormInteraction("dob", "blur", getSignUpScreenName())
                }
            }
        })

        if (actionBar != null) {
            actionBar.setTitle(R.string.signup_label)
        }
    }

    override fun onActive() {
        super.onActive()

        // Paired with removeExtraView in onInactive, so the bottom sheet view is in the container
        // only while the presenter is active.
        extraViewContainer.addExtraView(bottomSheetBehaviorViewDelegate.contentView)

        loginManager.registerLoginListener(loginListener)
        loginTracker.endPageLoadLatency(true)
        loginTracker.signUpFormLoad()
        actionBar?.show()

        credentialsListenersHolder.registerCredentialListener(credentialsListener)
        // Restores the under-age lock on each activation, so a lock set after a UserUnder13
        // failure still applies when the user comes back to the form.
        signUpViewDelegate?.setUnderAgeLock(accountManager.isSignupLockedByUnderAgeTimeout)

        if (!UiTestUtil.isRunningUiTests(activity)) {
            requestHint()
        }
    }

    override fun onInactive() {
        super.onInactive()
        bottomSheetBehaviorViewDelegate.hide()
        extraViewContainer.removeExtraView(bottomSheetBehaviorViewDelegate.contentView)
        loginTracker.signupFormInteraction(fieldWithFocus, "dismiss", getSignUpScreenName())
    }

    // Listeners are removed only on destroy, not in onInactive, so login and hint callbacks still
    // arrive while the presenter is inactive.
    override fun onDestroy() {
        super.onDestroy()
        loginManager.deregisterLoginListener(loginListener)
        credentialsListenersHolder.deregisterCredentialListener(credentialsListener)
    }

    // Checks in order: an open bottom sheet first, then the verification screen (hiding it and
    // restoring the form title), and otherwise it routes to the logged-out screen. Every branch
    // returns true, so this presenter always consumes the back press.
    override fun onBackPressed(): Boolean {
        if (bottomSheetBehaviorViewDelegate.handleBackPress()) {
            return true
        }
        if (verifyPhoneNumberViewDelegate?.getVisibility() == View.VISIBLE) {
            actionBar?.setTitle(R.string.signup_label)
            verifyPhoneNumberViewDelegate?.hide()
            return true
        }
        loginRouter.showLoggedOutScreen(activity)
        return true
    }

    // Wires the form listener, the debounced validation stream, the initial email-or-phone mode,
    // the date picker and, where the locale needs it, the KFTC disclaimer.
    fun attachViewDelegates(viewDelegate: SignUpViewDelegate, datePickerViewDelegate: DatePickerViewDelegate) {
        viewDelegate.setListener(signUpListener)
        // Only the last change after a 200 ms pause reaches the checks on the main thread; typing
        // "abc" quickly sends a single check for "abc" rather than three.
        val observable = viewDelegate.textChangedSubject
            .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

        directSubscribe(observable, onNext = {
            when(it.field) {
                SignUpViewDelegate.TextField.Username -> checkUsernameValidity(it.text.toString())
                SignUpViewDelegate.TextField.Password -> checkPasswordValidity(it.text.toString())
                // In phone mode the check reads the view's phone value rather than the event text,
                // and the phone check compares its response against that same value.
                SignUpViewDelegate.TextField.EmailOrPhoneNumber ->
                    if (usePhoneNumber) {
                        checkPhoneNumberValidity(viewDelegate.getPhoneNumberValue())
                    } else {
                        checkEmailValidity(it.text.toString())
                    }
                else -> {}
            }
        })

        viewDelegate.setInitialStateForEmailOrPhone(
            PhoneAndEmailInputState(usePhoneNumber, signUpVerificationExperiment.allowTypeSwitching())
        )

        signUpViewDelegate = viewDelegate
        this.datePickerViewDelegate = datePickerViewDelegate
        datePickerViewDelegate.setListener(object : DatePickerViewDelegate.Listener {
            override fun onDateChanged(year: Int, month: Int, day: Int) {
                signUpViewDelegate?.setDate(year, month, day)
                // The model stores month + 1, so a picker month of 0 is saved as 1.
                requestInfoModel.birthday.setYear(year)
                requestInfoModel.birthday.setMonth(month + 1)
                requestInfoModel.birthday.setDay(day)
            }

            override fun onDoneClicked() {
                bottomSheetBehaviorViewDelegate.hide()
            }
        })
        // Any birthday within the last 1460 days cannot be selected.
        datePickerViewDelegate.setMaxDate(calendar.getTimeInMillis() - FOUR_YEARS_IN_MILLIS)

        // The KFTC view and its checkboxes are added only when KFTC is enabled for the current
        // locale.
        if (KftcPresenter.isKftcEnabled(localeUtil)) {
            val kftcViewDelegate = kftcViewDelegateFactory.create(activity)
            kftcPresenter.attachViewDelegate(kftcViewDelegate)
            viewDelegate.disclaimerContainer.addView(kftcViewDelegate.contentView)
            viewDelegate.enableKftcCheckboxes()
        }
    }

    // Every tracking call passes this value, so switching modes changes the screen name on all
    // later events.
    internal fun getSignUpScreenName() : String {
        return if (usePhoneNumber ) "phone_signup" else "signup_form"
    }

    // Shared submit used by the form, the captcha retry, and the verification submit and resend. A
    // Success goes to onRegisterSucceeded, a Failure goes to onRegisterFailed with its error, and
    // a stream error goes to onRegisterFailed(null), which shows the generic banner.
    internal fun signUp() {
        signUpViewDelegate?.showLoadingSpinner()
        loginTracker.startLatencySignup()
        asyncSubscribe(accountApi.register(requestInfoModel),
            { response ->
                when(response) {
                    is TwitchResponse.Success -> {
                        onRegisterSucceeded(response.responseObject)
                    }
                    is TwitchResponse.Failure -> {
                        onRegisterFailed(response.errorResponse)
                    }
                }
            },
            {
                onRegisterFailed(null)
            }
        )
    }

    // Called when the server reports an incorrect captcha. The Arkose token is stored on the model
    // and the request is sent again; if verification fails, an error banner is shown and nothing
    // is resubmitted.
    private fun requestCaptcha() {
        asyncSubscribe(arkoseCaptchaVerifier.verify(ArkoseCaptchaType.Signup), {
            requestInfoModel.arkose = it
            signUp()
        }, {
            signUpViewDelegate?.showErrorBanner(activity.getString(R.string.recaptcha_error),
                activity.getString(R.string.generic_error_subtitle))
        })
    }

    // The first call creates the verification view, adds it to the form's container and subscribes
    // to its events. Later calls only show the existing view, so its events are never subscribed
    // twice.
    private fun showPhoneNumberVerification() {
        actionBar?.setTitle(R.string.verify_phone_number)
        verifyPhoneTracker.trackPageView(VerifyPhoneNumberTracker.VerifyScreen.SIGNUP)

        if (verifyPhoneNumberViewDelegate == null) {
            verifyPhoneNumberViewDelegate = verifyPhoneNumberViewDelegateFactory.create(activity)
            signUpViewDelegate?.verifyPhoneNumberContainer
                ?.addView(verifyPhoneNumberViewDelegate?.contentView)

            verifyPhoneNumberViewDelegate?.eventObserver()?.let {
                directSubscribe(it, onNext = { event ->
                    when (event) {
                        is VerifyPhoneNumberEvent.FieldFocused -> {
                            verifyPhoneTracker.trackFieldFocused(VerifyPhoneNumberTracker.VerifyScreen.SIGNUP)
                        }
                        is VerifyPhoneNumberEvent.SubmitClicked -> {
                            verifyPhoneTracker.trackSubmitClicked(VerifyPhoneNumberTracker.VerifyScreen.SIGNUP)
                            // The entered code is stored on the model and the whole registration
                            // request is sent again with it.
                            requestInfoModel.verificationCode = event.verificationCode
                            signUp()
                        }
                        is VerifyPhoneNumberEvent.ResendCodeClicked -> {
                            verifyPhoneTracker.trackResendCodeClicked(VerifyPhoneNumberTracker.VerifyScreen.SIGNUP)
                            // Resend clears any stored code and sends the request again without
                            // one.
                            requestInfoModel.verificationCode = null
                            signUp()
                        }
                        is VerifyPhoneNumberEvent.InputClicked -> {
                            verifyPhoneTracker.trackInputClicked(VerifyPhoneNumberTracker.VerifyScreen.SIGNUP)
                        }
                    }
                })
            }

        } else {
            verifyPhoneNumberViewDelegate?.show()
        }

        // The phone number is rendered on every call, as long as the model has one.
        requestInfoModel.phoneNumber?.let {
            verifyPhoneNumberViewDelegate?.render(
                VerifyPhoneNumberState.Initialized(phoneNumber = it)
            )
        }
    }

    // A non-null response logs in with its access token. The Smartlock save is separate and runs
    // whenever the model holds both a username and a password, even if the response was null.
    private fun onRegisterSucceeded(response: LoginResponse?) {
        response?.let {
            loginManager.login(it.accessToken, LoginLocation.SignUp)
            loginTracker.signUpStep("signup_form")
        }
        NullableUtils.ifNotNull(
                requestInfoModel.getUsername(),
                requestInfoModel.getPassword()
        ) { username: String, password: String ->
            accountApi.saveCredentialsToSmartlock(username, password, activity)
        }
    }

    // The Arkose token is cleared on every failure, so a captcha retry always sends a fresh one.
    private fun onRegisterFailed(response: ErrorResponse?) {
        loginTracker.cancelLatencySignup()
        signUpViewDelegate?.hideLoadingSpinner()
        requestInfoModel.arkose = null

        if (response == null) {
            // A null response means that something went wrong with the request
            signUpViewDelegate?.showErrorBanner(activity.getString(R.string.generic_something_went_wrong),
                activity.getString(R.string.generic_error_subtitle))
        } else {
            // A captcha proof in the error is kept on the model and sent with the next request.
            response.getServiceErrorResponse().captchaProof?.let {
                requestInfoModel.captcha = CaptchaProofModel(it)
            }
            // Most codes only show a banner. IncorrectCaptcha starts a captcha and resubmits.
            // MissingPhoneNumberVerification opens the verification screen. InvalidVerification
            // and SmsThrottled render on the verification view instead of the form.
            when(PassportError.fromCode(response.getServiceErrorResponse().errorCode)) {
                PassportError.MissingFields -> signUpViewDelegate?.showErrorBanner(
                    activity.getString(R.string.missing_fields_error),
                    activity.getString(R.string.missing_fields_error_subtitle)
                )

                PassportError.InvalidBirthday -> signUpViewDelegate?.showErrorBanner(
                    activity.getString(R.string.birthday_error),
                    null
                )

                PassportError.InvalidUsername -> signUpViewDelegate?.showErrorBanner(
                        activity.getString(R.string.username_error_invalid_signup),
                        activity.getString(R.string.generic_error_subtitle))

                PassportError.UsernameExists -> signUpViewDelegate?.showErrorBanner(
                        activity.getString(R.string.username_error_unavailable),
                        activity.getString(R.string.generic_error_subtitle))

                PassportError.BlacklistedEmailDomain -> signUpViewDelegate?.showErrorBanner(
                        activity.getString(R.string.error_blacklisted_email),
                        activity.getString(R.string.error_blacklist_email_subtitle))

                PassportError.BlacklistedIP -> signUpViewDelegate?.showErrorBanner(
                        activity.getString(R.string.error_blacklisted_ip),
                        activity.getString(R.string.try_again_later))

                PassportError.InvalidPassword -> signUpViewDelegate?.showErrorBanner(
                        activity.getString(R.string.password_error_length),
                        activity.getString(R.string.generic_error_subtitle))

                // Records the unlock time and locks the form now; onActive restores this lock on
                // later visits.
                PassportError.UserUnder13 -> {
                    accountManager.updateUnderAgeSignupUnlockTime()
                    signUpViewDelegate?.setUnderAgeLock(true)
                    signUpViewDelegate?.showErrorBanner(
                        activity.getString(R.string.birthday_error),
                        null)
                }

                PassportError.EmailThrottled -> signUpViewDelegate?.showErrorBanner(
                        activity.getString(R.string.email_throttled_error),
                        activity.getString(R.string.email_throttled_error_subtitle))

                PassportError.IPThrottled -> signUpViewDelegate?.showErrorBanner(
                        activity.getString(R.string.ip_throttled_error),
                        activity.getString(R.string.try_again_later))

                PassportError.EmailBlocked -> signUpViewDelegate?.showErrorBanner(
                        activity.getString(R.string.email_blocked_error),
                        activity.getString(R.string.email_blocked_error_subtext))

                PassportError.IncorrectCaptcha -> requestCaptcha()

                PassportError.TooManyUsersWithEmail -> signUpViewDelegate?.showErrorBanner(
                        activity.getString(R.string.email_too_many_users),
                        activity.getString(R.string.email_too_many_users_subtitle))

                PassportError.UsernameMissing -> signUpViewDelegate?.showErrorBanner(
                        activity.getString(R.string.username_error_required),
                        activity.getString(R.string.generic_error_subtitle))

                PassportError.PasswordMissing -> signUpViewDelegate?.showErrorBanner(
                        activity.getString(R.string.password_error_required),
                        activity.getString(R.string.generic_error_subtitle))

                PassportError.PhoneNumberInUse -> signUpViewDelegate?.showErrorBanner(
                        activity.getString(R.string.phone_number_in_use_error),
                        activity.getString(R.string.generic_error_subtitle))

                PassportError.PhoneNumberNotValid,
                PassportError.InvalidPhoneFormat,
                -> signUpViewDelegate?.showErrorBanner(
                        activity.getString(R.string.invalid_phone_number_error),
                        activity.getString(R.string.generic_error_subtitle))


                PassportError.InvalidVerification ->
                    verifyPhoneNumberViewDelegate?.render(
                        VerifyPhoneNumberState.Error(
                            titleRes = R.string.invalid_verification_code_error,
                            subtitleRes = R.string.generic_error_subtitle
                        )
                    )

                PassportError.MissingPhoneNumberVerification -> {
                    showPhoneNumberVerification()
                }

                PassportError.OffensiveUsername -> {
                    // Display the same text as the "username is taken" error
                    signUpViewDelegate?.showErrorBanner(
                        activity.getString(R.string.username_error_unavailable),
                        activity.getString(R.string.generic_error_subtitle)
                    )
                }

                PassportError.SmsThrottled ->
                    verifyPhoneNumberViewDelegate?.render(
                        VerifyPhoneNumberState.Error(
                            titleRes = R.string.sms_throttled_error,
                            subtitleRes = R.string.try_again_later
                        )
                    )

                else -> {
                    // Codes not handled above show the server's own message when it is not blank,
                    // and otherwise the generic message.
                    if (response.serviceErrorResponse.error.isNotBlank()) {
                        signUpViewDelegate?.showErrorBanner(response.getServiceErrorResponse().error, null)
                    } else {
                        signUpViewDelegate?.showErrorBanner(activity.getString(R.string.generic_something_went_wrong),
                            activity.getString(R.string.generic_error_subtitle))
                    }
                }
            }
            // Logged for every error response, including the captcha and verification branches;
            // the null-response path does not log a step.
            loginTracker.signUpStep("signup_form", response.getServiceErrorResponse().errorCode)
        }
    }

    // The check also takes the email and username held from the other checks, so it uses their
    // last validated text and not the text currently in those fields.
    private fun checkPasswordValidity(password: String) {
        asyncSubscribe(inputValidator.checkPasswordValidity(password, email, username), { validationResult ->
            when(validationResult) {
                is InputValidator.PasswordValidityResponse.Valid -> {
                    signUpViewDelegate?.updatePasswordStrength(validationResult.strength)
                }
                is InputValidator.PasswordValidityResponse.Error -> {
                    signUpViewDelegate?.updatePasswordErrorState(true, validationResult.result.errorResId)
                }
            }
        }, {
            signUpViewDelegate?.showErrorBanner(
                activity.getString(R.string.generic_something_went_wrong),
                activity.getString(R.string.generic_error_subtitle)
            )
        })
    }

    private fun checkUsernameValidity(username: String) {
        // Repeated text returns early, so an unchanged username never triggers a second network
        // lookup.
        if (this.username == username) {
            return
        }
        this.username = username
        val validity = inputValidator.checkUsernameValidity(username)
        when (validity) {
            // Format problems are reported locally without a network call; only a VALID name is
            // sent to checkUsernameTaken.
            InputValidator.UsernameValidity.EMPTY,
            InputValidator.UsernameValidity.INVALID,
            InputValidator.UsernameValidity.INVALID_LEN,
            InputValidator.UsernameValidity.STARTS_WITH_UNDERSCORE -> {
                signUpViewDelegate?.updateUsernameErrorState(true, validity.errorResId)
            }
            InputValidator.UsernameValidity.VALID -> {
                accountApi.checkUsernameTaken(username, object : GraphQlCallback<Boolean> {
                    // A failed lookup clears the error rather than blocking the user.
                    override fun onRequestFailed() {
                        signUpViewDelegate?.updateUsernameErrorState(false)
                    }
                    override fun onRequestSucceeded(response: Boolean) {
                        // The error is shown when the response is false and cleared when it is
                        // true.
                        signUpViewDelegate?.updateUsernameErrorState(!response, R.string.username_error_unavailable)
                    }
                })
            }
            else -> {}
        }
    }

    private fun checkPhoneNumberValidity(phoneNumber: String) {
        // A blank number gets the "required" error with no network call.
        if (phoneNumber.isBlank()) {
            signUpViewDelegate?.setUpdateEmailOrPhoneNumberError(R.string.phone_or_email_error_required)
            return
        }

        asyncSubscribe(accountApi.isPhoneNumberValid(phoneNumber), { response ->
            if (signUpViewDelegate?.getPhoneNumberValue() != phoneNumber) return@asyncSubscribe
            when (response) {
                is TwitchResponse.Success -> {
                    signUpViewDelegate?.clearEmailOrPhoneNumberError()
                }

                is TwitchResponse.Failure -> {
                    when(PassportError.fromCode(response.errorResponse.getServiceErrorResponse().errorCode)) {
                        // For this code the server's own error text is shown; every other failure
                        // code gets the generic invalid-number message.
                        PassportError.UnableToVerifyPhoneNumber -> {
                            // display the error from the server
                            signUpViewDelegate?.setUpdateEmailOrPhoneNumberError(
                                response.errorResponse.getServiceErrorResponse().error
                            )
                        }
                        else -> {
                            signUpViewDelegate?.setUpdateEmailOrPhoneNumberError(R.string.invalid_phone_number_error)
                        }
                    }
                }
            }
        }, {
            // The same stale-value guard is applied to stream errors.
            if (signUpViewDelegate?.getPhoneNumberValue() != phoneNumber) return@asyncSubscribe
            signUpViewDelegate?.setUpdateEmailOrPhoneNumberError(R.string.generic_something_went_wrong)
        })
    }

    private fun checkEmailValidity(email: String) {
        if (this.email == email) {
            return
        }
        // Stored before validation, so the password check sees this email even when the email
        // itself is invalid.
        this.email = email

        val validity = inputValidator.checkEmailValidity(email)
        when (validity) {
            // EMPTY uses the shared "phone or email required" string, while INVALID uses the
            // validator's own resource.
            InputValidator.EmailValidity.EMPTY -> {
                signUpViewDelegate?.setUpdateEmailOrPhoneNumberError(R.string.phone_or_email_error_required)
            }
            InputValidator.EmailValidity.INVALID -> {
                signUpViewDelegate?.setUpdateEmailOrPhoneNumberError(validity.errorResId)
            }
            InputValidator.EmailValidity.VALID -> {
                signUpViewDelegate?.clearEmailOrPhoneNumberError()
            }
            else -> {}
        }
    }

    private val signUpListener: SignUpViewDelegate.Listener = object : SignUpViewDelegate.Listener {
        override fun onSignUpClicked(username: String, password: String, emailOrPhoneNumber: String) {
            requestInfoModel.setUsername(username)
            requestInfoModel.setPassword(password)
            // Phone sign-ups first open a confirmation dialog with the formatted number. The
            // number is stored, the email cleared and signUp called only when the user confirms;
            // on cancel the model is left unchanged and nothing is submitted.
            if (usePhoneNumber) {
                dialogRouter.showTwitchAlertDialog(activity,
                    title=activity.getString(R.string.confirm_your_number),
                    subtitle = Html.fromHtml(
                        activity.getString(
                            R.string.confirm_number_description_body,
                            PhoneNumberUtils.formatNumber(emailOrPhoneNumber)
                        )
                    ),
                    primaryButtonModel = TwitchAlertDialogButtonModel.Default(
                        text = activity.getString(R.string.confirm),
                        clickListener = { dialogInterface ->
                            requestInfoModel.setPhoneNumber(emailOrPhoneNumber)
                            requestInfoModel.setEmail(null)
                            signUpViewDelegate?.showLoadingSpinner()
                            loginTracker.signupFormInteraction("confirm_phone_number", "confirm", getSignUpScreenName())
                            verifyPhoneTracker.phoneConfirmationInteraction("confirm")
                            signUp()
                            dialogInterface.dismiss()
                        }),
                    secondaryButtonModel = TwitchAlertDialogButtonModel.Default(
                        text = activity.getString(R.string.cancel),
                        clickListener = { dialogInterface ->
                            loginTracker.signupFormInteraction("confirm_phone_number", "cancel", getSignUpScreenName())
                            verifyPhoneTracker.phoneConfirmationInteraction("cancel")
                        }),
                    message = activity.getString(
                        R.string.confirm_number_description_subtext
                    ))
            } else {
                // Email sign-ups skip the confirmation, clear any phone number and submit at once.
                requestInfoModel.setEmail(emailOrPhoneNumber)
                requestInfoModel.setPhoneNumber(null)
                signUp()
            }
            // The tap is logged on both paths, before the user has answered the phone dialog.
            loginTracker.signupFormInteraction("signup_button", "tap", getSignUpScreenName())
        }

        override fun onDatePickerClicked() {
            fieldWithFocus = "dob"
            loginTracker.signupFormInteraction("dob", "focus", getSignUpScreenName())
            // The sheet opens only after attachViewDelegates has supplied a date picker.
            datePickerViewDelegate?.let { delegate ->
                bottomSheetBehaviorViewDelegate.show(delegate)
            }
        }

        override fun onPasswordFocusChanged(hasFocus: Boolean) {
            if (hasFocus) {
                fieldWithFocus = "password"
                loginTracker.signupFormInteraction("password", "focus", getSignUpScreenName())
            } else {
                loginTracker.signupFormInteraction("password", "blur", getSignUpScreenName())
            }
        }

        override fun onUsernameFocusChanged(hasFocus: Boolean) {
            if (hasFocus) {
                fieldWithFocus = "username"
                loginTracker.signupFormInteraction("username", "focus", getSignUpScreenName())
            } else {
                loginTracker.signupFormInteraction("username", "blur", getSignUpScreenName())
            }
        }

        override fun onEmailFocusChanged(hasFocus: Boolean) {
            if (hasFocus) {
                fieldWithFocus = "email"
                loginTracker.signupFormInteraction("email", "focus", getSignUpScreenName())
            } else {
                loginTracker.signupFormInteraction("email", "blur", getSignUpScreenName())
            }
        }

        // The tap is logged under the old screen name, because usePhoneNumber changes only after
        // the tracking call.
        override fun onEmailPhoneNumberSwitched(usePhone: Boolean) {
            if (usePhone) {
                loginTracker.signupFormInteraction("use_phone_instead", "tap", getSignUpScreenName())
            } else {
                loginTracker.signupFormInteraction("use_email_instead", "tap", getSignUpScreenName())
            }
            usePhoneNumber = usePhone
        }
    }

    // Launches the Play Services credential hint picker, offering both phone numbers and email
    // addresses. It runs only once, only when Play Services is available, only outside UI tests,
    // and only below Android 12. A failed launch is passed to throwInDebug instead of stopping the
    // form.
    private fun requestHint() {
        if(!hintRequested && accountApi.arePlayServicesAvailable() && !UiTestUtil.isRunningUiTests(activity) &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)) {
            hintRequested = true
            val hintRequest = HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .setEmailAddressIdentifierSupported(true)
                .setHintPickerConfig(CredentialPickerConfig.Builder()
                    .setPrompt(CredentialPickerConfig.Prompt.SIGN_UP)
                    .build())
                .build()
            val intent =
                Credentials.getClient(activity).getHintPickerIntent(hintRequest)
            try {
                activity.startIntentSenderForResult(intent.intentSender,
                    REQUEST_CODE_HINTS, null, 0, 0, 0)
            } catch (e: IntentSender.SendIntentException) {
                ThrowableUtil.throwInDebug(e, "Couldn't start hint picker intent")
            }
        }
    }

    // Receives the outcome of loginManager.login from onRegisterSucceeded. A login closes the
    // sign-up latency and records whether phone mode was used; an error cancels the latency and
    // puts the form back in an editable state.
    private val loginListener: ILoginManager.LoginListener = object : ILoginManager.LoginListener {
        override fun onAccountLogin() {
            loginTracker.signupSuccess(usePhoneNumber)
            loginTracker.endLatencySignup()
        }

        override fun onAccountLoginError() {
            signUpViewDelegate?.hideLoadingSpinner()
            signUpViewDelegate?.showErrorBanner(
                    activity.getString(R.string.ritual_first_time_chatter_generic_error_message),
                    activity.getString(R.string.generic_error_subtitle))
            loginTracker.cancelLatencySignup()
        }
    }

    // A picked hint switches the contact mode to match, phone or email, and then fills in the
    // field.
    private val credentialsListener = object : CredentialsListener() {
        override fun onPhoneNumberHintRetrieved(phoneNumber: String) {
            loginTracker.trackHintPickerClick()
            usePhoneNumber = true
            signUpViewDelegate?.setPhoneNumber(phoneNumber)
        }
        override fun onEmailHintRetrieved(email: String) {
            loginTracker.trackHintPickerClick()
            usePhoneNumber = false
            signUpViewDelegate?.setEmail(email)
        }
    }
}
