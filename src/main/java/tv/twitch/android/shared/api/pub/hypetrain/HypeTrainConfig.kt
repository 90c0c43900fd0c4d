/*
 * Holds a hype train's settings as immutable values, keying each difficulty to its level list
 * while a separate field names one difficulty.
 */
package tv.twitch.android.shared.api.pub.hypetrain

data class HypeTrainConfig(
    val id: String,
    val isEnabled: Boolean,
    val conductorRewards: List<HypeTrainConductorReward>,
    val difficulty: HypeTrainDifficulty,
    val difficultySettings: Map<HypeTrainDifficulty, List<HypeTrainLevel>>,
    val notificationThresholds: List<HypeTrainNotificationThreshold>,
    val participationConversionRates: List<HypeTrainParticipationConversionRate>,
    val emoteId: String?
)
