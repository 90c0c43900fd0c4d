package tv.twitch.android.shared.subscriptions

/**
 * How this device subscribes to a channel: in-app through Google Play, on the web in a browser, or
 * (Amazon devices) through the subscription info dialog; Unavailable when none of them can.
 */
enum class SubscriptionFlow {
    Google,
    Browser,
    Amazon,
    Unavailable
}
