package tv.twitch.android.shared.community.points.models

/**
 * Types of prediction blocked messages
 */
enum class PredictionBlockedMessageType {

    STREAMER_BLOCKED,
    SPECTATOR_REGION_BLOCKED,
    SPECTATOR_CATEGORY_BLOCKED,
    GENERIC,
    /**
     * NO_MESSAGE lets callers express "show nothing" without a null.
     */
    NO_MESSAGE

}
