/*
 * Records a quantity contributed through one participation action and source.
 */
package tv.twitch.android.shared.api.pub.hypetrain

data class HypeTrainParticipation(
    val action: HypeTrainParticipationAction,
    val quantity: Int,
    val source: HypeTrainParticipationSource
)
