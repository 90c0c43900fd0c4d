/*
 * Lists the three tier-2-plus states that the subscribe button presenter's bind accepts.
 */
package tv.twitch.android.shared.subscriptions.pub.button

enum class SubscribeButtonTierState {
    TIER_2_PLUS_SUBSCRIBED,
    TIER_2_PLUS_NOT_SUBSCRIBED,
    NOT_TIER_2_PLUS
}
