/*
 * Renders a single subscription tier row and wires up its actions. bindCta sets the title,
 * optional description and emote grid, then shows either a struck-through old price beside the
 * discounted price or hides the discount block. It then labels the buy button and builds a legal
 * notice whose annotated terms-of-sale span calls back into the caller. bindAndShowSeeMoreButton
 * is a separate opt-in step for an extra button, and create builds the row together with its
 * AnnotationSpanHelper.
 */
package tv.twitch.android.shared.subscriptions.web

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.subscriptions.models.gifts.PromotionModel
import tv.twitch.android.shared.subscriptions.models.web.SubEmoticon
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR

/**
 * annotationSpanHelper builds the legal notice text; create makes a new one for each row.
 */
class SubInfoTierCtaViewDelegate(
    context: Context,
    root: View,
    private val annotationSpanHelper: AnnotationSpanHelper
) : BaseViewDelegate(context, root) {

    private val mTitle: TextView = root.findViewById(R.id.sub_tier_title)
    private val mDescription: TextView = root.findViewById(R.id.sub_tier_description)
    private val mDiscountContainer: View =
        root.findViewById(R.id.sub_tier_discount_info_container)
    private val mDiscountOriginalPrice: TextView =
        root.findViewById(R.id.sub_tier_discount_original_price)
    private val mDiscountOfferedPrice: TextView =
        root.findViewById(R.id.sub_tier_discount_offered_price)
    private val mBuyButton: TextView = root.findViewById(R.id.sub_tier_buy_button)
    private val mSeeMoreButton: TextView = root.findViewById(R.id.sub_tier_more_options_button)
    private val mExtraEmoteContainer: ViewGroup = root.findViewById(R.id.sub_tier_extra_emotes)
    private val termsOfService: TextView = root.findViewById(R.id.terms_of_service)
    private val priceDisclaimer: TextView = root.findViewById(R.id.price_disclaimer)

    fun bindCta(
        title: CharSequence,
        promotionModel: PromotionModel,
        onBuyButtonClick: () -> Unit,
        description: CharSequence?,
        extraEmotes: List<SubEmoticon>?,
        shouldShowLegalNotice: Boolean,
        onTermsOfSaleClicked: (() -> Unit)?
    ) {
        mTitle.text = title

        if (description != null) {
            mDescription.text = description
            mDescription.visibility = View.VISIBLE
        }

        if (extraEmotes != null) {
            mExtraEmoteContainer.visibility = View.VISIBLE

            // Existing emote views are removed before new ones are added, so binding again
            // replaces the grid instead of growing it.
            mExtraEmoteContainer.removeAllViews()
            extraEmotes.forEach { extraEmote ->
                SubEmoteAdapterItem
                    .generateBindedView(context, extraEmote, mExtraEmoteContainer)
                    .apply {
                        // Each emote cell is square, with both sides set to the palette column
                        // width.
                        val sideLength = this.context.resources
                            .getDimensionPixelSize(ResourcesR.dimen.subscriber_emote_palette_column_width)
                        layoutParams = ViewGroup.LayoutParams(sideLength, sideLength)
                    }
                    .also { mExtraEmoteContainer.addView(it) }
            }
        }

        // The else branch hides the discount block, so a row bound earlier with a discount does
        // not keep showing stale prices.
        if (promotionModel.isEligibleForDiscount) {
            mDiscountContainer.visibility = View.VISIBLE
            // The strikethrough covers the whole formatted old price. With INCLUSIVE_INCLUSIVE,
            // text inserted at either edge is struck too.
            mDiscountOriginalPrice.text = SpannableString(PriceUtils.priceToHumanString(promotionModel.oldPrice))
                .apply {
                    setSpan(
                        StrikethroughSpan(),
                        0,
                        this.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            mDiscountOfferedPrice.text =
                context.resources.getString(
                    StringsR.string.subscribe_for_money_discount,
                    PriceUtils.priceToHumanString(promotionModel.newPrice)
                )
        } else {
            mDiscountContainer.visibility = View.GONE
        }

        // The button always shows newPrice, even when there is no discount.
        mBuyButton.text = PriceUtils.priceToHumanString(promotionModel.newPrice)
        mBuyButton.setOnClickListener { onBuyButtonClick() }

        termsOfService.visibilityForBoolean(shouldShowLegalNotice)
        // Without LinkMovementMethod, the clickable span in the notice would never receive taps.
        termsOfService.movementMethod = LinkMovementMethod.getInstance()
        // The key must match the annotation name inside subscription_legal_notice for the span to
        // be applied. A null onTermsOfSaleClicked leaves the span clickable, but tapping it does
        // nothing.
        termsOfService.text = annotationSpanHelper.createAnnotatedSpannable(
            StringsR.string.subscription_legal_notice,
            mapOf(
                "terms_of_sale_url" to AnnotationSpanArgType.BoldClickable(
                    onClick = { onTermsOfSaleClicked?.invoke() }
                )
            )
        )

        // The disclaimer follows the same flag as the terms, so the two appear together.
        priceDisclaimer.visibilityForBoolean(shouldShowLegalNotice)
    }

    fun bindAndShowSeeMoreButton(
        onClick: () -> Unit
    ) {
        // Nothing here hides the button again, so it stays visible once this has been called.
        mSeeMoreButton.visibility = View.VISIBLE
        mSeeMoreButton.setOnClickListener { onClick() }
    }

    companion object {
        fun create(
            context: Context,
            parent: ViewGroup
        ): SubInfoTierCtaViewDelegate {
            // The row is inflated unattached, and callers add it to the parent themselves.
            val root = LayoutInflater.from(context).inflate(
                R.layout.sub_tier_info_cta,
                parent,
                false
            )

            return SubInfoTierCtaViewDelegate(
                context,
                root,
                annotationSpanHelper = AnnotationSpanHelper(context)
            )
        }
    }
}
