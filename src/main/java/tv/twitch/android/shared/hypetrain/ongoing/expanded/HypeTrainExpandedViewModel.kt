/*
 * Carries the values the expanded hype train panel renders for one level and its top contributors.
 */
package tv.twitch.android.shared.hypetrain.ongoing.expanded

data class HypeTrainExpandedViewModel(
    val level: Int,
    val levelSubsTarget: Int,
    val levelBitsTarget: Int,
    val subsConductor: HypeTrainConductorViewModel,
    val bitsConductor: HypeTrainConductorViewModel,
    val levelEmotes: List<HypeTrainEmoteViewModel>
)
