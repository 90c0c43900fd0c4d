/*
 * Marks an offer as the Prime offer only when its sku exactly matches the private constant, with
 * case counted.
 */
@file:JvmName("OfferKt")

package tv.twitch.android.shared.subscriptions.pub.models

private const val SKU_PRIME_OFFER = "Prime_Sub_Offer"

fun Offer.isPrimeOffer(): Boolean = this.sku == SKU_PRIME_OFFER
