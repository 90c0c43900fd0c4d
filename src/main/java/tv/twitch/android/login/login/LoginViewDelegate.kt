/*
 * Binds the login layout to its presenter through typed states and events. User actions flow out
 * as Events that carry the field text as it is at the moment of the action. Control flows back in
 * through render, which first toggles views by State subtype and then applies that subtype's
 * fields. All child views are looked up once, at construction.
 */
package tv.twitch.android.login.login

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.login.R

/**
 * The login form: username and password, the login button, links to the password reset and the
 * sign-up form, an error banner, and containers the presenter fills (two-factor entry, legal
 * disclaimer).
 */
class LoginViewDelegate(
    context: Context,
    view: View
) : RxViewDelegate<LoginViewDelegate.State, LoginViewDelegate.Event>(context, view) {

    /**
     * Also a PresenterState, so the presenter can pass the state it holds straight to render.
     */
    sealed class State : ViewDelegateState, PresenterState {
        data class Form(val username: String, val isLoginEnabled: Boolean) : State()
        object Loading : State()
        data class Error(val message: CharSequence) : State()
        object TwoFactor : State()
    }

    sealed class Event : ViewDelegateEvent {
        data class InputChanged(val username: String, val password: String) : Event()
        data class LoginClicked(val username: String, val password: String) : Event()
        object ForgotPasswordClicked : Event()
        object SignUpClicked : Event()
    }

    private val inputContainer: View = findView(R.id.input_container)
    private val usernameInput: EditText = findView(R.id.username_input)
    private val passwordInput: EditText = findView(R.id.password_input)
    private val loginButton: View = findView(R.id.login_button)
    private val forgotPassword: View = findView(R.id.forgot_password)
    private val signUpButton: View = findView(R.id.signup_button)
    private val errorBanner: TextView = findView(R.id.error_banner)
    private val loadingSpinner: View = findView(R.id.loading_spinner)
    val twoFactorContainer: ViewGroup = findView(R.id.two_factor_container)
    val disclaimerContainer: ViewGroup = findView(R.id.disclaimer_container)

    init {
        // One watcher serves both fields and reads both on each change, so every InputChanged
        // carries the full pair whichever field was edited.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                pushEvent(Event.InputChanged(usernameInput.text.toString(), passwordInput.text.toString()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        usernameInput.addTextChangedListener(watcher)
        passwordInput.addTextChangedListener(watcher)
        loginButton.setOnClickListener {
            pushEvent(Event.LoginClicked(usernameInput.text.toString(), passwordInput.text.toString()))
        }
        forgotPassword.setOnClickListener { pushEvent(Event.ForgotPasswordClicked) }
        signUpButton.setOnClickListener { pushEvent(Event.SignUpClicked) }
    }

    override fun render(state: State) {
        // Visibility is set for every state before the when, so a view shown by an earlier state,
        // such as the error banner, is turned off again by a later one.
        loadingSpinner.visibilityForBoolean(state is State.Loading)
        inputContainer.visibilityForBoolean(state !is State.TwoFactor)
        twoFactorContainer.visibilityForBoolean(state is State.TwoFactor)
        errorBanner.visibilityForBoolean(state is State.Error)
        when (state) {
            is State.Form -> {
                // Fills the username only into an empty field, so typed text is never overwritten:
                // Form("alice", false) fills an empty field but leaves "bob" as it is. setText
                // fires the watcher, which pushes InputChanged.
                if (usernameInput.text.isEmpty() && state.username.isNotEmpty()) {
                    usernameInput.setText(state.username)
                }
                loginButton.isEnabled = state.isLoginEnabled
            }
            is State.Error -> {
                errorBanner.text = state.message
                // Re-enabled so the user can retry straight after an error.
                loginButton.isEnabled = true
            }
            // Disabled while loading, so taps cannot push another LoginClicked.
            State.Loading -> loginButton.isEnabled = false
            State.TwoFactor -> Unit
        }
    }

    companion object {
        /**
         * Inflates without attaching to container; the caller adds the view.
         */
        fun create(inflater: LayoutInflater, container: ViewGroup?): LoginViewDelegate =
            LoginViewDelegate(inflater.context, inflater.inflate(R.layout.login_view, container, false))
    }
}
