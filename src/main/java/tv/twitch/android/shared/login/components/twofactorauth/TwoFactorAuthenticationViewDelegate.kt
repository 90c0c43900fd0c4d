/*
 * Inflates the two-factor form, turns its edits, focus changes and clicks into TwoFactorAuthEvent
 * pushes, and draws each TwoFactorAuthState. Initialized sets up the standard prompt.
 * InitializedForTwitchGuard sets up the email prompt and shows the expiration note. Error only
 * reveals the error text. Render writes the forTwitchGuard flag and the listeners read it, so any
 * event pushed before the first Initialized render reports false.
 */
package tv.twitch.android.shared.login.components.twofactorauth

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import javax.inject.Inject
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.login.components.R
import tv.twitch.android.core.strings.R as StringsR

class TwoFactorAuthenticationViewDelegate(
    context: Context,
    container: ViewGroup? = null
) : RxViewDelegate<TwoFactorAuthState, TwoFactorAuthEvent>(
    context,
    LayoutInflater
        .from(context)
        .inflate(R.layout.two_factor_auth_view,
            container,
            false)
) {
    private val twoFactorHeader: TextView = findView(R.id.two_factor_header)
    private val twoFactorSubHeader: TextView = findView(R.id.two_factor_sub_header)
    private val twoFactorInput: EditText = findView(R.id.two_factor_input)
    private val twoFactorError: TextView = findView(R.id.two_factor_error)
    private val needHelpLink: TextView = findView(R.id.need_help)
    private val requestAuthenticationButton: TextView = findView(R.id.request_new_authy)
    private val submitAuthenticationButton: TextView = findView(R.id.submit_authentication)
    private val expirationMessage: TextView = findView(R.id.expiration_message)

    /**
     * Set by the last rendered Initialized or InitializedForTwitchGuard state (Error keeps it) and
     * stamped onto outgoing events; true only after InitializedForTwitchGuard.
     */
    private var forTwitchGuard = false

    /**
     * Runs on every change to the field. Submit is enabled only while the field is not empty, and
     * each push carries the whole current text rather than the changed span.
     */
    private val textInputListener = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val inputText = twoFactorInput.text.toString()
            submitAuthenticationButton.isEnabled = inputText.isNotEmpty()
            pushEvent(TwoFactorAuthEvent.InputChanged(forTwitchGuard, inputText))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun afterTextChanged(editable: Editable?) { }
    }

    init {
        twoFactorInput.addTextChangedListener(textInputListener)
        // Rendering either Initialized state calls requestFocus, which can push a FocusChanged
        // through this listener.
        twoFactorInput.setOnFocusChangeListener { _, hasFocus ->
            pushEvent(TwoFactorAuthEvent.FocusChanged(hasFocus))
        }
        requestAuthenticationButton.setOnClickListener {
            pushEvent(TwoFactorAuthEvent.RequestAuthenticationClicked(forTwitchGuard))
        }
        // SubmitClicked carries no flow flag. The token is read from the field at the moment of
        // the click.
        submitAuthenticationButton.setOnClickListener {
            pushEvent(TwoFactorAuthEvent.SubmitClicked(twoFactorInput.text.toString()))
        }
        needHelpLink.setOnClickListener {
            pushEvent(TwoFactorAuthEvent.NeedHelpClicked(forTwitchGuard))
        }
    }

    override fun render(state: TwoFactorAuthState) {
        when (state) {
            is TwoFactorAuthState.Initialized -> setup(state).also {
                forTwitchGuard = false
            }
            // Keeps the flow set by the last Initialized state, so events still match the shown flow.
            is TwoFactorAuthState.Error -> twoFactorError.visibility = View.VISIBLE
            is TwoFactorAuthState.InitializedForTwitchGuard -> setupForTwitchGuard(state).also {
                forTwitchGuard = true
            }
        }
    }

    /**
     * Unlike setup, this shows the submit button whether or not a username is known. Its enabled
     * state still follows the text watcher.
     */
    private fun setupForTwitchGuard(state: TwoFactorAuthState.InitializedForTwitchGuard) {
        twoFactorInput.requestFocus()
        // A null username selects the no-username header instead of the formatted one.
        twoFactorHeader.text = state.username?.let {
            this.context.getString(StringsR.string.two_factor_header, it)
        } ?: this.context.getString(StringsR.string.two_factor_header_no_username)

        // The email prompt is used only when obscuredEmail is not null. Otherwise the plain Guard
        // prompt is shown.
        twoFactorSubHeader.text = state.obscuredEmail?.let {
            this.context.getString(StringsR.string.twitch_guard_prompt_with_email, state.obscuredEmail)
        } ?: this.context.getString(StringsR.string.twitch_guard_prompt)

        expirationMessage.visibility = View.VISIBLE
        submitAuthenticationButton.visibility = View.VISIBLE
    }

    /**
     * Sets up the standard prompt with a fixed description and hides the expiration note.
     */
    private fun setup(state: TwoFactorAuthState.Initialized) {
        twoFactorInput.requestFocus()
        twoFactorHeader.text = state.username?.let {
            this.context.getString(StringsR.string.two_factor_header, it)
        } ?: this.context.getString(StringsR.string.two_factor_header_generic)

        twoFactorSubHeader.text = this.context.getString(StringsR.string.two_factor_description)

        expirationMessage.visibility = View.GONE
        // Submit is shown only when a username is known. For example, Initialized() with its
        // default null username hides the button.
        submitAuthenticationButton.visibilityForBoolean(state.username != null)
    }

    /**
     * Always builds the view with no container, so the inflated layout is not attached to any
     * parent.
     */
    class Factory @Inject constructor() {
        fun create(context: Context): TwoFactorAuthenticationViewDelegate =
            TwoFactorAuthenticationViewDelegate(context)
    }
}
