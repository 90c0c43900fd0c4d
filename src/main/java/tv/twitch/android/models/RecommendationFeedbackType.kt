/*
 * Maps feedback target kinds to raw strings; UNKNOWN's raw value is "UNKNOWN__", not its name.
 */
package tv.twitch.android.models

enum class RecommendationFeedbackType(val rawValue: String) {
    UNSPECIFIED("UNSPECIFIED"),

    CHANNEL("CHANNEL"),
    CATEGORY("CATEGORY"),
    SHELF("SHELF"),
    VOD("VOD"),

    UNKNOWN("UNKNOWN__")
}
