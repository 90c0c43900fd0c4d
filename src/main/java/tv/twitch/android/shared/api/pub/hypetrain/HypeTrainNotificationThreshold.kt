/*
 * Pairs a participation action and source with an integer threshold value.
 */
package tv.twitch.android.shared.api.pub.hypetrain

data class HypeTrainNotificationThreshold(
    val action: HypeTrainParticipationAction,
    val source: HypeTrainParticipationSource,
    val thresholdValue: Int
)
