/*
 * Drives the phone-verification code screen: it inflates the layout, turns clicks, focus changes
 * and text edits into VerifyPhoneNumberEvent pushes, and renders VerifyPhoneNumberState. All
 * listeners are attached once in init, so events can be pushed from construction onward. The Error
 * state shows the error banner container, and Initialized hides it again. The banner's own
 * delegate is built only when the first error is rendered.
 */
package tv.twitch.android.shared.login.components.verify

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.login.components.ErrorBannerViewDelegate
import tv.twitch.android.shared.login.components.R
import tv.twitch.android.shared.ui.elements.span.ISpanHelper
import tv.twitch.android.core.strings.R as StringsR

class VerifyPhoneNumberViewDelegate(
    context: Context,
    twitchUrlSpanHelper: ISpanHelper,
    parent: ViewGroup? = null
) : RxViewDelegate<VerifyPhoneNumberState, VerifyPhoneNumberEvent>(context,
    LayoutInflater.from(context).inflate(R.layout.verify_phone_number_view, parent, false)) {
    private val phoneNumberDescription = findView<TextView>(R.id.verify_phone_description)
    private val phoneNumberInput = findView<EditText>(R.id.input)
    private val submitButton = findView<TextView>(R.id.submit_authentication)
    private val resendCode = findView<TextView>(R.id.resend_code)
    internal val errorBannerContainer = findView<FrameLayout>(R.id.error_banner_container)
    /**
     * Created on the first error render. Because lazy runs the initializer a single time, the
     * apply block adds the banner view to the container exactly once.
     */
    private val errorBannerViewDelegate: ErrorBannerViewDelegate by lazy {
        ErrorBannerViewDelegate(context, twitchUrlSpanHelper).apply {
            errorBannerContainer.addView(contentView)
        }
    }

    private val textInputListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Enables submit only while the input holds non-blank text, so input of only spaces keeps
        // it disabled. Until the first edit, the button keeps whatever enabled state the layout
        // set.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            submitButton.isEnabled = !s.isNullOrBlank()
        }
    }

    init {
        phoneNumberInput.addTextChangedListener(textInputListener)
        phoneNumberInput.setOnClickListener { pushEvent(VerifyPhoneNumberEvent.InputClicked) }
        // Only gaining focus is reported; losing focus pushes nothing.
        phoneNumberInput.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus) pushEvent(VerifyPhoneNumberEvent.FieldFocused)
        }
        // Reads the input text at the moment of the click, so the submitted value is whatever the
        // field holds then.
        submitButton.setOnClickListener { pushEvent(VerifyPhoneNumberEvent.SubmitClicked(phoneNumberInput.text.toString()))  }
        resendCode.setOnClickListener { pushEvent(VerifyPhoneNumberEvent.ResendCodeClicked) }
    }

    /**
     * Uninitialized leaves every view untouched.
     */
    override fun render(state: VerifyPhoneNumberState) {
        when (state) {
            is VerifyPhoneNumberState.Uninitialized -> {}
            is VerifyPhoneNumberState.Initialized -> setup(state.phoneNumber)
            is VerifyPhoneNumberState.Error -> displayErrorBanner(state)
        }
    }

    private fun displayErrorBanner(e: VerifyPhoneNumberState.Error) {
        errorBannerContainer.visibility = View.VISIBLE
        errorBannerViewDelegate.bindErrorBanner(e.titleRes, e.subtitleRes)
    }

    /**
     * Formats the description string with the phone number and parses it as HTML. It then requests
     * focus so typing can start, and hides the banner container to clear any earlier error.
     */
    private fun setup(phoneNumber: String) {
        phoneNumberDescription.text = Html.fromHtml(context.getString(StringsR.string.verify_phone_description, phoneNumber))
        phoneNumberInput.requestFocus()
        errorBannerContainer.visibility = View.GONE
    }

    /**
     * Builds delegates without a parent, so the inflated view is not attached to any ViewGroup.
     */
    class Factory @Inject constructor(private val twitchUrlSpanHelper: ISpanHelper) {

        fun create(context: Context): VerifyPhoneNumberViewDelegate {
            return VerifyPhoneNumberViewDelegate(context, twitchUrlSpanHelper)
        }
    }
}
