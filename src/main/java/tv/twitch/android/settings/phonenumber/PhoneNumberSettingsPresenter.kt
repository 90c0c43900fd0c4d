/*
 * Drives the add, change and remove phone number settings screen by turning view events and
 * account API results into PhoneSettingsState values, which the init subscriber renders on the
 * attached view delegate. Typed text goes into the shared requestInfoModel and is checked against
 * the server; the result enables or disables the toolbar action. The confirm dialog then sends the
 * number, and success switches the screen to code entry. A submitted code is verified, saved to
 * the account manager and announced through the updater. Any ReAuthNeeded error pushes
 * WaitingForSudoToken and opens password confirmation, and a login listener retries the update or
 * removal after the user logs in again.
 */
package tv.twitch.android.settings.phonenumber

import android.view.Menu
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.PhoneNumberChangedUpdater
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.retrofit.EmptyContentResponse
import tv.twitch.android.network.retrofit.TwitchResponse
import tv.twitch.android.routing.routers.EmailRouter
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.shared.login.components.ActionButtonPresenter
import tv.twitch.android.shared.login.components.EmailPhonePasswordSettingsTracker
import tv.twitch.android.shared.login.components.api.AccountApi
import tv.twitch.android.shared.login.components.phonenumber.PhoneNumberUtil
import tv.twitch.android.shared.login.components.phonenumber.PhoneNumberVerificationDialogFactory
import tv.twitch.android.shared.login.components.pub.ILoginManager
import tv.twitch.android.shared.login.components.pub.models.PassportError
import tv.twitch.android.shared.login.components.pub.models.RemovePhoneNumberError
import tv.twitch.android.shared.login.components.pub.models.RemovePhoneNumberResponse
import tv.twitch.android.shared.login.components.pub.models.ResendPhoneNumberVerificationCodeError
import tv.twitch.android.shared.login.components.pub.models.ResendPhoneNumberVerificationCodeResponse
import tv.twitch.android.shared.login.components.pub.models.UpdateOrAddPhoneNumberError
import tv.twitch.android.shared.login.components.pub.models.UpdateOrAddPhoneNumberResponse
import tv.twitch.android.shared.login.components.pub.models.UpdatePhoneNumberRequestInfoModel
import tv.twitch.android.shared.login.components.pub.models.VerifyPhoneNumberError
import tv.twitch.android.shared.login.components.pub.models.VerifyPhoneNumberResponse
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberEvent
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberTracker
import tv.twitch.android.shared.ui.elements.R as UiElementsR
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.toHtmlSpanned

/**
 * Presents phone number settings, with the base presenter keeping the current state and view
 * delegate; the constructor only stores collaborators.
 */
