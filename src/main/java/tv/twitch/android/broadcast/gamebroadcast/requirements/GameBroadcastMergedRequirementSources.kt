/*
 * Bundles every input that decides whether a game broadcast may start into one value, which
 * GameBroadcastRequirementsMapper reads to choose a single GameBroadcastRequirement.
 */
package tv.twitch.android.broadcast.gamebroadcast.requirements

import tv.twitch.android.app.broadcast.StreamKeyResponse
import tv.twitch.android.broadcast.onboarding.setup.permission.GameBroadcastRequiredPermissions
import tv.twitch.android.shared.broadcast.ingest.model.IngestTestState

/**
 * As a data class, two snapshots with equal fields compare equal.
 */
data class GameBroadcastMergedRequirementSources(
    val streamKeyResponse: StreamKeyResponse,
    val requiredPermissions: GameBroadcastRequiredPermissions,
    val categorySelected: Boolean,
    val streamTipsSeen: Boolean,
    val ingestTestState: IngestTestState,
    val showQualitySettings: Boolean,
    val broadcastConfigRequired: Boolean,
)
