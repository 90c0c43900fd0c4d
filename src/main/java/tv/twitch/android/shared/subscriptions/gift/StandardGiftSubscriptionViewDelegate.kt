/*
 * Draws the standard gift subscription sheet from presenter State and sends the user's taps back
 * as Event.View. render switches between a loading layout and a loaded layout. Loading shows a
 * spinner and the recipient name. Loaded fills the header images, the title, the emote
 * description, the anonymous toggle, the price button and an optional promotion line. Listeners
 * are set again on every loaded render and capture that state's view model and price, so a tap
 * reports what is on screen.
 */
package tv.twitch.android.shared.subscriptions.gift

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import tv.twitch.android.app.core.setTextAndVisible
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.core.strings.DisplayNameFormatter
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.core.strings.R.plurals
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.subscriptions.gift.StandardGiftSubscriptionPresenter.Event
import tv.twitch.android.shared.subscriptions.gift.StandardGiftSubscriptionPresenter.State
import tv.twitch.android.shared.subscriptions.pub.models.Price
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.span.CenteredImageSpan

class StandardGiftSubscriptionViewDelegate(context: Context, root: View) :
    RxViewDelegate<State, Event.View>(context, root) {

    /**
     * Inflates the layout without attaching it to container; the fragment returns contentView and
     * the framework attaches it.
     */
    constructor(context: Context, container: ViewGroup?)
            : this(context, LayoutInflater.from(context).inflate(R.layout.subscription_standard_gift_view, container, false))

    private val headerText: TextView = findView(R.id.recipient_display_name)
    private val headerAvatar: NetworkImageWidget = findView(R.id.recipient_avatar)
    private val headerBanner: NetworkImageWidget = findView(R.id.recipient_banner)
    private val bodyContainer: ViewGroup = findView(R.id.standard_gift_body)
    private val bodyTitleText: TextView = findView(R.id.title_text)
    private val bodyDescriptionText: TextView = findView(R.id.description_text)
    private val purchaseButton: TextView = findView(R.id.purchase_button)
    private val promotionText: TextView = findView(R.id.promotion_text)
    private val loadingProgress: ProgressBar = findView(R.id.loading_indicator)
    private val anonymousGiftingSwitch: SwitchCompat = findView(R.id.anonymous_gifting_toggle)

    override fun render(state: State) {
        when (state) {
            is State.Loading -> bindLoading(state.recipientUsername, state.recipientDisplayName)
            is State.Loaded -> bindLoaded(state)
        }
    }

    /**
     * The spinner and the body are always shown one at a time.
     */
    private fun updateLoadingState(isLoading: Boolean) {
        loadingProgress.visibilityForBoolean(isLoading)
        bodyContainer.visibilityForBoolean(!isLoading)
    }

    private fun bindLoading(recipientUsername: String?, recipientDisplayName: String?) {
        updateLoadingState(true)

        // Loading only sets the header text, so the avatar and banner keep whatever an earlier
        // render set.
        val recipientName = DisplayNameFormatter.nullableInternationalizedDisplayName(context, recipientDisplayName, recipientUsername)
        headerText.text = recipientName
    }

    private fun bindLoaded(state: State.Loaded) {
        updateLoadingState(false)

        val standardGiftViewModel = state.viewModel
        val response = standardGiftViewModel.response
        val recipientName = DisplayNameFormatter.nullableInternationalizedDisplayName(
            context,
            response.recipientDisplayName,
            response.recipientUsername
        )
        val channelName = DisplayNameFormatter.nullableInternationalizedDisplayName(
            context,
            response.channelDisplayName,
            response.channelUsername
        )

        headerText.text = recipientName
        headerAvatar.setImageURL(response.recipientProfileImageUrl)
        headerBanner.setImageURL(response.recipientBannerImageUrl)

        bodyTitleText.text = context.getString(string.standard_gift_title, recipientName)
        // emoteCount both picks the plural form and fills the second format argument; 1 selects
        // the singular wording, 5 the plural.
        bodyDescriptionText.text = context.resources.getQuantityString(
            plurals.standard_gift_tier_1_description,
            response.emoteCount,
            channelName,
            response.emoteCount
        )

        // Clearing the listener before setting isChecked stops the change made in code from
        // pushing a GiftAnonymouslyToggled event the user never triggered.
        anonymousGiftingSwitch.setOnCheckedChangeListener(null)
        anonymousGiftingSwitch.isChecked = state.isAnonymousGiftOptionSelected
        anonymousGiftingSwitch.setOnCheckedChangeListener { _, isChecked ->
            eventDispatcher.pushEvent(Event.View.GiftAnonymouslyToggled(isChecked))
        }

        val price = standardGiftViewModel.price
        val purchaseButtonDescription = context.getString(string.standard_gift_purchase_button, price.displayPrice)
        // When the anonymous option is selected, the title gets a gift icon prefix; otherwise the
        // plain string is used.
        val purchaseButtonTitle: CharSequence = when (state.isAnonymousGiftOptionSelected) {
            true -> createTitleWithAnonymousIcon(purchaseButtonDescription)
            false -> purchaseButtonDescription
        }
        purchaseButton.text = purchaseButtonTitle

        // A promotion label is built from discountPercent and the regular price's display string.
        // Any other price hides the line with GONE, so it takes no space.
        if (price is Price.Promotion) {
            val promotionLabel = context.getString(
                string.standard_gift_promotion_text,
                price.discountPercent,
                price.regularPrice.displayPrice
            )
            promotionText.setTextAndVisible(promotionLabel)
        } else {
            promotionText.visibility = View.GONE
        }

        // The event carries the button text as a StringResource built from the same id and price,
        // without the anonymous icon prefix.
        purchaseButton.setOnClickListener {
            eventDispatcher.pushEvent(
                Event.View.GiftSubscriptionClicked(
                    standardGiftViewModel,
                    buttonStringRes = StringResource.fromStringId(string.standard_gift_purchase_button, price.displayPrice)
                )
            )
        }
    }

    /**
     * Sizes the gift icon to the button's line height, so it matches the height of the text line,
     * and wraps it in a centered image span.
     */
    private fun createTitleWithAnonymousIcon(description: String): SpannableString {
        val iconDrawable = ContextCompat.getDrawable(context, drawable.ic_gift_anonymous)
        val anonymousIcon = iconDrawable?.let {
            val lineHeight = purchaseButton.lineHeight
            it.setBounds(0, 0, lineHeight, lineHeight)
            CenteredImageSpan(it)
        }
        // The leading dot is a placeholder that the image span covers (index 0 to 1), and the
        // three spaces keep the icon apart from the price text.
        val title = ".   $description"
        val text = SpannableString(title)
        text.setSpan(anonymousIcon, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return text
    }
}
