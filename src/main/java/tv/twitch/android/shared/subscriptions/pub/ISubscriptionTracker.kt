/*
 * One call per tap on a subscribe button, made with the screen, the channel and whether the user
 * is already subscribed.
 */
package tv.twitch.android.shared.subscriptions.pub

import tv.twitch.android.models.commerce.SubscriptionScreen

/**
 * Reports taps on subscribe buttons.
 */
interface ISubscriptionTracker {
    fun trackTapSubscribe(
        screen: SubscriptionScreen,
        channelId: Int,
        isSubscribed: Boolean,
        multiStreamId: String? = null
    )
}
