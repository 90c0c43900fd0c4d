/*
 * Links a conductor user to a participation source and that source's participations.
 */
package tv.twitch.android.shared.api.pub.hypetrain

data class HypeTrainConductor(
    val source: HypeTrainParticipationSource,
    val participations: List<HypeTrainParticipation>,
    val conductorUser: HypeTrainConductorUser
)
