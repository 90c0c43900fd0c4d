/*
 * Binds the forgot-password username layout to its presenter. View clicks become presenter events:
 * a submit carrying the typed username, a forgot-username click or an edit-account click.
 * Presenter states come back through render, which sets up the account labels, shows an error
 * banner, focuses the input or toggles the loading spinner. The phone-verification container and
 * the reset-by-phone delegate are public and built on the same root view.
 */
package tv.twitch.android.shared.login.components.forgotpassword.username

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.toContainer
import tv.twitch.android.shared.login.components.ErrorBannerViewDelegate
import tv.twitch.android.shared.login.components.R
import tv.twitch.android.shared.login.components.forgotpassword.phonenumber.ResetPasswordByPhoneViewDelegate
import tv.twitch.android.shared.login.components.forgotpassword.username.ForgotPasswordUsernamePresenter.Event
import tv.twitch.android.shared.login.components.forgotpassword.username.ForgotPasswordUsernamePresenter.State
import tv.twitch.android.shared.login.components.util.addListeners
import tv.twitch.android.shared.ui.elements.span.ISpanHelper
import tv.twitch.android.shared.ui.elements.util.KeyboardManager

class ForgotPasswordUsernameViewDelegate(
    context: Context,
    root: View,
    twitchUrlSpanHelper: ISpanHelper
) : RxViewDelegate<ForgotPasswordUsernamePresenter.State, ForgotPasswordUsernamePresenter.Event.View>(context, root) {

    private val errorBannerContainer: FrameLayout = root.findViewById(R.id.error_banner_container)
    private val usernameInput: EditText = root.findViewById(R.id.input)
    private val submit: TextView = root.findViewById(R.id.submit)
    private val forgotUsername: TextView = root.findViewById(R.id.forgot_username)
    private val loadingSpinnerContainer: FrameLayout = root.findViewById(R.id.loading_spinner)
    private val accountType: TextView = root.findViewById(R.id.reset_account_type)
    private val accountInformation: TextView = root.findViewById(R.id.reset_account_information)
    val verifyPhoneNumberContainer: ViewDelegateContainer = root.findViewById<ViewGroup>(R.id.verify_phone_container).toContainer()
    /**
     * Built from the same root, so this delegate looks up its own widgets inside this screen's
     * inflated layout.
     */
    val resetPasswordByPhoneViewDelegate: ResetPasswordByPhoneViewDelegate = ResetPasswordByPhoneViewDelegate(context, root, twitchUrlSpanHelper)

    /**
     * Lazy, so the banner view is created and added to its container only when the first error
     * arrives. Later errors reuse the same instance, so the view is never added twice.
     */
    private val errorBannerViewDelegate: ErrorBannerViewDelegate by lazy {
        ErrorBannerViewDelegate(context, twitchUrlSpanHelper).also {
            errorBannerContainer.addView(it.contentView)
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, container: ViewGroup?, twitchUrlSpanHelper: ISpanHelper) : ForgotPasswordUsernameViewDelegate {
            // attachToRoot is false because the fragment returns contentView from onCreateView and
            // the framework attaches it.
            val view = inflater.inflate(R.layout.forgot_password_username, container, false)
            return ForgotPasswordUsernameViewDelegate(inflater.context, view, twitchUrlSpanHelper)
        }
    }

    init {
        // Submit is only enabled while a username is entered
        usernameInput.addListeners {
            // A null text leaves the submit button's enabled state unchanged. Clearing the field
            // to "" disables it.
            if (it != null) {
                submit.isEnabled = it.isNotEmpty()
            }
        }
        // The text is read at click time, so typing "abc" and clicking sends
        // SubmitUsername("abc").
        submit.setOnClickListener { pushEvent(Event.View.SubmitUsername(usernameInput.text.toString())) }
        forgotUsername.setOnClickListener {
            pushEvent(Event.View.ClickForgotUsername)
        }
        accountInformation.setOnClickListener {
            pushEvent(Event.View.ClickEditAccount)
        }
    }

    override fun render(state: ForgotPasswordUsernamePresenter.State) {
        when (state) {
            is State.Init -> {
                setupViews(state.accountTypeStringRes, state.accountFormattedValue)
            }
            is State.Error -> showErrorBanner(state)
            // RequestFocus, Loading and Loaded carry no data and are matched as single objects,
            // while Init and Error are matched by type.
            State.RequestFocus -> requestFocus()
            State.Loading -> showLoadingSpinner()
            State.Loaded -> hideLoadingSpinner()
        }
    }

    private fun showErrorBanner(e: State.Error) {
        // The spinner is hidden first so a failed request does not leave the loading overlay
        // showing over the banner.
        hideLoadingSpinner()
        errorBannerContainer.visibility = View.VISIBLE
        errorBannerViewDelegate.bindErrorBanner(e.title, e.subtitle)
    }

    private fun requestFocus() {
        usernameInput.requestFocus()
        // The keyboard is opened after the input takes focus, so typing goes to the username
        // field.
        KeyboardManager.showKeyboard(usernameInput)
    }

    private fun showLoadingSpinner() {
        loadingSpinnerContainer.visibility = View.VISIBLE
    }

    private fun hideLoadingSpinner() {
        loadingSpinnerContainer.visibility = View.GONE
    }

    /**
     * accountType is a string resource id resolved through context. The parameters shadow the view
     * fields, which is why `this.` is needed.
     */
    private fun setupViews(accountType: Int, accountInformation: String) {
        this.accountType.text = context.getText(accountType)
        this.accountInformation.text = accountInformation
    }
}