class PhoneNumberSettingsPresenter @Inject constructor(
    val activity: FragmentActivity,
    private val actionBar: ActionBar?,
    private val actionButtonPresenter: ActionButtonPresenter,
    private val twitchAccountManager: TwitchAccountManager,
    private val phoneNumberAlertDialogFactory: PhoneNumberVerificationDialogFactory,
    private val accountApi: AccountApi,
    private val settingsRouter: SettingsRouter,
    private val emailRouter: EmailRouter,
    private val settingsTracker: EmailPhonePasswordSettingsTracker,
    private val verifyPhoneTracker: VerifyPhoneNumberTracker,
    private val toastUtil: ToastUtil,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val loginManager: ILoginManager,
    private val phoneNumberChangedUpdater: PhoneNumberChangedUpdater
) : RxPresenter<PhoneSettingsState, PhoneNumberViewDelegate>() {
    /**
     * Mutable request shared by every flow: text events write the phone number, verification
     * events write or clear the code, and the update, verify and resend calls all send this same
     * object.
     */
    private var requestInfoModel = UpdatePhoneNumberRequestInfoModel()
    /**
     * Holds only the most recently registered login listener, so onDestroy can deregister it if no
     * login callback has removed it yet.
     */
    private var loginListener: ILoginManager.LoginListener? = null
    /**
     * Delegate whose verification events are already subscribed; it keeps repeated verification
     * states from adding duplicate subscriptions.
     */
    private var verificationEventsDelegate: PhoneNumberViewDelegate? = null
    init {
        // Handles every view and state pair: the two listed states first trigger their side
        // effects, then every state, those two included, is rendered on the delegate.
        directSubscribe(viewAndStateObserver()) { (delegate, state) ->
            when (state) {
                is PhoneSettingsState.RequiresPhoneNumberVerification -> showPhoneNumberVerification(delegate)
                is PhoneSettingsState.WaitingForSudoToken -> {
                    // Each time this state is handled, a new login listener is registered for the
                    // pending update or removal.
                    actionIfHasSudoToken(state)
                }
                else -> {}
            }
            delegate.render(state)
        }
    }

    override fun onActive() {
        super.onActive()

        actionBar?.show()
        // A null or blank stored number counts as having no number, so the title and page-view
        // event are for adding; otherwise they are for changing.
        val phoneNumber = twitchAccountManager.getPhoneNumber()

        when {
            phoneNumber.isNullOrBlank() -> {
                actionBar?.setTitle(R.string.add_phone_number)
                settingsTracker.trackAddPhonePageView()
            }
            else -> {
                actionBar?.setTitle(R.string.change_phone_number)
                settingsTracker.trackChangePhonePageView()
            }
        }
        // Re-validates whatever the user has typed, so the Next action matches the current input
        // on each activation.
        resolveNextVisibility()
    }

    override fun attach(viewDelegate: PhoneNumberViewDelegate) {
        super.attach(viewDelegate)

        // Text changes trigger a fresh validation, and Done opens the confirm dialog only when the
        // action is already enabled, which happens only after a successful validation.
        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                is PhoneSettingsViewEvent.TextChanged -> {
                    requestInfoModel.phoneNumber = event.value
                    resolveNextVisibility()
                }
                PhoneSettingsViewEvent.RemovePhoneNumberClicked -> {
                    performRemovePhoneNumberAction()
                }
                PhoneSettingsViewEvent.KeyboardDonePressed -> {
                    if (!requestInfoModel.phoneNumber.isNullOrEmpty() && actionButtonPresenter.isActionEnabled()) {
                        showUpdatePhoneNumberDialog()
                    }
                }
            }
        }

        // The initial state shows the formatted current number as an HTML-styled title and shows
        // the remove button only when a number exists; with no number, the title and description
        // are null.
        val phoneNumber = twitchAccountManager.getPhoneNumber()
        val fieldTitle = if (!phoneNumber.isNullOrBlank()) {
            activity.getString(
                R.string.current_phone_number_title,
                phoneNumberUtil.formatPhoneNumber(phoneNumber)
            )
                .toHtmlSpanned()
        } else {
            null
        }
        val fieldDescription = if (!phoneNumber.isNullOrBlank()) {
            activity.getString(R.string.current_email_subtitle)
        } else {
            null
        }
        val removeButtonVisibility = !phoneNumber.isNullOrBlank()
        pushState(
            PhoneSettingsState.Initialized(
                fieldTitle,
                fieldDescription,
                removeButtonVisibility
            )
        )
    }

    /**
     * Adds the Next item to the toolbar menu. VISIBLE_W_ALPHA is the visibility mode passed to the
     * action button presenter, and clicking Next opens the same confirm dialog as the keyboard
     * Done key.
     */
    fun setupMenu(menu: Menu) {
        actionButtonPresenter.setupActionButton(
            menu = menu,
            actionItemId = UiElementsR.id.toolbar_action_item,
            mode = ActionButtonPresenter.VisibilityMode.VISIBLE_W_ALPHA,
            textResId = R.string.next
        ) { showUpdatePhoneNumberDialog() }
    }

    /**
     * Validates the typed number on the server and keeps the Next action disabled until a success
     * arrives, so a number cannot be submitted while its check is pending or has failed.
     */
    private fun resolveNextVisibility() {
        val actionEnabled = requestInfoModel.phoneNumber.isNullOrBlank().not()
        // A null, empty or blank number such as "   " just disables the action, with no network
        // call and no state change.
        if (!actionEnabled) {
            actionButtonPresenter.setActionButtonEnabled(actionEnabled)
            return
        } else {
            actionButtonPresenter.setActionButtonEnabled(false)
            // The check is asynchronous, so InputLoading is shown and the action stays disabled
            // until the response arrives.
            pushState(PhoneSettingsState.InputLoading)
            requestInfoModel.phoneNumber?.let { number ->
                asyncSubscribe(accountApi.isPhoneNumberValid(number), {
                    // Drops stale responses. If the user types "555" and then "5551", the late
                    // result for "555" no longer matches the model and is ignored, so only the
                    // latest input decides the state.
                    if (requestInfoModel.phoneNumber != number) return@asyncSubscribe
                    if (it is TwitchResponse.Success<EmptyContentResponse>) {
                        pushState(PhoneSettingsState.ValidInput)
                        actionButtonPresenter.setActionButtonEnabled(true)
                    } else if (it is TwitchResponse.Failure) {
                        // Only UnableToVerifyPhoneNumber shows the server's own error text; every
                        // other error code shows the generic invalid-number string.
                        val passportError = PassportError.fromCode(it.errorResponse.serviceErrorResponse.errorCode)
                        when(passportError) {
                            PassportError.UnableToVerifyPhoneNumber -> {
                                val errorMessage = it.errorResponse.serviceErrorResponse.error
                                pushState(PhoneSettingsState.InvalidInput.ErrorMessage(errorMessage))
                            }
                            else -> {
                                pushState(PhoneSettingsState.InvalidInput.ErrorMessageByRes(R.string.invalid_phone_number_error))
                            }
                        }
                        actionButtonPresenter.setActionButtonEnabled(false)
                    }
                }, {
                    // Failed requests are also dropped when the input has changed since they were
                    // sent, so an old failure cannot override a newer result.
                    if (requestInfoModel.phoneNumber != number) return@asyncSubscribe
                    pushState(PhoneSettingsState.InvalidInput.ErrorMessageByRes(R.string.generic_something_went_wrong))
                    actionButtonPresenter.setActionButtonEnabled(false)
                })
            }
        }
    }

    private fun showUpdatePhoneNumberDialog() {
        // Does nothing when no number has been typed; confirming the dialog sends the model's
        // current number.
        requestInfoModel.phoneNumber?.let {
            phoneNumberAlertDialogFactory.createConfirmNumberDialog(it) { updateOrAddPhoneNumber() }.show()
        }
    }

    private fun performRemovePhoneNumberAction() {
        // Removal depends on email state, checked in this order: a verified email allows deletion,
        // an empty email goes to the add-email path, and an unverified email must be verified
        // first.
        when {
            twitchAccountManager.isEmailVerified() -> showRemovePhoneNumberDialog()
            twitchAccountManager.getEmail().isEmpty() -> showAddEmailDialog()
            else -> showVerifyEmailDialog()
        }
    }

    private fun showRemovePhoneNumberDialog() {
        phoneNumberAlertDialogFactory.createDeleteNumberDialog {
            removePhoneNumber()
        }.show()
    }

    private fun showAddEmailDialog() {
    }

    private fun showVerifyEmailDialog() {
        // Confirming this dialog sends the user to the email-unverified screen instead of removing
        // the number.
        phoneNumberAlertDialogFactory.createVerifyEmailBeforeDeletePhoneNumberDialog {
            emailRouter.showEmailUnverifiedScreen(activity)
        }.show()
    }

    /**
     * Title, hidden action button and page-view tracking run on every
     * RequiresPhoneNumberVerification render, while the event subscription is made only once per
     * delegate.
     */
    private fun showPhoneNumberVerification(delegate: PhoneNumberViewDelegate) {
        actionBar?.setTitle(R.string.verify_phone_number)
        actionButtonPresenter.hideActionButton()
        verifyPhoneTracker.trackPageView(VerifyPhoneNumberTracker.VerifyScreen.PHONE_SETTINGS)
        if (verificationEventsDelegate === delegate) return
        verificationEventsDelegate = delegate
        directSubscribe(delegate.verifyPhoneNumberViewDelegate.eventObserver()) {
            event ->
            when(event) {
                is VerifyPhoneNumberEvent.FieldFocused ->
                    verifyPhoneTracker.trackFieldFocused(
                        VerifyPhoneNumberTracker.VerifyScreen.PHONE_SETTINGS
                    )
                is VerifyPhoneNumberEvent.SubmitClicked -> {
                    verifyPhoneTracker.trackSubmitClicked(
                        VerifyPhoneNumberTracker.VerifyScreen.PHONE_SETTINGS
                    )
                    // The submitted code is stored in the shared model because the verify call
                    // sends the whole model, together with the number that was entered earlier.
                    requestInfoModel.verificationCode = event.verificationCode
                    verifyPhoneNumberWithCode()
                }
                is VerifyPhoneNumberEvent.ResendCodeClicked -> {
                    verifyPhoneTracker.trackResendCodeClicked(
                        VerifyPhoneNumberTracker.VerifyScreen.PHONE_SETTINGS
                    )
                    // Clears any earlier code so the resend request does not carry a stale one.
                    requestInfoModel.verificationCode = null
                    resendVerificationCode()
                }
                is VerifyPhoneNumberEvent.InputClicked ->
                    verifyPhoneTracker.trackInputClicked(
                        VerifyPhoneNumberTracker.VerifyScreen.PHONE_SETTINGS
                    )
            }
        }
    }

    /* Reauthenticate user */
    private fun actionIfHasSudoToken(state: PhoneSettingsState.WaitingForSudoToken) {
        // Retries the interrupted operation once login succeeds, using isDeleting to choose
        // between removing and updating. Both callbacks deregister the listener, so each listener
        // reacts to at most one login outcome.
        val listener = object : ILoginManager.LoginListener {
            override fun onAccountLogin() {
                loginManager.deregisterLoginListener(this)
                if (state.isDeleting) removePhoneNumber() else updateOrAddPhoneNumber()
            }

            override fun onAccountLoginError() {
                loginManager.deregisterLoginListener(this)
            }
        }
        loginManager.registerLoginListener(listener)
        this.loginListener = listener
    }

    /**
     * Sends the model's number. Success moves to code entry, ReAuthNeeded starts password
     * confirmation with the update as the operation to retry, and other errors become error
     * states.
     */
    internal fun updateOrAddPhoneNumber() {
        pushState(PhoneSettingsState.Loading)
        settingsTracker.trackUpdatePhoneAttempt()
        asyncSubscribe(accountApi.updateOrAddPhoneNumber(requestInfoModel), { response ->
            if (response is UpdateOrAddPhoneNumberResponse.Success) {
                // RequiresPhoneNumberVerification is pushed only for a non-empty number; the init
                // subscriber then shows the code-entry screen for it.
                requestInfoModel.phoneNumber?.let {
                    if (it.isNotEmpty()) {
                        pushState(PhoneSettingsState.RequiresPhoneNumberVerification(it))
                    }
                }
            } else if (response is UpdateOrAddPhoneNumberResponse.Error) {
                when (val error = response.error) {
                    UpdateOrAddPhoneNumberError.ReAuthNeeded-> reAuthenticateUser(false)
                    UpdateOrAddPhoneNumberError.PhoneNumberInUse -> {
                        pushState(
                            PhoneSettingsState.RequestError(
                                R.string.phone_number_in_use_error,
                                R.string.generic_error_subtitle
                            )
                        )
                    }
                    UpdateOrAddPhoneNumberError.RequestThrottled -> {
                        pushState(
                            PhoneSettingsState.PhoneVerificationError(
                                R.string.sms_throttled_error,
                                R.string.try_again_later
                            )
                        )
                    }
                    is UpdateOrAddPhoneNumberError.Unknown -> {
                        displayErrorOrDefault(error.errorText)
                    }
                }
            }
        }, {
            // A failed request, as opposed to an error response, shows the generic error because
            // no server text exists.
            displayErrorOrDefault(null)
        })
    }

    internal fun removePhoneNumber() {
        pushState(PhoneSettingsState.Loading)
        // On success the number is cleared locally, a toast confirms it, the security screen opens
        // and listeners are told the number changed; ReAuthNeeded marks the retry as a deletion.
        asyncSubscribe(accountApi.removePhoneNumber(), {
            when (it) {
                is RemovePhoneNumberResponse.Success -> {
                    settingsTracker.trackDeletePhone()
                    twitchAccountManager.setPhoneNumber(null)
                    toastUtil.showToast(R.string.phone_number_removed)
                    settingsRouter.showSecurityPrivacy(activity)
                    phoneNumberChangedUpdater.pushUpdate(Unit)
                }
                is RemovePhoneNumberResponse.Error -> {
                    settingsTracker.trackDeletePhoneFailure()
                    when (val error = it.error) {
                        RemovePhoneNumberError.ReAuthNeeded -> reAuthenticateUser(true)
                        is RemovePhoneNumberError.Unknown -> displayErrorOrDefault(error.errorText)
                    }
                }
            }
        }, {
            displayErrorOrDefault(null)
        })
    }

    private fun verifyPhoneNumberWithCode() {
        pushState(PhoneSettingsState.Loading)
        // On success the verified number from the model becomes the account's number before the
        // screen exits and the change is broadcast.
        asyncSubscribe(accountApi.verifyPhoneNumberWithVerificationCode(requestInfoModel), {
            when (it) {
                is VerifyPhoneNumberResponse.Success -> {
                    settingsTracker.trackUpdatePhoneSuccess()
                    twitchAccountManager.setPhoneNumber(requestInfoModel.phoneNumber)
                    settingsRouter.exitPhoneNumberSettingsAfterVerification(activity)
                    phoneNumberChangedUpdater.pushUpdate(Unit)
                }
                is VerifyPhoneNumberResponse.Error -> {
                    when (val error = it.error) {
                        VerifyPhoneNumberError.RequestThrottled -> {
                            pushState(
                                PhoneSettingsState.PhoneVerificationError(
                                    R.string.sms_throttled_error,
                                    R.string.try_again_later
                                )
                            )
                        }
                        // Passing false means the retry after re-login calls
                        // updateOrAddPhoneNumber, which sends the number again and returns to code
                        // entry, rather than re-submitting this code.
                        VerifyPhoneNumberError.ReAuthNeeded -> {
                            reAuthenticateUser(false)
                        }
                        VerifyPhoneNumberError.InvalidVerificationCode -> {
                            pushState(
                                PhoneSettingsState.PhoneVerificationError(
                                    R.string.invalid_verification_code_error,
                                    R.string.generic_error_subtitle
                                )
                            )
                        }
                        is VerifyPhoneNumberError.Unknown -> displayErrorOrDefault(error.errorText)
                    }
                }
            }
        }, {
            displayErrorOrDefault(null)
        })
    }

    private fun resendVerificationCode() {
        // No Loading state is pushed here, so the code-entry screen stays as it is while the
        // resend runs and after it succeeds.
        asyncSubscribe(accountApi.resendPhoneNumberVerificationCode(requestInfoModel), { response ->
            if (response is ResendPhoneNumberVerificationCodeResponse.Success) {
                // ignore
            } else if (response is ResendPhoneNumberVerificationCodeResponse.Error) {
                when (val error = response.error) {
                    ResendPhoneNumberVerificationCodeError.ReAuthNeeded -> reAuthenticateUser(false)
                    ResendPhoneNumberVerificationCodeError.RequestThrottled -> {
                        pushState(
                            PhoneSettingsState.PhoneVerificationError(
                                R.string.sms_throttled_error,
                                R.string.try_again_later
                            )
                        )
                    }
                    is ResendPhoneNumberVerificationCodeError.Unknown -> {
                        displayErrorOrDefault(error.errorText)
                    }
                }
            }
        }, {
            displayErrorOrDefault(null)
        })
    }

    /**
     * The state is pushed before the password confirmation screen is routed to, and handling that
     * state registers the login listener that retries the operation.
     */
    private fun reAuthenticateUser(isDeleting: Boolean) {
        pushState(PhoneSettingsState.WaitingForSudoToken(isDeleting))
        settingsRouter.showPasswordConfirmation(activity)
    }

    /**
     * A null or blank server message falls back to generic string resources; otherwise the raw
     * server text is shown with no title or subtitle resources.
     */
    private fun displayErrorOrDefault(errorText: String?) = when (errorText.isNullOrBlank()) {
        true -> pushState(
            PhoneSettingsState.RequestError(
                R.string.generic_something_went_wrong,
                R.string.generic_error_subtitle
            )
        )
        false -> pushState(
            PhoneSettingsState.RequestError(
                null,
                null,
                errorText
            )
        )
    }

    override fun onDestroy() {
        // Removes a listener whose login never reported back, so it cannot retry work after this
        // presenter is gone.
        loginListener?.let { loginManager.deregisterLoginListener(it) }
        super.onDestroy()
    }
}
