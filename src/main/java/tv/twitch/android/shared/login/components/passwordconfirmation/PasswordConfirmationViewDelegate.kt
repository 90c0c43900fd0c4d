/*
 * Renders the password-confirmation screen from a view state and turns user input into events. The
 * secondary constructor inflates the layout, and `init` wires password text changes and
 * forgot-password clicks to `pushEvent`. `render` first hides the spinner and then updates only
 * the views the given state touches. The two-factor states hide the password form and pass a
 * mapped state to a two-factor delegate. That delegate is created on first use and placed in its
 * own container.
 */
package tv.twitch.android.shared.login.components.passwordconfirmation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.login.components.ErrorBannerViewDelegate
import tv.twitch.android.shared.login.components.PasswordInputViewDelegate
import tv.twitch.android.shared.login.components.R
import tv.twitch.android.shared.login.components.twofactorauth.TwoFactorAuthState
import tv.twitch.android.shared.login.components.twofactorauth.TwoFactorAuthenticationViewDelegate
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class PasswordConfirmationViewDelegate(
    context: Context,
    root: View,
    spanHelper: ISpanHelper,
) : RxViewDelegate<PasswordConfirmationViewState, PasswordConfirmationEvent>(context, root) {

    private val mainContainer: View = findView(R.id.main_container)
    private val loadingSpinner: FrameLayout = findView(R.id.loading_spinner)
    private val confirmPasswordInput: PasswordInputViewDelegate = PasswordInputViewDelegate(context, findView(R.id.confirm_password_input))
    private val errorBannerViewDelegate: ErrorBannerViewDelegate = ErrorBannerViewDelegate(context, spanHelper)
    private val errorBannerContainer: ViewGroup = findView(R.id.error_banner_container)
    private val forgotPassword: View = findView(R.id.forgot_password)
    /**
     * Host for the two-factor view, filled only when `twoFactorAuthenticationViewDelegate` is
     * first read.
     */
    internal val twoFactorContainer: ViewGroup = root.findViewById(R.id.two_factor_container)
    /**
     * The lazy block runs once, so the two-factor content view is added to the container exactly
     * once, whichever state first reads it.
     */
    val twoFactorAuthenticationViewDelegate by lazy {
        TwoFactorAuthenticationViewDelegate(context, twoFactorContainer).also {
            twoFactorContainer.addView(it.contentView)
        }
    }

    /**
     * Inflates with attachToRoot false, so the caller is responsible for adding the returned root
     * to a parent.
     */
    constructor(context: Context, parent: ViewGroup, spanHelper: ISpanHelper) :
            this(context, LayoutInflater.from(context).inflate(R.layout.password_confirmation_fragment, parent, false), spanHelper)

    init {
        confirmPasswordInput.apply {
            setLabel(tv.twitch.android.core.strings.R.string.password)
            // Fires on every edit with the field's whole current text, not the changed part.
            addTextChangedListener { pushEvent(PasswordConfirmationEvent.PasswordInputChanged(it.toString())) }
        }

        forgotPassword.setOnClickListener {
            pushEvent(PasswordConfirmationEvent.ForgotPasswordClicked)
        }

        // The banner view is attached once here; later renders only toggle the container's
        // visibility and rebind its content.
        errorBannerContainer.addView(errorBannerViewDelegate.contentView)
    }

    override fun render(state: PasswordConfirmationViewState) {
        // Reset on every render so only `Loading` leaves the spinner showing.
        setLoadingSpinnerVisibility(false)
        // Each branch changes only its own views. For example, `Loading` keeps the banner as it
        // was, and `Default` hides only the banner.
        when (state) {
            is PasswordConfirmationViewState.Loading -> setLoadingSpinnerVisibility(true)
            is PasswordConfirmationViewState.PasswordError -> displayErrorBanner(state)
            is PasswordConfirmationViewState.Default -> hideErrorBanner()
            is PasswordConfirmationViewState.TwoFactorAuthRequired -> show2FA(state.twoFactorAuthMode)
            is PasswordConfirmationViewState.TwoFactorAuthError -> twoFactorAuthenticationViewDelegate.render(TwoFactorAuthState.Error)
        }
    }

    private fun show2FA(twoFactorAuthMode: TwoFactorAuthMode) {
        // Hides the password form so only the two-factor view is seen.
        mainContainer.isVisible = false

        // For example, `TwitchGuard(username, obscuredEmail)` maps to `InitializedForTwitchGuard`
        // with both values, while `Authy` passes just the username.
        val twoFactorState = when (twoFactorAuthMode) {
            is TwoFactorAuthMode.Authy -> TwoFactorAuthState.Initialized(twoFactorAuthMode.username)
            is TwoFactorAuthMode.TwitchGuard -> TwoFactorAuthState.InitializedForTwitchGuard(twoFactorAuthMode.username, twoFactorAuthMode.obscuredEmail)
        }
        twoFactorAuthenticationViewDelegate.render(twoFactorState)
    }

    private fun setLoadingSpinnerVisibility(visible: Boolean) {
        loadingSpinner.visibilityForBoolean(visible)
    }

    private fun displayErrorBanner(bannerInfo: PasswordConfirmationViewState.PasswordError) {
        errorBannerContainer.isVisible = true
        // A resource ID wins over raw text. If both are null, the container is shown but keeps
        // whatever content it last had.
        if (bannerInfo.errorResId != null) {
            errorBannerViewDelegate.bindErrorBanner(
                bannerInfo.errorResId,
                bannerInfo.subtitleResId,
                bannerInfo.hasClickableLink
            )
        } else if (bannerInfo.errorText != null) {
            // Raw server text is shown with no subtitle.
            errorBannerViewDelegate.bindErrorBanner(
                bannerInfo.errorText,
                null
            )
        }
    }

    private fun hideErrorBanner() {
        // Only hides the container; the bound banner content stays for the next time it is shown.
        errorBannerContainer.isVisible = false
    }
}
