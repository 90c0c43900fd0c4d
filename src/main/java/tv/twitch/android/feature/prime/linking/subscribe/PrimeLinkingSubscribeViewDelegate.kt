/*
 * Renders a Prime-linking subscribe screen from presenter State and turns taps into Event objects
 * pushed through RxViewDelegate. The constructor inflates the layout binding by default, loads a
 * GIF into the success image with Glide and wires the close button once. Each render call branches
 * on the State subtype. A channel-specified state fills the instruction text and installs a
 * subscribe listener that shows a spinner before emitting PrimeSubscribeClicked. A no-channel
 * state routes taps to FindChannelToSupportClicked, and an error state clears the spinner.
 */
package tv.twitch.android.feature.prime.linking.subscribe

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.feature.prime.linking.R
import tv.twitch.android.feature.prime.linking.databinding.PrimeLinkingSubscribeLayoutBinding
import tv.twitch.android.feature.prime.linking.subscribe.PrimeLinkingSubscribePresenter.State
import tv.twitch.android.feature.prime.linking.subscribe.PrimeLinkingSubscribeViewDelegate.Event
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR

class PrimeLinkingSubscribeViewDelegate(
    layoutInflater: LayoutInflater,
    private val annotationSpanHelper: AnnotationSpanHelper,
    private val viewBinding: PrimeLinkingSubscribeLayoutBinding =
        PrimeLinkingSubscribeLayoutBinding.inflate(layoutInflater)
) : RxViewDelegate<State, Event>(viewBinding.root) {

    /**
     * PrimeSubscribeClicked copies the channel and offer fields from the ChannelSpecified state at
     * click time; primeSubscriptionOfferId may be null.
     */
    sealed class Event : ViewDelegateEvent {
        object FindChannelToSupportClicked : Event()
        data class PrimeSubscribeClicked(
            val channelId: Int,
            val channelName: String,
            val buttonStringRes: StringResource,
            val primeSubscriptionOfferId: String?,
            val productId: String
        ) : Event()

        object CloseButtonClicked : Event()

        object TermsOfSaleClicked : Event()
    }

    init {
        Glide.with(context)
            .asGif()
            .centerCrop()
            .load(R.drawable.crown_proud)
            .into(viewBinding.successImage)

        viewBinding.closeButton.setOnClickListener {
            pushEvent(Event.CloseButtonClicked)
        }
    }

    override fun render(state: State) {
        when (state) {
            is State.ChannelSpecified -> {
                setUpPrimeSubInstructionText(state.channelName)
                setPrimeSubButtonEnabled(state.isPrimeSubAvailable)
                // The listener captures this state instance, so each render reinstalls it;
                // setOnClickListener replaces the previous listener rather than adding one.
                // Loading UI turns on before the event is pushed, which disables the root so
                // further taps do nothing until an Error render calls
                // setSubButtonLoadingUI(false).
                viewBinding.primeSubscribeButton.root.setOnClickListener {
                    setSubButtonLoadingUI(true)
                    pushEvent(
                        Event.PrimeSubscribeClicked(
                            state.channelId,
                            state.channelName,
                            state.primeSubButtonStringResource,
                            state.primeSubscriptionOfferId,
                            state.productId
                        )
                    )
                }
                setUpButtonText(state.primeSubButtonStringResource, state.closeButtonStringResource)
                // The terms-of-sale text is only ever made visible here; nothing in this class
                // hides it again.
                if (state.isPrimeSubAvailable) {
                    setUpTermsOfSaleText()
                }
            }
            is State.NoChannelSpecified -> {
                setPrimeSubButtonEnabled(state.isPrimeSubAvailable)
                if (state.isPrimeSubAvailable) {
                    // With Prime sub available, the button gets the default subscribe background
                    // and its taps ask to find a channel. When unavailable, no listener is set
                    // here, so any listener set by an earlier render stays attached.
                    viewBinding.primeSubscribeButton.root.apply {
                        setBackgroundResource(ResourcesR.drawable.subscribe_button_default_background_selector)
                        setOnClickListener {
                            pushEvent(Event.FindChannelToSupportClicked)
                        }
                    }
                }
                setUpButtonText(state.primeSubButtonStringResource, state.closeButtonStringResource)
                // The icon and close button show only when Prime sub is unavailable; for example,
                // isPrimeSubAvailable=false makes both visible.
                viewBinding.primeSubscribeButton.primeSubscribeButtonIcon.visibilityForBoolean(!state.isPrimeSubAvailable)
                viewBinding.closeButton.visibilityForBoolean(!state.isPrimeSubAvailable)
            }
            is State.Error -> {
                // Order matters: loading UI resets first and enables the root, then
                // setPrimeSubButtonEnabled overwrites root.isEnabled, so the button ends disabled
                // when isPrimeSubAvailable is false.
                setSubButtonLoadingUI(false)
                setPrimeSubButtonEnabled(state.isPrimeSubAvailable)
                setUpButtonText(state.primeSubButtonStringResource, state.closeButtonStringResource)
            }
        }
    }

    private fun setUpPrimeSubInstructionText(channelName: String) {
        // The channel name is the format argument, and the text marked with the "channel-name"
        // annotation in the string resource is rendered bold.
        val spannedText = annotationSpanHelper.createAnnotatedSpannable(
            StringsR.string.prime_linking_subscribe_instructions_specific_channel,
            mapOf(
                "channel-name" to AnnotationSpanArgType.Bold
            ),
            *arrayOf(channelName)
        )

        viewBinding.subscribeText.text = spannedText
    }

    /**
     * The flag is set on the root and on the icon and text children, so each child's own enabled
     * state follows the button.
     */
    private fun setPrimeSubButtonEnabled(isEnabled: Boolean) {
        viewBinding.primeSubscribeButton.apply {
            root.isEnabled = isEnabled
            primeSubscribeButtonIcon.isEnabled = isEnabled
            primeSubscribeButtonText.isEnabled = isEnabled
        }
    }

    private fun setUpButtonText(
        buttonStringResource: StringResource,
        closeButtonStringResource: StringResource
    ) {
        viewBinding.primeSubscribeButton.primeSubscribeButtonText.text = buttonStringResource.getString(context)
        viewBinding.closeButton.text = closeButtonStringResource.getString(context)
    }

    private fun setUpTermsOfSaleText() {
        with(viewBinding.termsOfSaleText) {
            visibilityForBoolean(true)
            // LinkMovementMethod lets the clickable span receive taps. The span colors the link
            // with text_link and pushes TermsOfSaleClicked when tapped.
            movementMethod = LinkMovementMethod.getInstance()
            text = annotationSpanHelper.createAnnotatedSpannable(
                StringsR.string.subscription_legal_notice,
                mapOf(
                    "terms_of_sale_url" to AnnotationSpanArgType.BoldClickable(
                        ContextCompat.getColor(context, ResourcesR.color.text_link),
                        {
                            pushEvent(Event.TermsOfSaleClicked)
                        }
                    )
                )
            )
        }
    }

    /**
     * The progress indicator takes the place of the icon and text while loading. This toggles only
     * the root's enabled flag, not the children's.
     */
    private fun setSubButtonLoadingUI(isLoading: Boolean) {
        viewBinding.primeSubscribeButton.apply {
            root.isEnabled = !isLoading
            primeProgress.visibilityForBoolean(isLoading)
            primeSubscribeButtonIcon.visibilityForBoolean(!isLoading)
            primeSubscribeButtonText.visibilityForBoolean(!isLoading)
        }
    }
}
