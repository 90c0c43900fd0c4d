package tv.twitch.android.shared.subscriptions

import tv.twitch.android.models.commerce.BitsPurchaseScreen
import tv.twitch.android.models.commerce.CommercePurchaseScreen
import tv.twitch.android.models.commerce.SubscriptionScreen

// Map screen enums to old screen value strings representing where the purchase occurred
private fun getPurchaseSource(screen: CommercePurchaseScreen): String {
    return when (screen) {
        is SubscriptionScreen -> when {
            // Only the screens listed below have a source string. Any other SubscriptionScreen
            // throws NoWhenBranchMatchedException, so a new enum value needs a branch here.
            screen == SubscriptionScreen.YOUR_SUBSCRIPTIONS -> "subscription_management"
            screen == SubscriptionScreen.PROFILE_OTHER -> "profile"
            // Squad mode reports the same "theater" source as theatre mode. Fullscreen theatre is
            // reported separately as "fullscreen".
            screen == SubscriptionScreen.THEATRE_MODE || screen == SubscriptionScreen.SQUAD_MODE -> "theater"
            screen == SubscriptionScreen.EMOTE_PICKER -> "emote_picker"
            screen == SubscriptionScreen.EMOTE_CARD -> "emote_card"
            screen == SubscriptionScreen.CLIPFINITY -> "clipfinity"
            screen == SubscriptionScreen.CHAT_USER_DIALOG -> "chat_user_dialog"
            screen == SubscriptionScreen.GIFT_LEADERBOARD -> "gift_leaderboard"
            // Source strings need not match enum names.
            screen == SubscriptionScreen.PRIME_LINKING -> "connect_prime_gaming"
            screen == SubscriptionScreen.SUB_GOAL_DETAIL -> "sub_goal_detail"
            screen == SubscriptionScreen.THEATRE_MODE_FULLSCREEN -> "fullscreen"
            screen == SubscriptionScreen.LEADERBOARD_HEADER -> "leaderboards_header"
            screen == SubscriptionScreen.CHAT_HEADER_LANDSCAPE -> "chat_header_landscape"
            else -> throw NoWhenBranchMatchedException()
        }
        is BitsPurchaseScreen -> screen.locationString
    }
}
