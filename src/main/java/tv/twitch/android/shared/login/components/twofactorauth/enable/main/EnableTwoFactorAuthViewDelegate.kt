/*
 * Shows the phone-number form for enabling two-factor authentication and turns user actions into
 * events pushed to subscribers. During construction it configures the input as a labelled phone
 * field. It maps text changes, focus changes, the keyboard done action and button clicks to
 * events. It also adds the error banner to its container. Rendering only enables or disables the
 * next button, and showError reveals the banner with the message.
 */
package tv.twitch.android.shared.login.components.twofactorauth.enable.main

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.login.components.ErrorBannerViewDelegate
import tv.twitch.android.shared.login.components.R
import tv.twitch.android.shared.login.components.twofactorauth.TwoFactorAuthFailureHandler
import tv.twitch.android.shared.ui.elements.input.InputViewDelegate
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class EnableTwoFactorAuthViewDelegate(
    context: Context,
    root: View,
    twitchUrlSpanHelper: ISpanHelper
) : RxViewDelegate<EnableTwoFactorAuthViewDelegateState, EnableTwoFactorAuthViewDelegateEvent>(
    context,
    root
), TwoFactorAuthFailureHandler.ErrorDisplay {

    /**
     * All views are looked up in root at construction, so root must be inflated from the layout
     * holding these ids.
     */
    private val inputView = InputViewDelegate(context, root.findViewById(R.id.enable_two_factor_auth_phone_number_input))
    private val nextButton = root.findViewById<View>(R.id.enable_two_factor_auth_primary_button)
    private val errorBannerContainer = root.findViewById<ViewGroup>(R.id.enable_two_factor_auth_error_banner_container)
    private val errorBannerViewDelegate = ErrorBannerViewDelegate(context, twitchUrlSpanHelper)

    /**
     * Inflates with attachToRoot false, so the caller decides where contentView is added.
     */
    constructor(
        context: Context,
        twitchUrlSpanHelper: ISpanHelper,
        container: ViewGroup?
    ) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.enable_two_factor_auth_view, container, false),
        twitchUrlSpanHelper
    )

    init {
        inputView.setLabel(StringsR.string.phone_number)
        inputView.setLabelStyle(ResourcesR.style.TitleLarge)
        inputView.setInputType(InputType.TYPE_CLASS_PHONE)
        // Each change pushes the whole current text, not just the edited part.
        inputView.addTextChangedListener { text ->
            pushEvent(EnableTwoFactorAuthViewDelegateEvent.OnInputChanged(text))
        }
        // The keyboard done action pushes the same event as the next button, so both paths behave
        // identically.
        inputView.setKeyboardDoneAction {
            pushEvent(EnableTwoFactorAuthViewDelegateEvent.OnNextButtonClicked)
        }
        // Reformats the number while typing, so the text seen by listeners is the formatted form.
        inputView.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        inputView.setOnFocusChangeListener { view, hasFocus ->
            view?.let {
                pushEvent(EnableTwoFactorAuthViewDelegateEvent.OnInputFocusChanged(hasFocus))
            }
        }
        nextButton.setOnClickListener {
            pushEvent(EnableTwoFactorAuthViewDelegateEvent.OnNextButtonClicked)
        }
        // The banner view is added once here; showError only toggles the container's visibility
        // and rebinds the message.
        errorBannerContainer.addView(errorBannerViewDelegate.contentView)
    }


    /**
     * The when covers each state of the sealed type, and rendering touches nothing but the next
     * button.
     */
    override fun render(state: EnableTwoFactorAuthViewDelegateState) = when (state) {
        is EnableTwoFactorAuthViewDelegateState.FormIncomplete -> {
            nextButton.isEnabled = false
        }
        is EnableTwoFactorAuthViewDelegateState.FormCompleted -> {
            nextButton.isEnabled = true
        }
    }

    override fun showError(message: String) {
        errorBannerContainer.visibility = View.VISIBLE
        errorBannerViewDelegate.bindErrorBanner(message, null, false)
    }
}
