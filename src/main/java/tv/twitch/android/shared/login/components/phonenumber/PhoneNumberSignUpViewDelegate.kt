/*
 * Draws the phone number entry screen and turns user actions into Event values for the presenter.
 * render receives the presenter's State, first resets the spinner, the verification container and
 * the submit button, and then applies the one state it was given. Typing, the keyboard done
 * action, the submit button, clicks on the field and the toolbar skip action each push an event. A
 * verification sub-view is created inside its container on first use and is then reused for the
 * verification states.
 */
package tv.twitch.android.shared.login.components.phonenumber

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.login.components.ErrorBannerViewDelegate
import tv.twitch.android.shared.login.components.R
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberState
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberViewDelegate
import tv.twitch.android.shared.ui.elements.input.InputViewDelegate
import tv.twitch.android.shared.ui.elements.span.ISpanHelper
import tv.twitch.android.shared.ui.elements.toolbar.IToolbarHelper
import tv.twitch.android.shared.ui.elements.toolbar.ToolbarHelper

/**
 * Takes an already inflated root. The default toolbarHelper finds the toolbar in that root, and
 * every IToolbarHelper call on this class goes to it.
 */
class PhoneNumberSignUpViewDelegate(
    context: Context,
    root: View,
    twitchUrlSpanHelper: ISpanHelper,
    toolbarHelper: ToolbarHelper = ToolbarHelper(root.findViewById<Toolbar>(R.id.toolbar))
) : RxViewDelegate<PhoneNumberSignUpPresenter.State, PhoneNumberSignUpViewDelegate.Event>(context, root),
    IToolbarHelper by toolbarHelper {

    /**
     * Inflates the layout without attaching it to container. The caller decides where the returned
     * contentView goes.
     */
    constructor(context: Context, twitchUrlSpanHelper: ISpanHelper, container: ViewGroup?) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.phone_sign_up_view, container, false),
        twitchUrlSpanHelper
    )

    private val submitButton: TextView = root.findViewById(R.id.submit_phone)
    private val loadingSpinner: ViewGroup = root.findViewById(R.id.loading_spinner)
    private val inputView: InputViewDelegate = InputViewDelegate(
        context,
        root.findViewById(R.id.input_view)
    )
    private val errorBannerContainer: FrameLayout = root.findViewById(R.id.error_banner_container)
    private val verifyPhoneNumberContainer: ViewGroup =
        root.findViewById(R.id.verify_phone_container)

    private val errorBannerViewDelegate: ErrorBannerViewDelegate =
        ErrorBannerViewDelegate(context, twitchUrlSpanHelper)

    /**
     * On first access this creates the verification view and adds it to its container. Because of
     * lazy it is added once and reused on later accesses.
     */
    val verifyPhoneNumberViewDelegate: VerifyPhoneNumberViewDelegate by lazy {
        VerifyPhoneNumberViewDelegate(context, twitchUrlSpanHelper, verifyPhoneNumberContainer)
            .also {
                verifyPhoneNumberContainer.addView(it.contentView)
            }
    }

    sealed class Event : ViewDelegateEvent {
        data class TextChanged(val phoneInput: String) : Event()
        object SubmitPressed : Event()
        object SkipPressed : Event()
        object InputClicked : Event()
    }

    /**
     * This is the only place that enables submit. render disables it first, so every other state
     * leaves it disabled.
     */
    private fun onInputSuccess() {
        inputView.setError(false)
        submitButton.isEnabled = true
    }

    private fun onInputError(inputSuccess: PhoneNumberSignUpPresenter.State.InvalidInput) {
        inputView.setError(true, inputSuccess.errorText.getString(context))
    }

    private fun setLoadingVisible(visible: Boolean) {
        loadingSpinner.visibilityForBoolean(visible)
    }

    /**
     * A non-null titleResId wins, and errorText is used only when it is null. If both are null,
     * the container is shown but nothing new is bound.
     */
    private fun displayErrorBanner(errorState: PhoneNumberSignUpPresenter.State.RequestError) {
        errorBannerContainer.visibility = View.VISIBLE
        if(errorState.titleResId != null) {
            errorBannerViewDelegate.bindErrorBanner(errorState.titleResId, errorState.subtitleResId)
        } else {
            errorState.errorText?.let {
                errorBannerViewDelegate.bindErrorBanner(it, null)
            }
        }
    }

    /**
     * Unlike showVerificationError, this also changes the toolbar title to the verify string.
     */
    private fun showVerificationScreen(phoneNumber: String) {
        verifyPhoneNumberContainer.visibility = View.VISIBLE
        setToolbarTitle(tv.twitch.android.core.strings.R.string.verify)
        verifyPhoneNumberViewDelegate.render(
            VerifyPhoneNumberState.Initialized(
                phoneNumber
            )
        )
    }

    private fun showVerificationError(errorState: PhoneNumberSignUpPresenter.State.PhoneVerificationError) {
        verifyPhoneNumberContainer.visibility = View.VISIBLE
        verifyPhoneNumberViewDelegate.render(VerifyPhoneNumberState.Error(errorState.titleResId, errorState.subtitleResId))
    }

    override fun render(state: PhoneNumberSignUpPresenter.State) {
        // Each render starts from this reset. For example, going from
        // RequiresPhoneNumberVerification to Loading hides the verification container and disables
        // submit. The error banner and the input error are not reset here; they change only in
        // their own states.
        setLoadingVisible(false)
        verifyPhoneNumberContainer.visibility = View.GONE
        submitButton.isEnabled = false
        when (state) {
            is PhoneNumberSignUpPresenter.State.Loading -> setLoadingVisible(true)
            is PhoneNumberSignUpPresenter.State.ValidInput -> onInputSuccess()
            is PhoneNumberSignUpPresenter.State.InvalidInput -> onInputError(state)
            is PhoneNumberSignUpPresenter.State.RequestError -> displayErrorBanner(state)
            is PhoneNumberSignUpPresenter.State.RequiresPhoneNumberVerification -> showVerificationScreen(state.phoneNumber)
            is PhoneNumberSignUpPresenter.State.PhoneVerificationError -> showVerificationError(state)
        }
    }

    private fun setupToolbar() {
        setToolbarVisibility(true)
        setToolbarTitle(tv.twitch.android.core.strings.R.string.phone_number)
        setActionButtonListener { pushEvent(Event.SkipPressed) }
        setActionButtonText(context.getString(tv.twitch.android.core.strings.R.string.skip))
        setActionButtonVisibility(true)
    }

    init {
        errorBannerContainer.addView(errorBannerViewDelegate.contentView)
        // The event listener and the PhoneNumberFormattingTextWatcher added below both watch the
        // same field. The watcher formats the number as it is typed.
        inputView.addTextChangedListener { pushEvent(Event.TextChanged(it.toString())) }
        inputView.setKeyboardDoneAction { pushEvent(Event.SubmitPressed) }
        inputView.setInputType(InputType.TYPE_CLASS_PHONE)
        val resId = tv.twitch.android.core.strings.R.string.verify_phone_disclaimer
        inputView.setExplanationText(context.getString(resId))
        inputView.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        inputView.requestFocus()
        // Taps on the text field push InputClicked in place of the field's own click handling.
        inputView.overrideTextInputClickListener {
            pushEvent(Event.InputClicked)
        }

        // The submit button and the keyboard done action both push SubmitPressed.
        submitButton.setOnClickListener { pushEvent(Event.SubmitPressed) }

        // The toolbar's action button is labelled skip and pushes SkipPressed.
        setupToolbar()
    }
}
