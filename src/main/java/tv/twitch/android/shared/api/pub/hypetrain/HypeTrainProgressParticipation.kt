package tv.twitch.android.shared.api.pub.hypetrain

/**
 * Represents a hype train participation update event.
 */
data class HypeTrainProgressParticipation(
    val userDisplayName: String?,
    val userLogin: String?,
    val action: HypeTrainParticipationAction,
    val source: HypeTrainParticipationSource,
    val quantity: Int,
    val isAboveNotificationThreshold: Boolean
)
