/*
 * Connects the change-password layout to the presenter side in two directions. Input becomes
 * events: each of the three password fields tags its text changes with an InputField and pushes
 * them through eventSubject, and the forgot-password link emits ForgotPasswordClicked. State
 * becomes view updates: render takes one ChangePasswordState, first hides the spinner and then
 * applies that state to the fields, the error banner or the spinner. Consumers subscribe through
 * getEventSubject and call render with the states they derive.
 */
package tv.twitch.android.shared.login.components.changepassword

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.login.components.ErrorBannerViewDelegate
import tv.twitch.android.shared.login.components.PasswordInputViewDelegate
import tv.twitch.android.shared.login.components.R
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class ChangePasswordViewDelegate(context: Context, root: View, spanHelper: ISpanHelper) : BaseViewDelegate(context, root) {
    private val errorBannerContainer: FrameLayout = root.findViewById(R.id.error_banner_container)
    private val errorBannerViewDelegate = ErrorBannerViewDelegate(context, spanHelper)
    private val currentPasswordInput = PasswordInputViewDelegate(context, root.findViewById(R.id.current_password_input))
    private val newPasswordInput = PasswordInputViewDelegate(context, root.findViewById(R.id.new_password_input), true)
    private val confirmNewPasswordInput = PasswordInputViewDelegate(context, root.findViewById(R.id.confirm_new_password_input))
    private val forgotPassword: View = root.findViewById(R.id.forgot_password)
    private val loadingSpinner: FrameLayout = root.findViewById(R.id.loading_spinner)
    /**
     * A PublishSubject delivers only to current subscribers, so text changes emitted before anyone
     * subscribes are dropped.
     */
    internal val eventSubject: PublishSubject<ChangePasswordEvent> = PublishSubject.create()

    /**
     * The banner's content view is added to its container once, here; displayErrorBanner later
     * only rebinds it and toggles the container's visibility.
     */
    init {
        errorBannerContainer.addView(errorBannerViewDelegate.getContentView())

        val currentPasswordLabel = context.getString(tv.twitch.android.core.strings.R.string.current_password)
        currentPasswordInput.setLabel(currentPasswordLabel)
        currentPasswordInput.addTextChangedListener {
            pushTextChanged(it, InputField.CURRENT_PASSWORD)
        }

        val newPasswordLabel = context.getString(tv.twitch.android.core.strings.R.string.new_password)
        newPasswordInput.setLabel(newPasswordLabel)
        newPasswordInput.addTextChangedListener {
            // On every keystroke the new-password field shows its loading indicator before the
            // event is emitted, so the indicator is already visible while that text is being
            // handled.
            newPasswordInput.showLoading()
            pushTextChanged(it, InputField.NEW_PASSWORD)
        }

        val confirmNewPasswordLabel = context.getString(tv.twitch.android.core.strings.R.string.confirm_new_password)
        confirmNewPasswordInput.setLabel(confirmNewPasswordLabel)
        confirmNewPasswordInput.addTextChangedListener {
            pushTextChanged(it, InputField.CONFIRM_NEW_PASSWORD)
        }

        forgotPassword.setOnClickListener {
            eventSubject.onNext(ChangePasswordEvent.ForgotPasswordClicked)
        }
    }

    /**
     * Inflates change_password_fragment without attaching it to the container, which only supplies
     * layout params, and then delegates to the primary constructor.
     */
    constructor(context: Context, container: ViewGroup?, spanHelper: ISpanHelper) : this(
            context,
            LayoutInflater.from(context).inflate(R.layout.change_password_fragment, container, false),
            spanHelper)

    fun render(state: ChangePasswordState) {
        // The spinner is hidden for every state first, so only Loading leaves it visible; any
        // later state replaces the spinner without a separate hide call.
        changeLoadingSpinnerVisibility(false)
        when (state) {
            is ChangePasswordState.PasswordValidationError -> displayNewPasswordError(state)
            is ChangePasswordState.PasswordValidationSuccess -> updatePasswordStrength(state)
            is ChangePasswordState.ChangePasswordFailure -> displayErrorBanner(state)
            // When the new password changes, the confirm field is cleared, so a confirmation typed
            // for the earlier value has to be entered again.
            ChangePasswordState.NewPasswordEntered -> clearConfirmPasswordInout()
            ChangePasswordState.Loading -> changeLoadingSpinnerVisibility(true)
            ChangePasswordState.PasswordNotMatching -> displayConfirmNewPasswordError()
            ChangePasswordState.PasswordsMatch -> displayConfirmNewPasswordValid()
        }
    }

    private fun displayConfirmNewPasswordValid() {
        confirmNewPasswordInput.setError(false)
    }

    private fun displayConfirmNewPasswordError() {
        val errorMessage = context.getString(tv.twitch.android.core.strings.R.string.password_not_matching)
        confirmNewPasswordInput.setError(true, errorMessage)
    }

    private fun changeLoadingSpinnerVisibility(status: Boolean) {
        loadingSpinner.visibility = if (status) View.VISIBLE else View.GONE
    }

    private fun clearConfirmPasswordInout() {
        confirmNewPasswordInput.setText("")
    }

    private fun displayErrorBanner(state: ChangePasswordState.ChangePasswordFailure) {
        errorBannerContainer.visibility = View.VISIBLE
        // titleRes takes precedence: with titleRes set, the banner binds it with subtitleRes and
        // the link flag, and errorText is ignored. With titleRes null and errorText set, the
        // banner binds the text with no subtitle. If both are null, the container is made visible
        // but the banner is not rebound.
        state.titleRes?.let { titleRes ->
            errorBannerViewDelegate.bindErrorBanner(titleRes, state.subtitleRes, state.hasClickableLink)
        } ?: state.errorText?.let { error ->
            errorBannerViewDelegate.bindErrorBanner(error, null)
        }
    }

    private fun updatePasswordStrength(state: ChangePasswordState.PasswordValidationSuccess) {
        newPasswordInput.setPasswordStrengthBar(state.passwordStrength)
    }

    private fun displayNewPasswordError(state: ChangePasswordState.PasswordValidationError) {
        // A null stringResId yields a null message, so setError is still called with true and is
        // passed no text.
        val errorMessage = state.stringResId?.let { context.getString(it) }
        newPasswordInput.setError(true, errorMessage)
    }

    internal fun pushTextChanged(text: CharSequence, inputField: InputField) {
        eventSubject.onNext(ChangePasswordEvent.TextChangedEvent(text, inputField))
    }

    /**
     * With LATEST backpressure, a slow consumer sees only the newest pending event. For example,
     * with rapid typing, intermediate TextChangedEvents can be skipped.
     */
    fun getEventSubject(): Flowable<ChangePasswordEvent> = eventSubject.toFlowable(BackpressureStrategy.LATEST)

}
