/*
 * Builds the display settings for one subscription product section: the accordion, the subscribe
 * button, the cancel button and the Prime block. getSectionConfig derives all four from the
 * product's ProductSubscriptionStatus, the CTA position and the view style. The update methods
 * copy an existing SubscriptionSectionConfig and replace only the accordion's expanded flag or the
 * subscribe button. The subscribe button's label comes from the selected offer's billing interval.
 * When Prime is not connected, both the button and the Prime block consult the Prime linking
 * experiment. Accordion headers are resolved to plain strings through the injected Context, while
 * the other text is passed on as StringResource.
 */
package tv.twitch.android.shared.subscriptions.helpers

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.subscriptions.SubscriptionProductTier
import tv.twitch.android.provider.experiments.helpers.PrimeLinkingExperiment
import tv.twitch.android.shared.subscriptions.cta.SubsCtaPosition
import tv.twitch.android.shared.subscriptions.models.GoogleOfferModel
import tv.twitch.android.shared.subscriptions.models.ProductSubscriptionStatus
import tv.twitch.android.shared.subscriptions.models.SubscriptionProductViewModel
import tv.twitch.android.shared.subscriptions.models.config.AccordionConfig
import tv.twitch.android.shared.subscriptions.models.config.CancelButtonConfig
import tv.twitch.android.shared.subscriptions.models.config.PrimeConfig
import tv.twitch.android.shared.subscriptions.models.config.SubscribeButtonConfig
import tv.twitch.android.shared.subscriptions.models.config.SubscriptionSectionConfig
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerPresenter.ViewStyle
import tv.twitch.android.shared.subscriptions.pub.models.Interval
import tv.twitch.android.shared.subscriptions.pub.models.Offer

