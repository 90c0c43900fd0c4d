/*
 * Pairs an offer, typed by its Offer subtype, with a Price and Interval; equality and copy cover
 * all three.
 */
package tv.twitch.android.shared.subscriptions.models

import tv.twitch.android.shared.subscriptions.pub.models.Interval
import tv.twitch.android.shared.subscriptions.pub.models.Offer
import tv.twitch.android.shared.subscriptions.pub.models.Price

data class GoogleOfferModel<O : Offer>(val offer: O, val price: Price, val interval: Interval)
