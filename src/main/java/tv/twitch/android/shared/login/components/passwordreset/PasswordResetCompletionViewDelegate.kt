/*
 * Drives the password-reset completion screen by turning user input into
 * PasswordResetCompletionEvent values pushed through RxViewDelegate, and by drawing each
 * PasswordResetCompletionState passed to render. Typing in either password field emits a
 * TextChangedEvent tagged with the field that changed, and the new-password field also shows its
 * loading state on each keystroke. Focusing either field or tapping the not-you text emits its own
 * event. Each render first hides the spinner, then fills the user header, applies the form's
 * validation results, or shows the spinner again.
 */
package tv.twitch.android.shared.login.components.passwordreset

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.login.components.ErrorBannerViewDelegate
import tv.twitch.android.shared.login.components.InputValidator.PasswordValidityResponse
import tv.twitch.android.shared.login.components.PasswordInputViewDelegate
import tv.twitch.android.shared.login.components.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class PasswordResetCompletionViewDelegate(
    context: Context,
    root: View,
    twitchUrlSpanHelper: ISpanHelper,
) : RxViewDelegate<PasswordResetCompletionState, PasswordResetCompletionEvent>(context, root) {

    /**
     * Inflates the layout without attaching it to parent (attachToRoot is false), so the caller
     * must add the root view itself.
     */
    constructor(
        context: Context,
        twitchUrlSpanHelper: ISpanHelper,
        parent: ViewGroup? = null,
    ) : this(
        context = context,
        root = LayoutInflater.from(context)
            .inflate(R.layout.password_reset_completion_view, parent, false),
        twitchUrlSpanHelper = twitchUrlSpanHelper
    )

    /**
     * Tags each TextChangedEvent so the receiver can tell which of the two password fields
     * produced the text.
     */
    enum class InputField {
        NEW_PASSWORD,
        CONFIRM_NEW_PASSWORD
    }

    private val userThumbnail = root.findViewById<NetworkImageWidget>(R.id.user_thumbnail)
    private val username = root.findViewById<TextView>(R.id.username)
    private val notYouButton = root.findViewById<TextView>(R.id.not_you)
    private val errorBannerContainer = root.findViewById<FrameLayout>(R.id.error_banner_container)
    private val newPasswordInput = PasswordInputViewDelegate(
        context,
        root.findViewById(R.id.new_password_input),
        true
    )
    private val confirmNewPasswordInput = PasswordInputViewDelegate(
        context,
        root.findViewById(R.id.confirm_new_password_input),
    )
    private val loadingSpinner = root.findViewById<FrameLayout>(R.id.loading_spinner)

    // -- Lazily Init UI Elements -- //
    private val errorBannerViewDelegate by lazy {
        // Built on first use from displayErrorBanner, and its view is added to the container only
        // at that moment, so later errors rebind one banner instead of stacking new views.
        ErrorBannerViewDelegate(context, twitchUrlSpanHelper).also {
            errorBannerContainer.addView(it.contentView)
        }
    }

    init {
        notYouButton.setOnClickListener {
            pushEvent(PasswordResetCompletionEvent.NotYouClicked)
        }

        newPasswordInput.setLabel(context.getString(tv.twitch.android.core.strings.R.string.new_password))
        newPasswordInput.addTextChangedListener {
            // Only the new-password field shows a loading state while typing; the confirm field
            // just forwards its text.
            newPasswordInput.showLoading()
            pushTextChanged(it, InputField.NEW_PASSWORD)
        }
        newPasswordInput.setExplanationText(context.getString(tv.twitch.android.core.strings.R.string.password_description))
        newPasswordInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Only gaining focus emits an event; losing focus emits nothing.
                pushEvent(PasswordResetCompletionEvent.NewPasswordInputFocused)
            }
        }

        confirmNewPasswordInput.setLabel(context.getString(tv.twitch.android.core.strings.R.string.confirm_new_password))
        confirmNewPasswordInput.addTextChangedListener {
            pushTextChanged(it, InputField.CONFIRM_NEW_PASSWORD)
        }
        confirmNewPasswordInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                pushEvent(PasswordResetCompletionEvent.ConfirmPasswordInputFocused)
            }
        }
    }

    override fun render(state: PasswordResetCompletionState) {
        // Hiding the spinner on every render means any state other than Loading clears it; Loading
        // turns it back on right after.
        changeLoadingSpinnerVisibility(isLoading = false)

        when (state) {
            is PasswordResetCompletionState.Initialized -> setup(state)
            is PasswordResetCompletionState.FormResolved -> resolveFormState(state)
            is PasswordResetCompletionState.Loading -> changeLoadingSpinnerVisibility(isLoading = true)
        }
    }

    private fun setup(state: PasswordResetCompletionState.Initialized) {
        userThumbnail.setImageURL(state.userProfileUrl)
        username.text = state.username
    }

    /**
     * Each part of formState is applied only when non-null, so a missing part leaves that UI
     * untouched; for example, a formState holding only passwordsMatching = false marks the confirm
     * field and leaves the banner and new-password field as they were.
     */
    private fun resolveFormState(state: PasswordResetCompletionState.FormResolved) {
        state.formState.errorBannerState?.let { errorBannerState ->
            displayErrorBanner(errorBannerState)
        }

        state.formState.passwordValidityResponse?.let { passwordValidityResponse ->
            setNewPasswordInputError(passwordValidityResponse)
        }

        state.formState.passwordsMatching?.let { isConfirmPasswordValid ->
            setConfirmNewPasswordInputError(isConfirmPasswordValid)
        }
    }

    private fun setNewPasswordInputError(state: PasswordValidityResponse) {
        // An Error shows the message from its result's errorResId on the field, while Valid shows
        // the strength bar for state.strength.
        when (state) {
            is PasswordValidityResponse.Error -> newPasswordInput.setError(
                true,
                context.getString(
                    state.result.errorResId
                )
            )
            is PasswordValidityResponse.Valid -> newPasswordInput.setPasswordStrengthBar(
                state.strength
            )
        }
    }

    private fun setConfirmNewPasswordInputError(isPasswordSameAsOriginal: Boolean) {
        // True clears the confirm field's error; false sets it with the not-matching message.
        if (isPasswordSameAsOriginal) {
            confirmNewPasswordInput.setError(false)
        } else {
            confirmNewPasswordInput.setError(
                true,
                context.getString(tv.twitch.android.core.strings.R.string.password_not_matching)
            )
        }
    }

    private fun changeLoadingSpinnerVisibility(isLoading: Boolean) {
        loadingSpinner.visibilityForBoolean(isLoading)
    }

    private fun displayErrorBanner(state: ErrorBannerState) {
        // Nothing in this class hides the container again once an error has been shown.
        errorBannerContainer.visibility = View.VISIBLE
        // A title resource takes precedence over errorText; if both are null the container is made
        // visible but the banner is not rebound.
        if (state.titleRes != null) {
            errorBannerViewDelegate.bindErrorBanner(
                state.titleRes,
                state.subtitleRes,
            )
        } else if (state.errorText != null) {
            errorBannerViewDelegate.bindErrorBanner(
                state.errorText,
                null,
            )
        }
    }

    /**
     * Wraps the raw text with its field tag so a single event type serves both inputs.
     */
    private fun pushTextChanged(text: CharSequence, field: InputField) {
        pushEvent(PasswordResetCompletionEvent.TextChangedEvent(text, field))
    }
}
