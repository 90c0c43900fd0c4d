/*
 * Bundles one hype train run: its config, conductors, progress, participations, expiry time and an
 * optional end reason.
 */
package tv.twitch.android.shared.api.pub.hypetrain

import java.util.Date

data class HypeTrainExecution(
    val id: String,
    val isActive: Boolean,
    val config: HypeTrainConfig,
    val conductors: List<HypeTrainConductor>,
    val progress: HypeTrainProgress,
    val participations: List<HypeTrainParticipation>,
    val expiresAt: Date,
    val endReason: HypeTrainEndReason?
)
