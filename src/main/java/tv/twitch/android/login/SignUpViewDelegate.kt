/*
 * Builds and runs a sign-up form: username, password, birth date, one field that takes either an
 * email or a phone number, legal text with links, optional agreement checkboxes, an error banner
 * and a submit button. Each edit in a watched field shows a loading state on that field and is
 * published on textChangedSubject. Results come back through the error, strength, lock and date
 * setters, and each of them recomputes whether submit is enabled. Focus changes, date-picker taps,
 * type switches and submits go to the single Listener, and are dropped while none is set.
 */
package tv.twitch.android.login

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import io.reactivex.subjects.PublishSubject
import java.text.DateFormat
import java.util.Date
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.shared.login.components.ErrorBannerViewDelegate
import tv.twitch.android.shared.login.components.InputValidator
import tv.twitch.android.shared.login.components.PasswordInputViewDelegate
import tv.twitch.android.shared.ui.elements.input.InputViewDelegate
import tv.twitch.android.shared.ui.elements.span.ISpanHelper
import tv.twitch.android.shared.ui.elements.util.KeyboardManager

/**
 * The constructor is private, so instances come only from create, which supplies a long-style
 * DateFormat for the birth date.
 */
class SignUpViewDelegate private constructor(
    context: Context,
    root: View,
    private val dateFormat: DateFormat,
    private val spanHelper: ISpanHelper
) : BaseViewDelegate(context, root) {
    /**
     * True while the shared field is in phone mode. The submit click reads it to choose fullNumber
     * over raw text, and the switcher click reads it to compute the new mode; only setToEmailInput
     * and setToPhoneNumberInput change it.
     */
    private var usePhoneNumber = false

    // Suppresses the text change listener while the phone number/email text is reset,
    // so that no validation is triggered for it
    private var ignoreTextWatcher = false

    private val errorBanner = root.findViewById<FrameLayout>(R.id.error_banner_container)
    /**
     * Its content view is placed inside the errorBanner container during init, so showErrorBanner
     * only has to reveal the container and bind text.
     */
    private val errorBannerViewDelegate = ErrorBannerViewDelegate(context, spanHelper)
    private val usernameInput = InputViewDelegate(context, root.findViewById<View>(R.id.username_input))
    private val passwordInput = PasswordInputViewDelegate(context, root.findViewById<View>(R.id.password_input), true)
    private val dateInput = InputViewDelegate(context, root.findViewById<View>(R.id.date_picker))
    private val emailOrPhoneNumberInput = PhoneEmailInputViewDelegate(context, root.findViewById<View>(R.id.email_phone_number_input))
    private val legalText = root.findViewById<TextView>(R.id.legal_text)
    private val signUpButton = root.findViewById<TextView>(R.id.signup_button)
    private val loadingSpinner = root.findViewById<FrameLayout>(R.id.loading_spinner)

    val disclaimerContainer: ViewGroup = root.findViewById(R.id.disclaimer_container)
    val verifyPhoneNumberContainer: ViewGroup = root.findViewById(R.id.verify_phone_container)
    /**
     * Set through setUnderAgeLock; while true the submit button stays disabled whatever the fields
     * hold.
     */
    private var underAgeLockEnabled = false

    // Switches between phone number and email input
    private val emailPhoneSwitcher = root.findViewById<LinearLayout>(R.id.phone_email_switcher)
    private val emailPhoneSwitcherImage = root.findViewById<ImageView>(R.id.phone_email_switcher_image)
    private val emailPhoneSwitcherText = root.findViewById<TextView>(R.id.phone_email_switcher_text)

    /**
     * Starts false and becomes true only in enableKftcCheckboxes; nothing here sets it back, and
     * while true both checkboxes must be checked to submit.
     */
    private var kftcRequired = false
    private val kftcPleaseAgree = root.findViewById<TextView>(R.id.kftc_please_agree)
    private val kftcTosCheckbox = root.findViewById<CheckBox>(R.id.tos_checkbox)
    private val kftcPrivacyCheckbox = root.findViewById<CheckBox>(R.id.privacy_checkbox)

    /**
     * A PublishSubject does not replay, so subscribers see only edits made after they subscribe;
     * each event pairs the current text with the field it came from.
     */
    val textChangedSubject: PublishSubject<InputObject> = PublishSubject.create()

    private var listener: Listener? = null

    init {
        errorBanner.addView(errorBannerViewDelegate.contentView)

        usernameInput.addTextChangedListener(FieldTextWatcher(TextField.Username))
        usernameInput.setLabel(context.getString(tv.twitch.android.core.strings.R.string.username))
        usernameInput.setExplanationText(context.getString(tv.twitch.android.core.strings.R.string.username_description))
        usernameInput.setOnFocusChangeListener { _, hasFocus ->
            listener?.onUsernameFocusChanged(hasFocus)
        }

        passwordInput.addTextChangedListener(FieldTextWatcher(TextField.Password))
        passwordInput.setLabel(context.getString(tv.twitch.android.core.strings.R.string.password))
        passwordInput.setExplanationText(context.getString(tv.twitch.android.core.strings.R.string.password_description))
        passwordInput.setOnFocusChangeListener { _, hasFocus ->
            listener?.onPasswordFocusChanged(hasFocus)
        }

        // The date field is tagged Unknown, so its edits still reach textChangedSubject but
        // showLoadingForTextChange shows no loading for it.
        dateInput.addTextChangedListener(FieldTextWatcher(TextField.Unknown))
        dateInput.setLabel(context.getString(tv.twitch.android.core.strings.R.string.date_of_birth))
        // A tap on the date field replaces typing: the keyboard is hidden first, then the listener
        // is asked to open a picker, and the picked value returns through setDate.
        dateInput.overrideTextInputClickListener(View.OnClickListener {
            KeyboardManager.hideKeyboard(dateInput.contentView)
            listener?.onDatePickerClicked()
        })

        emailOrPhoneNumberInput.addTextChangedListener(FieldTextWatcher(TextField.EmailOrPhoneNumber))
        emailOrPhoneNumberInput.setOnFocusChangeListener { _, hasFocus ->
            listener?.onEmailFocusChanged(hasFocus)
        }

        // The listener receives the mode about to be entered, the inverse of the current one,
        // before the switch runs, so usePhoneNumber still holds the old value during that
        // callback.
        emailPhoneSwitcher.setOnClickListener {
            // Set the new form type
            listener?.onEmailPhoneNumberSwitched(!usePhoneNumber)
            switchPhoneNumberEmail()
        }

        // The links are replaced only when the context is a FragmentActivity; otherwise they stay
        // as Html.fromHtml built them. Setting LinkMovementMethod afterwards is what makes the
        // spans react to taps.
        @Suppress("DEPRECATION")
        legalText.text = Html.fromHtml(context.getString(tv.twitch.android.core.strings.R.string.sign_up_disclaimer_new))
        (context as? FragmentActivity)?.let {
            spanHelper.replaceClickableSpansWithTwitchURLSpans(it, legalText)
        }
        legalText.movementMethod = LinkMovementMethod.getInstance()

        // The strings are passed as typed. In phone mode the third value is fullNumber instead of
        // the visible text, and the birth date is not passed, so a caller keeps it from the picker
        // flow.
        signUpButton.setOnClickListener {
            listener?.onSignUpClicked(
                usernameInput.text.toString(),
                passwordInput.text.toString(),
                if (usePhoneNumber) emailOrPhoneNumberInput.fullNumber else emailOrPhoneNumberInput.text.toString()
            )
        }
    }

    companion object {
        /**
         * The layout is inflated with attachToRoot false, so the caller must add the root view to
         * a parent itself.
         */
        fun create(inflater: LayoutInflater, container: ViewGroup?, spanHelper: ISpanHelper): SignUpViewDelegate {
            val root = inflater.inflate(R.layout.signup_view, container, false)
            val context = inflater.context
            return SignUpViewDelegate(context, root, DateFormat.getDateInstance(DateFormat.LONG), spanHelper)
        }
    }

    enum class TextField {
        Username,
        Password,
        EmailOrPhoneNumber,
        Unknown
    }

    /**
     * Declared inner so that it can read ignoreTextWatcher and publish to the outer
     * textChangedSubject.
     */
    inner class FieldTextWatcher(private val field: TextField) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Null text, or a change made during resetPhoneNumberEmailInput, produces neither a
            // loading state nor an event.
            if (text == null || ignoreTextWatcher) {
                return
            }

            showLoadingForTextChange(field)
            textChangedSubject.onNext(InputObject(text, field))
        }
    }

    data class InputObject(val text: CharSequence, val field: TextField)

    interface Listener {
        fun onUsernameFocusChanged(hasFocus: Boolean)
        fun onPasswordFocusChanged(hasFocus: Boolean)
        fun onEmailFocusChanged(hasFocus: Boolean)
        fun onDatePickerClicked()
        fun onSignUpClicked(username: String, password: String, emailOrPhoneNumber: String)
        fun onEmailPhoneNumberSwitched(usePhoneNumber: Boolean)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setDate(year: Int, month: Int, day: Int) {
        // java.util.Date counts years from 1900 and months from zero, so setDate(2000, 0, 15)
        // builds 15 January 2000, shown in the locale's long date style.
        dateInput.text = dateFormat.format(Date(year - 1900, month, day))
        updateSubmitState()
    }

    fun showLoadingSpinner() {
        loadingSpinner.visibility = View.VISIBLE
    }

    fun hideLoadingSpinner() {
        loadingSpinner.visibility = View.GONE
    }

    /**
     * Unknown, used by the date field, falls into the empty branch.
     */
    fun showLoadingForTextChange(field: TextField) {
        when (field) {
            TextField.Username -> usernameInput.showLoading()
            TextField.EmailOrPhoneNumber -> emailOrPhoneNumberInput.showLoading()
            TextField.Password -> passwordInput.showLoading()
            else -> {
            }
        }
    }

    /**
     * Populates and presents the error banner.
     */
    fun showErrorBanner(title: String, subtitle: String?, isErrorTracked: Boolean = false) {
        // The container is shown before binding, and no method here hides it again.
        errorBanner.visibility = View.VISIBLE
        errorBannerViewDelegate.bindErrorBanner(title, subtitle, isErrorTracked)
    }

    fun clearEmailOrPhoneNumberError() {
        emailOrPhoneNumberInput.setError(false)
        updateSubmitState()
    }

    /**
     * A null resource still marks the field as an error, only with no message, because the String
     * overload always passes true.
     */
    fun setUpdateEmailOrPhoneNumberError(@StringRes errorStringRes: Int?) {
        val errorString = if (errorStringRes != null) context.getString(errorStringRes) else null
        setUpdateEmailOrPhoneNumberError(errorString)
    }

    fun setUpdateEmailOrPhoneNumberError(errorString: String?) {
        emailOrPhoneNumberInput.setError(true, errorString)
        updateSubmitState()
    }

    /**
     * Passing false with a null resource clears both the error flag and its message on the
     * password field.
     */
    fun updatePasswordErrorState(isError: Boolean, @StringRes messageRes: Int?) {
        val message = if (messageRes != null) context.getString(messageRes) else null
        passwordInput.setError(isError, message)
        updateSubmitState()
    }

    /**
     * Strength is not part of the enabling rule; the recompute only picks up whatever the other
     * state holds at that moment.
     */
    fun updatePasswordStrength(strength: InputValidator.PasswordStrength) {
        passwordInput.setPasswordStrengthBar(strength)
        updateSubmitState()
    }

    fun updateUsernameErrorState(isError: Boolean, @StringRes messageRes: Int? = null) {
        val message = if (messageRes != null) context.getString(messageRes) else null
        usernameInput.setError(isError, message)
        updateSubmitState()
    }

    fun setUnderAgeLock(underAgeLockEnabled: Boolean) {
        this.underAgeLockEnabled = underAgeLockEnabled
        updateSubmitState()
    }

    /**
     * Switches the email/phone number input to phone number type
     * @param phoneNumber The phone number to initially set
     */
    fun setPhoneNumber(phoneNumber: String) {
        // The field is switched only when it is not already in phone mode, because switching
        // clears it. Unlike a tap on the switcher, this path does not notify the listener. The new
        // text is set with the watcher active, so it emits an event, and focus then moves to the
        // username field.
        if (!usePhoneNumber) {
            switchPhoneNumberEmail()
        }
        emailOrPhoneNumberInput.text = phoneNumber
        usernameInput.requestFocus()
    }

    /**
     * Switches the email/phone number input to email type
     * @param email The email to initially set
     */
    fun setEmail(email: String) {
        // Mirrors setPhoneNumber: it switches only when the field is in phone mode, does not
        // notify the listener, and the email is set with the watcher active.
        if (usePhoneNumber) {
            switchPhoneNumberEmail()
        }
        emailOrPhoneNumberInput.text = email
        usernameInput.requestFocus()
    }

    fun getPhoneNumberValue(): String {
        return emailOrPhoneNumberInput.fullNumber
    }

    /**
     * The general legal text is hidden and its role taken by two link-bearing checkboxes. The
     * button is not recomputed here, so the new requirement takes effect at the next setter call
     * or checkbox click.
     */
    fun enableKftcCheckboxes() {
        kftcRequired = true

        legalText.visibility = View.GONE
        @Suppress("DEPRECATION")
        kftcTosCheckbox.text = Html.fromHtml(context.getString(tv.twitch.android.core.strings.R.string.kftc_tos_checkbox))
        (context as? FragmentActivity)?.let {
            spanHelper.replaceClickableSpansWithTwitchURLSpans(it, kftcTosCheckbox)
        }
        kftcTosCheckbox.movementMethod = LinkMovementMethod.getInstance()
        @Suppress("DEPRECATION")
        kftcPrivacyCheckbox.text = Html.fromHtml(context.getString(tv.twitch.android.core.strings.R.string.kftc_privacy_checkbox))
        (context as? FragmentActivity)?.let {
            spanHelper.replaceClickableSpansWithTwitchURLSpans(it, kftcPrivacyCheckbox)
        }
        kftcPrivacyCheckbox.movementMethod = LinkMovementMethod.getInstance()

        kftcPleaseAgree.visibility = View.VISIBLE
        kftcTosCheckbox.visibility = View.VISIBLE
        kftcPrivacyCheckbox.visibility = View.VISIBLE

        // Click listeners run after the click has toggled the check state, so updateSubmitState
        // reads the new value.
        kftcTosCheckbox.setOnClickListener {
            updateSubmitState()
        }
        kftcPrivacyCheckbox.setOnClickListener {
            updateSubmitState()
        }
    }

    /**
     * Sets the starting mode through a full reset and focuses the shared field. The switcher is
     * visible only when type switching is allowed, and the submit state is not recomputed here.
     */
    internal fun setInitialStateForEmailOrPhone(signUpModel: SignUpPresenter.PhoneAndEmailInputState) {
        setPhoneNumberEmailState(signUpModel.startWithPhoneNumber)
        emailOrPhoneNumberInput.requestFocus()
        emailPhoneSwitcher.visibilityForBoolean(signUpModel.allowTypeSwitching)
    }

    /**
     * The reset runs first, so the field is always blank and free of errors before useEmail or
     * usePhoneNumber reconfigures it.
     */
    private fun setPhoneNumberEmailState(usePhoneNumber: Boolean) {
        resetPhoneNumberEmailInput()
        if (usePhoneNumber) {
            setToPhoneNumberInput()
        } else {
            setToEmailInput()
        }
    }

    private fun switchPhoneNumberEmail() {
        setPhoneNumberEmailState(!usePhoneNumber)
        updateSubmitState()
    }

    /**
     * The flag is raised only around the clear, so emptying the field emits no event and shows no
     * loading state. The error is cleared after the text, which leaves the field blank and without
     * error.
     */
    private fun resetPhoneNumberEmailInput() {
        ignoreTextWatcher = true
        emailOrPhoneNumberInput.text = ""
        ignoreTextWatcher = false
        emailOrPhoneNumberInput.setError(false)
    }

    private fun setToEmailInput() {
        emailOrPhoneNumberInput.useEmail()
        emailPhoneSwitcherText.text = context.getString(tv.twitch.android.core.strings.R.string.use_phone_instead)
        emailPhoneSwitcherImage.setImageResource(drawable.ic_phone)
        usePhoneNumber = false
    }

    private fun setToPhoneNumberInput() {
        emailOrPhoneNumberInput.usePhoneNumber()
        emailPhoneSwitcherText.text = context.getString(tv.twitch.android.core.strings.R.string.use_email_instead)
        emailPhoneSwitcherImage.setImageResource(drawable.ic_email)
        usePhoneNumber = true
    }

    /**
     * The button is recomputed only by the setters here, by the email/phone switch and by checkbox
     * clicks, not on each keystroke. It needs all four fields non-empty, no field errors and no under-age lock. When
     * KFTC is required, both checkboxes must also be checked. && binds tighter than ||, so the
     * last clause reads !kftcRequired || (privacy && tos).
     */
    private fun updateSubmitState() {
        signUpButton.isEnabled =
                usernameInput.text.isNotEmpty()
                        && passwordInput.text.toString().isNotEmpty()
                        && emailOrPhoneNumberInput.text.toString().isNotEmpty()
                        && dateInput.text.toString().isNotEmpty()
                        && !usernameInput.hasError
                        && !passwordInput.hasError
                        && !emailOrPhoneNumberInput.hasError
                        && !underAgeLockEnabled
                        && (!kftcRequired
                                || kftcPrivacyCheckbox.isChecked
                                && kftcTosCheckbox.isChecked)
    }
}
