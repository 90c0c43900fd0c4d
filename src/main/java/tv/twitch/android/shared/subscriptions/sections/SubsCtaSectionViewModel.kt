package tv.twitch.android.shared.subscriptions.sections

import tv.twitch.android.shared.subscriptions.cta.SubsCtaPosition
import tv.twitch.android.shared.subscriptions.models.GoogleOfferModel
import tv.twitch.android.shared.subscriptions.models.ProductSubscriptionStatus
import tv.twitch.android.shared.subscriptions.models.SubscriptionProductViewModel
import tv.twitch.android.shared.subscriptions.models.config.SubscriptionSectionConfig
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerPresenter
import tv.twitch.android.shared.subscriptions.pub.models.AmazonConnectionStatus
import tv.twitch.android.shared.subscriptions.pub.models.Offer

/**
 * Data model for a subscription CTA section.
 *
 * @param [product] The subscription product model.
 * @param [amazonConnectionStatus] The user's Amazon connection status.
 * @param [subsCtaPosition] The position of the subscription CTA.
 * @param [pagerViewStyle] ViewStyle of the subscription pager.
 * @param [selectedOffer] The selected offer. Null indicates no offer
 * is selected.
 * @param [productSubscriptionStatus] Subscription status of the product.
 * @param [primeSelected] Whether Prime is selected.
 * @param [expandAccordion] Whether the accordion is expanded.
 * @param [sectionConfig] Config for the section.
 */
data class SubsCtaSectionViewModel(
    val product: SubscriptionProductViewModel,
    private val amazonConnectionStatus: AmazonConnectionStatus,
    val subsCtaPosition: SubsCtaPosition,
    val pagerViewStyle: SubscriptionPagerPresenter.ViewStyle,
    val selectedOffer: GoogleOfferModel<Offer.Subscription>?,
    val productSubscriptionStatus: ProductSubscriptionStatus,
    val primeSelected: Boolean,
    val expandAccordion: Boolean,
    val sectionConfig: SubscriptionSectionConfig
)
