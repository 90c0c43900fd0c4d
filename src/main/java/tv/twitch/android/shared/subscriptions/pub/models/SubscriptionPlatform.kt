package tv.twitch.android.shared.subscriptions.pub.models

/**
 * Where a subscription was bought.
 */
enum class SubscriptionPlatform {
    ANDROID,
    IOS,
    WEB,
    MOBILE_ALL,
    UNKNOWN
}
