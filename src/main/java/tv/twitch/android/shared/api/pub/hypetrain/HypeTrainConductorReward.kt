/*
 * Lists the rewards for a participation source, tagged with a HypeTrainConductorType.
 */
package tv.twitch.android.shared.api.pub.hypetrain

data class HypeTrainConductorReward(
    val source: HypeTrainParticipationSource,
    val rewards: List<HypeTrainReward>,
    val type: HypeTrainConductorType
)
