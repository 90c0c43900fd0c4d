/*
 * Renders the phone-number settings states onto one layout and turns user actions into view
 * events. The primary constructor looks up the child views, attaches the error banner and wires
 * listeners that push TextChanged, RemovePhoneNumberClicked and KeyboardDonePressed events. The
 * secondary constructor inflates the layout first. render hides the spinner and then hands each
 * state to a helper that updates the input field, header, error banner or verification subview.
 * Toolbar calls go through a ToolbarHelper built on the layout's toolbar.
 */
package tv.twitch.android.settings.phonenumber

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.settings.R
import tv.twitch.android.shared.login.components.ErrorBannerViewDelegate
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberState
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberViewDelegate
import tv.twitch.android.shared.ui.elements.input.InputViewDelegate
import tv.twitch.android.shared.ui.elements.span.ISpanHelper
import tv.twitch.android.shared.ui.elements.toolbar.IToolbarHelper
import tv.twitch.android.shared.ui.elements.toolbar.ToolbarHelper
import tv.twitch.android.util.getVisibility

class PhoneNumberViewDelegate(
        context: Context,
        root: View,
        twitchUrlSpanHelper: ISpanHelper,
        private val toolbarHelper: ToolbarHelper = ToolbarHelper(root.findViewById(R.id.toolbar))
) : RxViewDelegate<PhoneSettingsState, PhoneSettingsViewEvent>(context, root), IToolbarHelper by toolbarHelper {

    private val loadingSpinner: ViewGroup = root.findViewById(R.id.loading_spinner)
    private val titleView: TextView = root.findViewById(R.id.title)
    private val subtitleView: TextView = root.findViewById(R.id.subtitle)
    private val inputView = InputViewDelegate(context, root.findViewById(R.id.input_view))
    private val errorBannerContainer: FrameLayout = root.findViewById(R.id.error_banner_container)
    private val errorBannerViewDelegate = ErrorBannerViewDelegate(context, twitchUrlSpanHelper)
    private val removePhoneNumberButton: LinearLayout = root.findViewById(R.id.remove_phone_number_button)
    private val verifyPhoneNumberContainer: ViewGroup = root.findViewById(R.id.verify_phone_container)
    /**
     * Because this is lazy, the verification view is built and added to its container only on
     * first access. That access can be a verification state in render or an outside read, since
     * the property is public. The lazy block runs once, so addView is never repeated.
     */
    val verifyPhoneNumberViewDelegate: VerifyPhoneNumberViewDelegate by lazy {
        VerifyPhoneNumberViewDelegate(
                context, twitchUrlSpanHelper, verifyPhoneNumberContainer
        ).apply {
            verifyPhoneNumberContainer.addView(contentView)
        }
    }

    init {
        errorBannerContainer.addView(errorBannerViewDelegate.getContentView())
        // Each edit pushes the full current text, not just the change, so the presenter always
        // sees the whole field value.
        inputView.addTextChangedListener { pushEvent(PhoneSettingsViewEvent.TextChanged(it.toString())) }
        removePhoneNumberButton.setOnClickListener { pushEvent(PhoneSettingsViewEvent.RemovePhoneNumberClicked) }
        inputView.setKeyboardDoneAction { pushEvent(PhoneSettingsViewEvent.KeyboardDonePressed) }
        // Focus is requested at construction, so the phone field is active as soon as the screen
        // shows.
        inputView.requestFocus()
    }

    /**
     * The layout is inflated without attaching it to container, so the caller adds contentView
     * itself. The default toolbarHelper then binds to the toolbar inside this fresh layout.
     */
    constructor(context: Context, twitchUrlSpanHelper: ISpanHelper, container: ViewGroup?) : this(
            context,
            LayoutInflater.from(context).inflate(R.layout.phone_number_settings_fragment, container, false),
            twitchUrlSpanHelper
    )

    override fun render(state: PhoneSettingsState) {
        // The spinner is cleared on every render, so only a Loading state leaves it showing. For
        // example, Loading followed by InvalidInput hides the spinner and shows the field error.
        setLoadingVisible(false)
        // PhoneVerificationError forwards only its title and subtitle resource ids, wrapped as an
        // Error state for the verification subview. WaitingForSudoToken deliberately changes
        // nothing beyond hiding the spinner.
        when (state) {
            is PhoneSettingsState.Initialized -> bind(state)
            is PhoneSettingsState.Loading -> setLoadingVisible(true)
            is PhoneSettingsState.ValidInput -> onInputSuccess()
            is PhoneSettingsState.InvalidInput -> onInputError(state)
            is PhoneSettingsState.RequestError -> displayErrorBanner(state)
            is PhoneSettingsState.RequiresPhoneNumberVerification -> showVerificationScreen(state.phoneNumber)
            is PhoneSettingsState.PhoneVerificationError -> verifyPhoneNumberViewDelegate.render(
                    VerifyPhoneNumberState.Error(
                            state.titleResId,
                            state.subtitleResId
                    )
            )
            is PhoneSettingsState.InputLoading -> inputView.showLoading()
            is PhoneSettingsState.WaitingForSudoToken -> Unit
        }
    }

    private fun bind(state: PhoneSettingsState.Initialized) {
        inputView.setLabel(tv.twitch.android.core.strings.R.string.phone_number)
        inputView.setInputType(InputType.TYPE_CLASS_PHONE)
        val hint = inputView.context.getString(tv.twitch.android.core.strings.R.string.verify_phone_disclaimer_input)
        inputView.setExplanationText(hint)
        // This is Android's formatter, which rewrites the typed digits into a phone-number layout
        // while the user types.
        inputView.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        titleView.visibility = getVisibility(state.title)
        titleView.text = state.title
        subtitleView.visibility = getVisibility(state.subtitle)
        subtitleView.text = state.subtitle
        removePhoneNumberButton.visibilityForBoolean(state.shouldShowRemovePhoneNumber)
    }

    private fun onInputSuccess() {
        inputView.setError(false)
    }

    private fun onInputError(state: PhoneSettingsState.InvalidInput) {
        // A resource id is resolved through context, while a plain message is used as given. Both
        // paths end in the same setError call.
        val message = when (state) {
            is PhoneSettingsState.InvalidInput.ErrorMessageByRes -> context.getString(state.messageResId)
            is PhoneSettingsState.InvalidInput.ErrorMessage -> state.message
        }
        inputView.setError(true, message)
    }

    private fun setLoadingVisible(isVisible: Boolean) = loadingSpinner.visibilityForBoolean(isVisible)

    private fun displayErrorBanner(error: PhoneSettingsState.RequestError) {
        errorBannerContainer.visibility = View.VISIBLE
        // A title resource takes priority and is shown with its optional subtitle. If titleResId
        // is null, errorText is shown alone. If both are null, the container is made visible but
        // the banner is not rebound, so it keeps whatever it showed before.
        error.titleResId?.let {
            errorBannerViewDelegate.bindErrorBanner(
                    it,
                    error.subtitleResId
            )
        } ?: error.errorText?.let {
            errorBannerViewDelegate.bindErrorBanner(it, null)
        }
    }

    /**
     * This path may be the first access to the lazy delegate, which creates and attaches the
     * verification view before rendering the number.
     */
    private fun showVerificationScreen(phoneNumber: String) =
            verifyPhoneNumberViewDelegate.render(VerifyPhoneNumberState.Initialized(phoneNumber))
}