class SubscriptionConfigHelper @Inject constructor(
    private val context: Context,
    private val primeLinkingExperiment: PrimeLinkingExperiment
) {

    /**
     * Only ShowAtBottom carries an expanded flag, so for Hide and ShowInPageExpanded the config
     * comes back with its accordion unchanged.
     */
    fun updateAccordionConfigExpandClose(
        currentConfig: SubscriptionSectionConfig,
        isExpanded: Boolean,
    ): SubscriptionSectionConfig {
        val accordionConfig = when (val currentAccordionConfig = currentConfig.accordionConfig) {
            AccordionConfig.Hide -> AccordionConfig.Hide
            is AccordionConfig.ShowAtBottom -> currentAccordionConfig.copy(isExpanded = isExpanded)
            is AccordionConfig.ShowInPageExpanded -> currentConfig.accordionConfig
        }

        return currentConfig.copy(accordionConfig = accordionConfig)
    }

    /**
     * Keeps the current button variant, including a NoIcon shimmer flag, and swaps only its text.
     * Status and CTA position are not re-evaluated, so a hidden button stays hidden; use
     * updateSubscribeButtonConfig when the button may need to appear or disappear.
     */
    fun updateTextInSubscribeButtonConfig(
        currentConfig: SubscriptionSectionConfig,
        useTrackUrl: Boolean,
        selectedOffer: GoogleOfferModel<Offer.Subscription>?
    ): SubscriptionSectionConfig {
        val subscribeButtonConfig = when (val currentSubscribeButtonConfig = currentConfig.subscribeButtonConfig) {
            SubscribeButtonConfig.Hide -> SubscribeButtonConfig.Hide
            is SubscribeButtonConfig.Show.NoIcon -> currentSubscribeButtonConfig.copy(
                subscribeButtonText = getSubscribeTextForOffer(useTrackUrl, selectedOffer)
            )
            is SubscribeButtonConfig.Show.WithIcon -> currentSubscribeButtonConfig.copy(
                subscribeButtonText = getSubscribeTextForOffer(useTrackUrl, selectedOffer)
            )
        }

        return currentConfig.copy(
            subscribeButtonConfig = subscribeButtonConfig
        )
    }

    /**
     * Recomputes the whole button from status and position, so the result can switch between Hide
     * and a Show variant; the other three section parts are kept as they are.
     */
    fun updateSubscribeButtonConfig(
        currentConfig: SubscriptionSectionConfig,
        useTrackUrl: Boolean,
        selectedOffer: GoogleOfferModel<Offer.Subscription>?,
        productSubscriptionStatus: ProductSubscriptionStatus,
        ctaPosition: SubsCtaPosition
    ): SubscriptionSectionConfig {
        val subscribeButtonConfig = getSubscribeButtonConfig(
            useTrackUrl = useTrackUrl,
            selectedOffer = selectedOffer,
            productSubscriptionStatus = productSubscriptionStatus,
            ctaPosition = ctaPosition
        )

        return currentConfig.copy(
            subscribeButtonConfig = subscribeButtonConfig
        )
    }

    /**
     * Full rebuild of all four parts. The Prime block learns whether this is the single-month
     * offer only from ctaPosition being SubPageSingleMonth.
     */
    fun getSectionConfig(
        productSubscriptionStatus: ProductSubscriptionStatus,
        productViewModel: SubscriptionProductViewModel,
        ctaPosition: SubsCtaPosition,
        isExpanded: Boolean,
        useTrackUrl: Boolean,
        selectedOffer: GoogleOfferModel<Offer.Subscription>?,
        viewStyle: ViewStyle
    ) = SubscriptionSectionConfig(
        accordionConfig = getAccordionConfig(
            productSubscriptionStatus = productSubscriptionStatus,
            productViewModel = productViewModel,
            ctaPosition = ctaPosition,
            isExpanded = isExpanded
        ),
        subscribeButtonConfig = getSubscribeButtonConfig(
            useTrackUrl = useTrackUrl,
            selectedOffer = selectedOffer,
            productSubscriptionStatus = productSubscriptionStatus,
            ctaPosition = ctaPosition
        ),
        cancelButtonConfig = getCancelButtonConfig(
            productSubscriptionStatus = productSubscriptionStatus,
            viewStyle = viewStyle
        ),
        primeConfig = getPrimeConfig(
            productSubscriptionStatus = productSubscriptionStatus,
            isSingleMonthSubOffer = ctaPosition is SubsCtaPosition.SubPageSingleMonth,
            viewStyle = viewStyle
        )
    )

    private fun getAccordionConfig(
        productSubscriptionStatus: ProductSubscriptionStatus,
        productViewModel: SubscriptionProductViewModel,
        ctaPosition: SubsCtaPosition,
        isExpanded: Boolean
    ) = when (productSubscriptionStatus) {
        is ProductSubscriptionStatus.NotSubscribed -> {
            // The accordion is only shown when both multi-month offers exist
            if (productViewModel.offerModels["three_months_offer"] != null &&
                productViewModel.offerModels["six_months_offer"] != null
            ) {
                // Bottom-sheet placement uses the tier name as header and honours the caller's
                // expanded state. The multi-month page always shows the accordion open with the
                // renew header. The single-month page never shows it.
                when (ctaPosition) {
                    is SubsCtaPosition.SubPageBottom -> AccordionConfig.ShowAtBottom(
                        isExpanded = isExpanded,
                        headerText = getBottomSheetAccordionHeader(productViewModel.model.tier)
                    )

                    is SubsCtaPosition.SubPageMultiMonth -> AccordionConfig.ShowInPageExpanded(
                        headerText = getInPageAccordionHeader()
                    )

                    is SubsCtaPosition.SubPageSingleMonth -> AccordionConfig.Hide
                }
            } else {
                AccordionConfig.Hide
            }
        }

        else -> AccordionConfig.Hide
    }

    /**
     * A button is produced only for NotSubscribed statuses. A null label, from a missing offer or
     * an interval with no matching string, also hides the button.
     */
    private fun getSubscribeButtonConfig(
        useTrackUrl: Boolean,
        selectedOffer: GoogleOfferModel<Offer.Subscription>?,
        productSubscriptionStatus: ProductSubscriptionStatus,
        ctaPosition: SubsCtaPosition
    ) = when (productSubscriptionStatus) {
        is ProductSubscriptionStatus.NotSubscribed -> {
            val subscribeText = getSubscribeTextForOffer(useTrackUrl, selectedOffer)
            subscribeText?.let {
                if (ctaPosition is SubsCtaPosition.SubPageSingleMonth) {
                    // The shimmer is suppressed only when Prime is not connected and the linking
                    // experiment is off; every other NotSubscribed case on the single-month page
                    // keeps it.
                    val hideShimmerAnimation = productSubscriptionStatus is ProductSubscriptionStatus.NotSubscribed.PrimeNotConnected &&
                        !primeLinkingExperiment.isPrimeLinkingEnabled()
                    SubscribeButtonConfig.Show.NoIcon(it, hideShimmerAnimation)
                } else {
                    // Bottom-sheet and multi-month positions always get the icon variant, which
                    // takes no shimmer flag.
                    SubscribeButtonConfig.Show.WithIcon(it)
                }
            } ?: SubscribeButtonConfig.Hide
        }

        is ProductSubscriptionStatus.Subscribed -> SubscribeButtonConfig.Hide
        ProductSubscriptionStatus.ProductNotEligible -> SubscribeButtonConfig.Hide
    }

    @Suppress("ComplexMethod")
    private fun getSubscribeTextForOffer(
        useTrackUrl: Boolean,
        selectedOffer: GoogleOfferModel<Offer.Subscription>?,
    ): StringResource? {
        // useTrackUrl takes precedence over any offer, so the Prime subscribe text is returned
        // even when selectedOffer is null.
        if (useTrackUrl) return StringResource.fromStringId(R.string.prime_subscribe)
        return selectedOffer?.let { googleOfferModel ->
            val unit = googleOfferModel.interval.unit
            val duration = googleOfferModel.interval.duration
            // Only exact interval pairs map to a string. MONTH/1, MONTH/3, MONTH/6 and YEAR/1 each
            // get their own text with the offer's display price, and ONE_TIME ignores duration. A
            // pair such as MONTH/2 or YEAR/2 falls to null, which hides the button.
            when {
                unit == Interval.IntervalUnit.MONTH && duration == 1 -> {
                    StringResource.fromStringId(
                        R.string.subscribe_for_money,
                        googleOfferModel.price.displayPrice
                    )
                }

                unit == Interval.IntervalUnit.MONTH && duration == 3 -> {
                    StringResource.fromStringId(
                        R.string.subscribe_for_money_three_months,
                        googleOfferModel.price.displayPrice
                    )
                }

                unit == Interval.IntervalUnit.MONTH && duration == 6 -> {
                    StringResource.fromStringId(
                        R.string.subscribe_for_money_six_months,
                        googleOfferModel.price.displayPrice
                    )
                }

                unit == Interval.IntervalUnit.YEAR && duration == 1 -> {
                    StringResource.fromStringId(
                        R.string.subscribe_for_money_per_year,
                        googleOfferModel.price.displayPrice
                    )
                }

                unit == Interval.IntervalUnit.ONE_TIME -> {
                    StringResource.fromStringId(
                        R.string.subscribe_one_time,
                        googleOfferModel.price.displayPrice
                    )
                }

                else -> null
            }
        }
    }

    /**
     * Only gift subscriptions and Android subscriptions matched as WithAndroid get a cancel
     * button. The two view styles use the same string and differ only in isOverlay; every other
     * status hides the button.
     */
    private fun getCancelButtonConfig(
        productSubscriptionStatus: ProductSubscriptionStatus,
        viewStyle: ViewStyle,
    ) = when (productSubscriptionStatus) {
        is ProductSubscriptionStatus.Subscribed.FromGift -> when (viewStyle) {
            ViewStyle.DEFAULT -> CancelButtonConfig.Show(
                cancelButtonStringResId = R.string.disable_gift_subscription,
                isOverlay = false
            )
            ViewStyle.OVERLAY -> CancelButtonConfig.Show(
                cancelButtonStringResId = R.string.disable_gift_subscription,
                isOverlay = true
            )
        }
        is ProductSubscriptionStatus.Subscribed.WithAndroid -> when (viewStyle) {
            ViewStyle.DEFAULT -> CancelButtonConfig.Show(
                cancelButtonStringResId = R.string.cancel_subscription,
                isOverlay = false
            )
            ViewStyle.OVERLAY -> CancelButtonConfig.Show(
                cancelButtonStringResId = R.string.cancel_subscription,
                isOverlay = true
            )
        }
        else -> CancelButtonConfig.Hide
    }

    /**
     * The single-month offer gets SingleMonthLegacy variants and other positions get
     * MultiMonthRedesigned. View style matters only for used Prime credit and for
     * subscribed-with-Prime, and only on the single-month offer, where OVERLAY switches to the
     * Overlay variants.
     */
    private fun getPrimeConfig(
        productSubscriptionStatus: ProductSubscriptionStatus,
        isSingleMonthSubOffer: Boolean,
        viewStyle: ViewStyle
    ) = when (productSubscriptionStatus) {
        is ProductSubscriptionStatus.NotSubscribed.PrimeConnectedAndAvailable -> {
            if (isSingleMonthSubOffer) {
                PrimeConfig.SingleMonthLegacy.ConnectedAndAvailable
            } else {
                PrimeConfig.MultiMonthRedesigned.ConnectedAndAvailable
            }
        }
        is ProductSubscriptionStatus.NotSubscribed.PrimeConnectedAndUsed -> {
            // Built before the branch because all three ConnectedAndUsed variants take the same
            // renewal text.
            val resource = getConnectedAndUsedStringResource(productSubscriptionStatus.primeRenewalDate)
            if (isSingleMonthSubOffer) {
                when (viewStyle) {
                    ViewStyle.DEFAULT -> PrimeConfig.SingleMonthLegacy.ConnectedAndUsed(resource)
                    ViewStyle.OVERLAY -> PrimeConfig.Overlay.ConnectedAndUsed(resource)
                }
            } else {
                PrimeConfig.MultiMonthRedesigned.ConnectedAndUsed(resource)
            }
        }
        is ProductSubscriptionStatus.NotSubscribed.PrimeNotConnected -> {
            // The experiment flag is passed through to the Prime block so it can decide how to
            // offer linking.
            if (isSingleMonthSubOffer) {
                PrimeConfig.SingleMonthLegacy.NotConnected(
                    primeLinkingExperiment.isPrimeLinkingEnabled()
                )
            } else {
                PrimeConfig.MultiMonthRedesigned.NotConnected(
                    primeLinkingExperiment.isPrimeLinkingEnabled()
                )
            }
        }
        // WithPrime is matched by equality rather than by type, so it is compared as a single
        // object.
        ProductSubscriptionStatus.Subscribed.WithPrime -> {
            if (isSingleMonthSubOffer) {
                when (viewStyle) {
                    ViewStyle.DEFAULT -> PrimeConfig.SingleMonthLegacy.SubscribedWithPrime
                    ViewStyle.OVERLAY -> PrimeConfig.Overlay.SubscribedWithPrime
                }
            } else {
                PrimeConfig.MultiMonthRedesigned.SubscribedWithPrime
            }
        }
        else -> PrimeConfig.Hide
    }

    /**
     * Resolved immediately against the Context, so the header is a String rather than a
     * StringResource like the button text.
     */
    internal fun getBottomSheetAccordionHeader(
        subscriptionTier: SubscriptionProductTier
    ): String = subscriptionTier.toReadableString(context)

    internal fun getInPageAccordionHeader(): String = StringResource.fromStringId(
        R.string.subscribe_accordion_title_renew_header
    ).getString(context)

    /**
     * A null date means no renewal is known, which shows the "not yet available" text instead of a
     * date.
     */
    private fun getConnectedAndUsedStringResource(primeRenewalDate: Date?): StringResource {
        return if (primeRenewalDate == null) {
            StringResource.fromStringId(R.string.prime_credit_not_yet_available)
        } else {
            // getBestDateTimePattern reorders the month abbreviation and day for the default
            // locale, so the date reads month-first or day-first as that locale expects, with no
            // year.
            val dateFormatPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMM d")
            val renewalDate = SimpleDateFormat(dateFormatPattern, Locale.getDefault()).format(primeRenewalDate)
            StringResource.fromStringId(
                R.string.prime_credit_will_be_available, renewalDate
            )
        }
    }
}
