/*
 * Builds the code form from its layout, turns taps and the keyboard's done key into events for a
 * presenter, and draws the presenter's states. The submit button stays disabled until the field
 * holds non-blank text, and a submit sends the trimmed code only when something is left. render
 * shows the spinner only while loading. Initialized sets the address and clears any field error,
 * and CodeError shows a string resource as the field's error.
 */
package tv.twitch.android.shared.email.verifyemail

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R as CoreStringR
import tv.twitch.android.shared.email.R
import tv.twitch.android.shared.ui.elements.input.InputViewDelegate

/**
 * The code form of account verification: the address the code went to, the code field, and the
 * submit, resend and change-email actions.
 */
class VerifyAccountViewDelegate(
    context: Context,
    root: View
) : RxViewDelegate<VerifyAccountViewDelegate.State, VerifyAccountViewDelegate.Event>(context, root) {

    /**
     * Inflates without attaching to container, so the caller adds contentView itself.
     */
    constructor(context: Context, container: ViewGroup?) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.verify_account_view, container, false)
    )

    private val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    private val emailView: TextView = root.findViewById(R.id.verify_account_email)
    private val inputView = InputViewDelegate(context, root.findViewById(R.id.verify_account_input_view))
    private val submitButton: View = root.findViewById(R.id.submit_authentication)
    private val loadingSpinner: View = root.findViewById(R.id.loading_spinner)

    init {
        toolbar.setTitle(CoreStringR.string.verify_email_address)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener { pushEvent(Event.CloseClicked) }
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER)
        // Blank text such as spaces keeps the button disabled. The button is disabled below as
        // well, because this listener fires only when the text changes.
        inputView.addTextChangedListener { submitButton.isEnabled = it.isNotBlank() }
        // The keyboard's done key goes through the same trimmed, non-empty check as the button.
        inputView.setKeyboardDoneAction { submit() }
        submitButton.isEnabled = false
        submitButton.setOnClickListener { submit() }
        root.findViewById<View>(R.id.resend_code_button).setOnClickListener { pushEvent(Event.ResendCodeClicked) }
        root.findViewById<View>(R.id.change_email_button).setOnClickListener { pushEvent(Event.ChangeEmailClicked) }
    }

    override fun render(state: State) {
        loadingSpinner.visibilityForBoolean(state is State.Loading)
        when (state) {
            is State.Initialized -> {
                emailView.text = state.email
                inputView.setError(false)
            }
            is State.Loading -> Unit
            is State.CodeError -> inputView.setError(true, context.getString(state.errorResId))
        }
    }

    private fun submit() {
        // Example: " 123 " becomes "123" and is sent; "   " becomes empty and no event is pushed.
        val code = inputView.text.toString().trim()
        if (code.isNotEmpty()) {
            pushEvent(Event.SubmitClicked(code))
        }
    }

    /**
     * Initialized may carry a null address. CodeError carries a string resource id that is
     * resolved when rendered.
     */
    sealed class State : ViewDelegateState, PresenterState {
        data class Initialized(val email: String?) : State()
        object Loading : State()
        data class CodeError(@StringRes val errorResId: Int) : State()
    }

    /**
     * From this view, SubmitClicked only ever carries a trimmed, non-empty code.
     */
    sealed class Event : ViewDelegateEvent {
        data class SubmitClicked(val code: String) : Event()
        object ResendCodeClicked : Event()
        object ChangeEmailClicked : Event()
        object CloseClicked : Event()
    }
}
