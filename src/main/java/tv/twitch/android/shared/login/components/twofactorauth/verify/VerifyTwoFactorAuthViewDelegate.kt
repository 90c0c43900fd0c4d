/*
 * Draws the screen where the user enters a two-factor verification code and reports their input as
 * events. Text edits, focus changes and taps on next, resend or the keyboard's done action become
 * VerifyTwoFactorAuthEvent values pushed to the presenter. render only enables or disables the
 * next button based on whether the form is complete. As an ErrorDisplay it shows failure messages
 * in an error banner, which is added to its container once at construction.
 */
package tv.twitch.android.shared.login.components.twofactorauth.verify

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.login.components.ErrorBannerViewDelegate
import tv.twitch.android.shared.login.components.R
import tv.twitch.android.shared.login.components.twofactorauth.TwoFactorAuthFailureHandler
import tv.twitch.android.shared.ui.elements.input.InputViewDelegate
import tv.twitch.android.shared.ui.elements.span.ISpanHelper
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR

class VerifyTwoFactorAuthViewDelegate(
    context: Context,
    root: View,
    twitchUrlSpanHelper: ISpanHelper,
    phoneNumber: String
) : RxViewDelegate<VerifyTwoFactorAuthState, VerifyTwoFactorAuthEvent>(context, root), TwoFactorAuthFailureHandler.ErrorDisplay {

    /**
     * The arguments come in a different order here (span helper before group). The layout is
     * inflated without being attached to group.
     */
    constructor(context: Context, twitchUrlSpanHelper: ISpanHelper, group: ViewGroup?, phoneNumber: String) : this(
        context, LayoutInflater.from(context).inflate(R.layout.verify_two_factor_auth_view, group, false),
        twitchUrlSpanHelper, phoneNumber)

    /**
     * These properties are set in declaration order before the init block runs, and init relies on
     * every one of them.
     */
    private val annotationSpanHelper = AnnotationSpanHelper(context)
    private val nextButton: View = root.findViewById(R.id.verify_two_factor_auth_primary_button)
    private val inputViewDelegate = InputViewDelegate(context, root.findViewById(R.id.verify_two_factor_auth_input_view))
    private val errorBannerContainer: ViewGroup = root.findViewById(R.id.verify_two_factor_auth_error_banner_container)
    private val primaryBodyTextView: TextView = root.findViewById(R.id.verify_two_factor_auth_primary_body)
    private val resendCodeButton: View = root.findViewById(R.id.resend_code_button)
    private val errorBannerViewDelegate: ErrorBannerViewDelegate = ErrorBannerViewDelegate(context, twitchUrlSpanHelper)

    init {
        nextButton.setOnClickListener { pushEvent(VerifyTwoFactorAuthEvent.OnNextButtonClicked) }
        resendCodeButton.setOnClickListener { pushEvent(VerifyTwoFactorAuthEvent.OnResendCodeButtonClicked) }
        inputViewDelegate.setLabel(StringsR.string.verify_two_factor_authentication_code_label_text)
        inputViewDelegate.setLabelStyle(ResourcesR.style.TitleLarge)
        // Every text change is pushed unfiltered; the presenter decides whether the form is
        // complete and answers with FormComplete or FormIncomplete.
        inputViewDelegate.addTextChangedListener { input -> pushEvent(VerifyTwoFactorAuthEvent.OnInputChanged(input)) }
        // The keyboard's done action pushes the same event as the next button, whether or not
        // nextButton is currently enabled.
        inputViewDelegate.setKeyboardDoneAction { pushEvent(VerifyTwoFactorAuthEvent.OnNextButtonClicked) }
        inputViewDelegate.setOnFocusChangeListener { view, hasFocus ->
            if (view != null) {
                pushEvent(VerifyTwoFactorAuthEvent.OnInputFocusChanged(hasFocus))
            }
        }

        // The phone number is passed as the format argument, and the "phone-number" annotation
        // makes that part bold.
        primaryBodyTextView.text = annotationSpanHelper.createAnnotatedSpannable(
            StringsR.string.verify_two_factor_authentication_primary_info_text,
            mapOf("phone-number" to AnnotationSpanArgType.Bold), phoneNumber)
        // The banner's view is added only once, here; showError later just rebinds it and makes
        // the container visible.
        errorBannerContainer.addView(errorBannerViewDelegate.contentView)
    }

    override fun render(state: VerifyTwoFactorAuthState) {
        // The when covers both state subclasses, so the button is disabled exactly while the form
        // is incomplete.
        nextButton.isEnabled = when (state) {
            is VerifyTwoFactorAuthState.FormIncomplete -> false
            is VerifyTwoFactorAuthState.FormComplete -> true
        }
    }

    override fun showError(message: String) {
        // Nothing in this class hides the container again, so after the first error it stays
        // visible for later messages.
        errorBannerContainer.visibility = View.VISIBLE
        errorBannerViewDelegate.bindErrorBanner(message, null, false)
    }
}
