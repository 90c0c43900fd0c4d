/*
 * Callbacks that the purchaser posts on the main thread as a purchase starts and then completes or
 * fails, plus one for cancellation that takes only a channel id.
 */
package tv.twitch.android.shared.subscriptions.purchasers

interface SubscriptionUpdateListener {
    fun onPurchaseVerificationStarted(channelId: Int, channelDisplayName: String)
    fun onPurchaseVerificationFailed(channelId: Int, channelDisplayName: String)
    fun onPurchaseVerificationCompleted(channelId: Int, channelDisplayName: String)
    fun onSubscriptionCanceled(channelId: Int)
}
