/*
 * Binds the forgot-password entry layout: one input field that switches between email and
 * phone-number mode, a submit button, and a forgotten-email link. A local mode flag controls the
 * input type, how submit is checked, and which AccountType a submission carries. User actions are
 * pushed as ViewEvents to ForgotPasswordEntryPresenter, and rendering a RequestFocus state focuses
 * the input and shows the keyboard. The delegate also builds the ResetPasswordByPhoneViewDelegate
 * over the same root, and the presenter attaches its sub-presenter to it.
 */
package tv.twitch.android.shared.login.components.forgotpassword.entry

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.toContainer
import tv.twitch.android.shared.login.components.R
import tv.twitch.android.shared.login.components.forgotpassword.entry.ForgotPasswordEntryPresenter.Event.ViewEvent
import tv.twitch.android.shared.login.components.forgotpassword.entry.ForgotPasswordEntryPresenter.State
import tv.twitch.android.shared.login.components.forgotpassword.phonenumber.ResetPasswordByPhoneViewDelegate
import tv.twitch.android.shared.login.components.models.AccountType
import tv.twitch.android.shared.login.components.models.PasswordResetAccount
import tv.twitch.android.shared.login.components.util.addListeners
import tv.twitch.android.shared.ui.elements.span.ISpanHelper
import tv.twitch.android.shared.ui.elements.util.KeyboardManager
import tv.twitch.android.util.isValidEmail
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.core.strings.R as CoreStringsR

class ForgotPasswordEntryViewDelegate(
    context: Context,
    root: View,
    twitchUrlSpanHelper: ISpanHelper
) :
        RxViewDelegate<State, ViewEvent>(context, root) {

    companion object {
        fun create(inflater: LayoutInflater, container: ViewGroup?, twitchUrlSpanHelper: ISpanHelper) : ForgotPasswordEntryViewDelegate {
            val layout = inflater.inflate(R.layout.forgot_password_email, container, false)
            return ForgotPasswordEntryViewDelegate(inflater.context, layout, twitchUrlSpanHelper)
        }
    }

    /**
     * False means email mode, which matches the initial email-style behaviour of the text check
     * and of submit. It is flipped only by the switcher and is read at each text change and each
     * click.
     */
    private var usingPhoneNumber = false

    private val emailOrPhoneNumberInput: EditText = root.findViewById(R.id.input)

    private val forgotEmail: TextView = root.findViewById(R.id.forgot_email)
    private val submit: TextView = root.findViewById(R.id.submit_email)

    private val emailPhoneSwitcher: LinearLayout = root.findViewById(R.id.phone_email_switcher)
    private val emailPhoneSwitcherImage: ImageView = root.findViewById(R.id.phone_email_switcher_image)
    private val emailPhoneSwitcherText: TextView = root.findViewById(R.id.phone_email_switcher_text)

    private val verifyPhoneNumberContainer: ViewDelegateContainer = root.findViewById<ViewGroup>(R.id.verify_phone_container).toContainer()
    /**
     * This uses the same root view as the entry screen, so the phone-reset views must be inside
     * the forgot_password_email layout.
     */
    val resetPasswordByPhoneViewDelegate = ResetPasswordByPhoneViewDelegate(context, root, twitchUrlSpanHelper)

    init {
        emailPhoneSwitcher.setOnClickListener {
            usingPhoneNumber = !usingPhoneNumber
            // The input is cleared on each switch, so text typed in one mode is never submitted
            // under the other AccountType.
            emailOrPhoneNumberInput.setText("")
            if (usingPhoneNumber) {
                emailPhoneSwitcherText.text = context.getString(CoreStringsR.string.use_email_instead)
                emailOrPhoneNumberInput.inputType = InputType.TYPE_CLASS_PHONE
                emailPhoneSwitcherImage.setImageResource(CoreResourcesR.drawable.ic_email)
            } else {
                emailPhoneSwitcherText.text = context.getString(CoreStringsR.string.use_phone_instead)
                emailOrPhoneNumberInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                emailPhoneSwitcherImage.setImageResource(CoreResourcesR.drawable.ic_phone)
            }
        }

        emailOrPhoneNumberInput.addListeners(
            onTextChanged = {
                it?.let {
                    // Submit is checked again on every text change: in phone mode any non-blank
                    // text enables it, so "   " leaves it disabled but "5" enables it, while in
                    // email mode the text must pass isValidEmail.
                    submit.isEnabled = if (usingPhoneNumber) it.isNotBlank() else it.isValidEmail()
                }
            }
        )

        forgotEmail.setOnClickListener {
            pushEvent(ViewEvent.ForgotPasswordClicked)
        }

        submit.setOnClickListener {
            // The type is read from the mode flag at click time, and the raw text is sent without
            // trimming.
            val type = if (usingPhoneNumber) AccountType.PhoneNumber else AccountType.Email
            pushEvent(ViewEvent.SubmitClicked(PasswordResetAccount(type, emailOrPhoneNumberInput.text.toString())))
        }

        // Every focus gain or loss becomes a ViewEvent, which the presenter turns into a tracking
        // call.
        emailOrPhoneNumberInput.setOnFocusChangeListener { _, hasFocus ->
            pushEvent(if (hasFocus) ViewEvent.FieldFocused else ViewEvent.FieldUnfocused)
        }
    }

    override fun render(state: State) {
        when (state) {
            is State.Init -> {
            }
            is State.RequestFocus -> {
                // Init needs no view work; only RequestFocus acts, by focusing the input and
                // opening the keyboard.
                requestFocus()
            }
        }
    }

    private fun requestFocus() {
        emailOrPhoneNumberInput.requestFocus()
        KeyboardManager.showKeyboard(emailOrPhoneNumberInput)
    }
}
