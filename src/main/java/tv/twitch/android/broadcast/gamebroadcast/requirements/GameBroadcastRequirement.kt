package tv.twitch.android.broadcast.gamebroadcast.requirements

import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.broadcast.onboarding.setup.ineligibility.GameBroadcastStreamIneligibilityModel
import tv.twitch.android.broadcast.onboarding.setup.permission.GameBroadcastRequiredPermissions

/**
 * Represents the current requirements to start a stream.
 */
sealed class GameBroadcastRequirement {

    /**
     * The user is eligible to start streaming from this device
     */
    data class EligibleToStream(
        val ingestTestResult: IngestTestResult?,
    ) : GameBroadcastRequirement()

    object RequirementsUpdatePending : GameBroadcastRequirement()

    /**
     * Produced when the stream key request fails with a two-factor-disabled error. This outranks
     * every other requirement.
     */
    object TwoFactorAuthRequired : GameBroadcastRequirement()

    /**
     * The user is missing required permissions to start streaming from this device
     */
    data class MissingRequiredPermissions(
        private val requiredPermissions: GameBroadcastRequiredPermissions
    ) : GameBroadcastRequirement()

    /**
     * The user is ineligible to start streaming for a reason provided by the back end, or a generic unknown reason
     */
    data class IneligibleToStream(
        val streamIneligibilityModel: GameBroadcastStreamIneligibilityModel,
    ) : GameBroadcastRequirement()

    object CategorySelectionRequired : GameBroadcastRequirement()

    object StreamTipsNotSeen : GameBroadcastRequirement()

    /**
     * Produced only when there is no ingest test result and the updated quality settings
     * experience is off.
     */
    object IngestTestNotComplete : GameBroadcastRequirement()

    /**
     * The result is null when the ingest test has not reached a selected server.
     */
    data class QualitySettingsSelectionRequired(
        val ingestTestResult: IngestTestResult?,
    ) : GameBroadcastRequirement()

    /**
     * The user is missing required broadcast settings to configure and start streaming from this device
     */
    data class BroadcastConfigRequired(
        val ingestTestResult: IngestTestResult?,
    ) : GameBroadcastRequirement()
}
