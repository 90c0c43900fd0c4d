/*
 * Drives the email add/change screen: it inflates or receives the layout, wires the input, submit
 * button and keyboard action to push view events, and turns each incoming state into visibility,
 * text and enabled changes. Each text edit, submit click or input tap becomes an event for whoever
 * consumes this delegate. The `render` method first hides the spinner and then applies only the
 * changes for the current state variant. The error banner is a separate delegate whose view is
 * added to a container once, at construction.
 */
package tv.twitch.android.shared.email.emailmodification

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.strings.R as CoreStringR
import tv.twitch.android.shared.email.R
import tv.twitch.android.shared.login.components.ErrorBannerViewDelegate
import tv.twitch.android.shared.ui.elements.input.InputViewDelegate
import tv.twitch.android.shared.ui.elements.span.ISpanHelper
import tv.twitch.android.shared.ui.elements.toolbar.IToolbarHelper
import tv.twitch.android.shared.ui.elements.toolbar.ToolbarHelper

class EmailModificationViewDelegate(
    context: Context,
    root: View,
    twitchUrlSpanHelper: ISpanHelper,
    toolbarHelper: ToolbarHelper = ToolbarHelper(root.findViewById(R.id.toolbar))
) : RxViewDelegate<EmailModificationState, EmailModificationViewEvent>(context, root),
    IToolbarHelper by toolbarHelper {
    /**
     * Inflates `email_settings_view` into the optional parent without attaching it, so the caller
     * must add the returned root itself; the toolbar helper is then built from the toolbar in that
     * inflated layout.
     */
    constructor(
        context: Context,
        twitchUrlSpanHelper: ISpanHelper,
        viewGroup: ViewGroup?
    ) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.email_settings_view, viewGroup, false),
        twitchUrlSpanHelper
    )

    private val loadingSpinner: ViewGroup = root.findViewById(R.id.loading_spinner)
    private val titleView: TextView = root.findViewById(R.id.title)
    private val subtitleView: TextView = root.findViewById(R.id.subtitle)
    private val inputView: InputViewDelegate = InputViewDelegate(context, root.findViewById(R.id.input_view))
    private val errorBannerContainer: FrameLayout = root.findViewById(R.id.error_banner_container)
    private val submitButton: TextView = root.findViewById(R.id.submit_button)
    private val emailChangeDisabled: TextView = root.findViewById(R.id.email_cannot_be_updated)
    private val errorBannerViewDelegate = ErrorBannerViewDelegate(context, twitchUrlSpanHelper)

    init {
        errorBannerContainer.addView(errorBannerViewDelegate.contentView)
        submitButton.setOnClickListener { onSubmit() }

        // Every edit pushes the full current text, so validation can run on each keystroke rather
        // than only on submit.
        inputView.addTextChangedListener { pushEvent(EmailModificationViewEvent.TextChanged(it.toString())) }
        inputView.setKeyboardDoneAction { onSubmit() }

        inputView.setLabel(CoreStringR.string.email)
        inputView.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)

        val defaultText = context.getString(CoreStringR.string.verify_email_address)
        inputView.setExplanationText(defaultText)
        inputView.requestFocus()
        // A tap on the text field is reported as `InputClicked` through
        // `overrideTextInputClickListener`.
        inputView.overrideTextInputClickListener {
            pushEvent(EmailModificationViewEvent.InputClicked)
        }
    }

    override fun render(state: EmailModificationState) {
        // Cleared at the start of every render, so the spinner stays visible only while the latest
        // state is `Loading`.
        setLoadingVisible(false)

        when (state) {
            is EmailModificationState.AddEmailInitialized -> bindForAddingEmail()
            is EmailModificationState.ChangeEmailInitialized -> bindForChangingEmail(state)
            is EmailModificationState.Loading -> setLoadingVisible(true)
            is EmailModificationState.ValidInput -> onInputSuccess()
            is EmailModificationState.InvalidInput -> onInputError(state)
            is EmailModificationState.RequestError -> displayErrorBanner(state)
            is EmailModificationState.InputLoading -> inputView.showLoading()
        }
    }

    private fun bindForAddingEmail() {
        titleView.isVisible = false
        subtitleView.isVisible = false

        // Adding mode has no title or subtitle, only the input.
        checkExistingInput()
    }

    private fun bindForChangingEmail(state: EmailModificationState.ChangeEmailInitialized) {
        titleView.text = state.title
        subtitleView.text = state.subtitle

        // When the email cannot be updated, the input and submit button are disabled and the
        // explanatory notice is shown; otherwise any text already typed is re-validated.
        if (!state.canUpdateEmail) {
            inputView.setEnabled(false)
            emailChangeDisabled.isVisible = true
            submitButton.isEnabled = false
        } else {
            checkExistingInput()
        }
    }

    private fun onInputSuccess() {
        inputView.setError(false)
        submitButton.isEnabled = true
    }

    private fun onInputError(errorState: EmailModificationState.InvalidInput) {
        // A null `errorResId` gives a null message, so the field is still marked as errored but
        // without text.
        val errorMessage = errorState.errorResId?.let { context.getString(it) }
        inputView.setError(true, errorMessage)

        // Submit stays disabled until a `ValidInput` state turns it back on.
        submitButton.isEnabled = false
    }

    private fun setLoadingVisible(visible: Boolean) {
        loadingSpinner.visibilityForBoolean(visible)
    }

    private fun displayErrorBanner(error: EmailModificationState.RequestError) {
        errorBannerContainer.isVisible = true

        // A title resource wins: with `titleResId` set, the banner shows it plus the optional
        // subtitle; otherwise `errorText` is shown with no subtitle. If both are null the
        // container is shown but the banner is not rebound.
        error.titleResId?.let {
            errorBannerViewDelegate.bindErrorBanner(it, error.subtitleResId)
        } ?: error.errorText?.let {
            errorBannerViewDelegate.bindErrorBanner(it, null)
        }
    }

    private fun checkExistingInput() {
        // Whitespace-only text counts as blank and pushes nothing, so an empty field does not
        // trigger validation.
        if (inputView.text.isNotBlank()) {
            pushEvent(EmailModificationViewEvent.TextChanged(inputView.text.toString()))
        }
    }

    private fun onSubmit() {
        // Shared by the submit button and the keyboard's done action, so both send the same
        // current text.
        pushEvent(EmailModificationViewEvent.SubmitButtonClicked(inputView.text.toString()))
    }
}
