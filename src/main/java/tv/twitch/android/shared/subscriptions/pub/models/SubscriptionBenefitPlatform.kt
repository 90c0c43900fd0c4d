package tv.twitch.android.shared.subscriptions.pub.models

/**
 * Renaming a constant also changes its cacheKey, because the key is the name.
 */
enum class SubscriptionBenefitPlatform {
    ANDROID,
    OTHER;

    // The constant's name doubles as its cache key
    val cacheKey: String = name
}
