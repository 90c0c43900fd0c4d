/*
 * Pairs a participation action with an integer conversion rate.
 */
package tv.twitch.android.shared.api.pub.hypetrain

data class HypeTrainParticipationConversionRate(
    val action: HypeTrainParticipationAction,
    val rate: Int
)
