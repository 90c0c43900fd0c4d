package tv.twitch.android.shared.subscriptions.pub

/**
 * Why subscription products could not be offered: a general failure, or none is available.
 */
enum class SubscriptionErrorType {
    GENERIC,
    SUBSCRIPTION_NOT_AVAILABLE
}
