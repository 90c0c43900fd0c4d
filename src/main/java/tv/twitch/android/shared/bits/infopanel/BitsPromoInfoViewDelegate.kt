/*
 * Fills a promo panel for one Bits purchase bundle and wires its clicks. bindPromotion sets
 * visibility for the orientation, shows the accent label only for promo bundles, appends a
 * clickable learn-more link to the description, and labels the buy button. The description's
 * starting text is kept in a field so each bind rebuilds the link text from it.
 * onConfigurationChanged reapplies only the orientation visibility. The companion factory inflates
 * the layout, adds it to the container and hides the delegate, so the caller must show it
 * afterward.
 */
package tv.twitch.android.shared.bits.infopanel

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.bits.IapBundleModel
import tv.twitch.android.shared.bits.R

class BitsPromoInfoViewDelegate(
    context: Context,
    root: View,
    private val experience: Experience = Experience.getInstance()
) : BaseViewDelegate(context, root) {

    private val title: TextView = root.findViewById(R.id.promo_title)
    private val description: TextView = root.findViewById(R.id.promo_description)
    /**
     * Read once at construction, before any bind replaces the text. Rebuilding from this value
     * keeps repeated binds from stacking several learn-more links.
     */
    private val baseDescriptionText: CharSequence = description.text
    private val buyBitsButton: TextView = root.findViewById(R.id.promo_bits_button)
    private val accentText: TextView = root.findViewById(R.id.promo_accent_text)

    /**
     * Uses the current phone-landscape check, not the flag last passed to bindPromotion, and
     * leaves the description text as it is.
     */
    override fun onConfigurationChanged() {
        layoutForOrientation(experience.isPhoneAndLandscapeMode(context))
    }

    fun bindPromotion(
        iapBundleModel: IapBundleModel,
        learnMoreClickListener: () -> Unit,
        buyButtonClickAction: (StringResource) -> Unit,
        isPhoneLandscape: Boolean
    ) {
        layoutForOrientation(isPhoneLandscape)

        accentText.visibilityForBoolean(iapBundleModel.isPromo)
        accentText.text = iapBundleModel.product.localizedTitle

        // In phone landscape the description is hidden, so no link is added and the description
        // keeps whatever text it already had.
        if (!isPhoneLandscape) {
            addLearnMoreSpannable(description, learnMoreClickListener)
        }

        // The same StringResource is both shown and passed to the click action, so the receiver
        // gets the exact label the user tapped.
        val buttonText = StringResource.fromStringId(StringsR.string.bits_buy_amount_and_price, iapBundleModel.bitsAmount, iapBundleModel.priceString)
        buyBitsButton.text = buttonText.getString(context)
        buyBitsButton.setOnClickListener { buyButtonClickAction(buttonText) }
    }

    private fun layoutForOrientation(isPhoneLandscape: Boolean) {
        title.visibilityForBoolean(!isPhoneLandscape)
        description.visibilityForBoolean(!isPhoneLandscape)
    }

    private fun addLearnMoreSpannable(view: TextView, onClickListener: () -> Unit) {
        val learnMoreCopy = context.getString(StringsR.string.bits_learn_more)
        // Builds from the description's original text. For example, "Get Bits" (8) + " " + "Learn
        // more" (10) gives length 19, so the spans cover 9 until 19.
        val descriptionWithLearnMore = SpannableString("$baseDescriptionText $learnMoreCopy")
        // Counted back from the end, so the spans cover just the appended copy, whatever the base
        // text's length.
        val spanTextRangeBegin = descriptionWithLearnMore.length - learnMoreCopy.length
        val spanTextRangeEnd = descriptionWithLearnMore.length
        descriptionWithLearnMore.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, ResourcesR.color.text_link)),
            spanTextRangeBegin,
            spanTextRangeEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        descriptionWithLearnMore.setSpan(
            TextAppearanceSpan(context, ResourcesR.style.SemiboldFont),
            spanTextRangeBegin,
            spanTextRangeEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // The click span covers the same range as the color and font spans, so only the styled
        // words react to taps.
        descriptionWithLearnMore.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // Calls super first, then turns off the underline that the default link styling
                // would apply.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                onClickListener()
            }
        }, spanTextRangeBegin, spanTextRangeEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is what dispatches taps to ClickableSpan. Without it the link shows
        // but never calls onClickListener.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.text = descriptionWithLearnMore
    }

    companion object {
        fun createHiddenAndAddToContainer(context: Context, container: ViewGroup): BitsPromoInfoViewDelegate {
            // Inflated with attachToRoot false so the container supplies layout params, then added
            // by hand on the next line.
            val view = LayoutInflater.from(context).inflate(R.layout.bits_promo_info_view, container, false)
            container.addView(view)
            val delegate = BitsPromoInfoViewDelegate(context, view)
            delegate.hide()
            return delegate
        }
    }
}
