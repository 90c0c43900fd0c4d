package tv.twitch.android.shared.subscriptions.offer

import tv.twitch.android.shared.subscriptions.models.GoogleOfferModel
import tv.twitch.android.shared.subscriptions.pub.models.Offer

/**
 * Orders priced offers from the cheapest to the dearest by their normalized price, so the first
 * offer of a sorted list is the one to show; equal prices keep their order.
 */
fun <O : Offer> getOfferWithPriceComparator(): Comparator<GoogleOfferModel<O>> =
    compareBy { it.price.normalizedPrice }
