package tv.twitch.android.app.broadcast

/**
 * The stream key answers a debug build can force, picked in the creator debug settings.
 */
enum class DebugBroadcastEligibilityState(val displayString: String) {
    DEFAULT("Default (server)"),
    ELIGIBLE_TO_STREAM("Eligible to stream"),
    UNABLE_TO_STREAM("Unable to stream"),
    TWO_FACTOR_REQUIRED("Two-factor required")
}
