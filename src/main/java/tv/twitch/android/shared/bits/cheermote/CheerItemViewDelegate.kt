/*
 * Builds and binds one cheermote cell: an optional animated image and the bit amount, formatted
 * and coloured by tier. createAndBind inflates the layout, builds the delegate and runs bind once.
 * bind takes one of two paths. A cheermote with a prefix gets its animated URL and tier colour
 * from the helper. One with an empty prefix hides the image and takes its colour from the amount
 * alone. Both paths use createCheerAmountTextSpan, which falls back to twitch_purple when the
 * colour is null.
 */
package tv.twitch.android.shared.bits.cheermote

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import java.text.NumberFormat
import tv.twitch.android.app.core.setTextAndVisible
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.bits.CheermoteAnimationType
import tv.twitch.android.shared.bits.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.core.resources.R as CoreR

class CheerItemViewDelegate(
    root: View,
    context: Context,
    private val cheermotesHelper: CheermotesHelper,
    private val model: PendingCheerModel.PendingCheermoteModel,
    private val cheerAmountFormatter: NumberFormat = NumberFormat.getInstance()
) : BaseViewDelegate(context, root) {

    private val cheermoteImage: NetworkImageWidget = root.findViewById(R.id.bits_image)
    private val amountTextView: TextView = root.findViewById(R.id.bits_amount)

    private fun bind() {
        val cheermote = model.cheermote
        val prefixLength = cheermote.prefix.length
        // An empty prefix means there is no cheermote image to look up, so only the amount is
        // shown.
        if (prefixLength > 0) {
            val (animatedUrl, tierColor) = cheermotesHelper.getBitsImageUrlAndTierColor(
                cheermote.prefix,
                model.numBits,
                CheermoteAnimationType.Animated,
                context
            )

            // A null or empty URL hides the image instead of leaving an empty image slot.
            if (!animatedUrl.isNullOrEmpty()) {
                cheermoteImage.setImageURL(animatedUrl)
                cheermoteImage.visibility = View.VISIBLE
            } else {
                cheermoteImage.visibility = View.GONE
            }

            // The amount text is set even when no tier colour is returned; the default colour is used then.
            amountTextView.setTextAndVisible(
                createCheerAmountTextSpan(
                    context, cheerAmountFormatter, tierColor, model.numBits
                )
            )
        } else {
            cheermoteImage.visibility = View.GONE
            val cheerAmountSpannable = createCheerAmountTextSpan(
                context,
                cheerAmountFormatter,
                cheermotesHelper.getTierColorForBitsAmount(model.numBits),
                model.numBits
            )
            amountTextView.setTextAndVisible(cheerAmountSpannable)
        }
    }

    /**
     * The whole formatted string gets one colour span. For example, 1500 formatted as "1,500" is
     * coloured over 0 to 5. With INCLUSIVE_EXCLUSIVE, text inserted at the start takes the colour
     * and text appended at the end does not.
     */
    private fun createCheerAmountTextSpan(
        context: Context,
        format: NumberFormat,
        @ColorInt textColor: Int?,
        cheerAmount: Int
    ) : Spannable {
        val text = format.format(cheerAmount)
        val spannable = Spannable.Factory.getInstance().newSpannable(text)
        spannable.setSpan(
            ForegroundColorSpan(textColor ?: ContextCompat.getColor(context, CoreR.color.twitch_purple)),
            0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    companion object Factory {
        private val LAYOUT_RES_ID = R.layout.bits_spending_item

        @UiThread
        fun createAndBind(
            context: Context,
            container: ViewGroup,
            cheermotesHelper: CheermotesHelper,
            model: PendingCheerModel.PendingCheermoteModel
        ) : CheerItemViewDelegate {
            // The view is inflated with attachToRoot false; the caller adds contentView to the
            // container itself.
            val viewDelegate = CheerItemViewDelegate(
                LayoutInflater.from(context).inflate(LAYOUT_RES_ID, container, false),
                context,
                cheermotesHelper,
                model
            )
            // bind runs only here, so every delegate this factory returns already shows its model.
            viewDelegate.bind()

            return viewDelegate
        }
    }
}
