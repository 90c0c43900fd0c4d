/*
 * Closed set of plan constants, declared in this order with Unknown last.
 */
package tv.twitch.chat.library.model

enum class ChatSubscriptionNoticePlan {
    Prime, Sub1000, Sub2000, Sub3000, Unknown,
}
