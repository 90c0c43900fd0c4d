/*
 * Two page kinds, one for subscribing and one for gifting.
 */
package tv.twitch.android.shared.subscriptions.pub.button

enum class SubscriptionPageType {
    SubscribePageType,
    GiftPageType
}
