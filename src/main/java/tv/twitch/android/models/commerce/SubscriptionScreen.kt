/*
 * Defines the fixed set of subscription purchase entry points as Parcelable singleton objects,
 * each passing three constant strings up to CommercePurchaseScreen. Because the parent is sealed,
 * a when over CommercePurchaseScreen can match these and the Bits objects exhaustively without an
 * else branch.
 */
package tv.twitch.android.models.commerce

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SubscriptionScreen(screenName: String, subscreenName: String, locationString: String) : CommercePurchaseScreen(screenName, subscreenName, locationString), Parcelable {
    @Parcelize
    object PROFILE_OTHER : SubscriptionScreen("profile_other", "info", "channel_home")
    @Parcelize
    object YOUR_SUBSCRIPTIONS : SubscriptionScreen("profile_own", "your_subscriptions", "subscriptions_management_page")
    @Parcelize
    object THEATRE_MODE : SubscriptionScreen("theater_mode", "chat", "theatre_mode")
    /**
     * Shares screen and location with THEATRE_MODE, so only the subscreen tells fullscreen apart.
     */
    @Parcelize
    object THEATRE_MODE_FULLSCREEN : SubscriptionScreen("theater_mode", "overlay", "theatre_mode")
    @Parcelize
    object SQUAD_MODE : SubscriptionScreen("squad_mode", "overlay", "squad_page")
    @Parcelize
    object EMOTE_PICKER : SubscriptionScreen("chat", "emote_picker", "emote_picker")
    @Parcelize
    object EMOTE_CARD : SubscriptionScreen("chat", "emote_card", "emote_card")
    @Parcelize
    object CLIPFINITY : SubscriptionScreen("theater_mode","clipfinity", "theater_mode")
    @Parcelize
    object CHAT_USER_DIALOG : SubscriptionScreen("chat", "chat_user_dialog", "chat_user_dialog")
    @Parcelize
    object GIFT_LEADERBOARD : SubscriptionScreen("leaderboard", "gift_leaderboard", "gift_leaderboard")
    /**
     * Its location joins screenName and subscreenName with a '#' instead of repeating one of them.
     */
    @Parcelize
    object PRIME_LINKING : SubscriptionScreen("connect_prime_gaming", "connect_success", "connect_prime_gaming#connect_success")
    @Parcelize
    object SUB_GOAL_DETAIL : SubscriptionScreen("chat", "sub_goal_detail", "sub_goal_detail")
    @Parcelize
    object LEADERBOARD_HEADER : SubscriptionScreen("chat", "leaderboards_header", "leaderboards_header")
    @Parcelize
    object CHAT_HEADER_LANDSCAPE : SubscriptionScreen("chat", "chat_header_landscape", "chat_header_landscape")
}
