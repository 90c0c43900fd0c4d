/*
 * Turns a merged snapshot of stream key, permissions, category, tips, ingest test and settings
 * flags into the one requirement that blocks or allows streaming. The when block checks conditions
 * in a fixed priority order, so only the first unmet condition is reported. A stream key error
 * outranks every other check.
 */
package tv.twitch.android.broadcast.gamebroadcast.requirements

import javax.inject.Inject

import tv.twitch.android.app.broadcast.StreamKeyErrorType
import tv.twitch.android.app.broadcast.StreamKeyResponse
import tv.twitch.android.broadcast.onboarding.setup.ineligibility.GameBroadcastStreamIneligibilityModel
import tv.twitch.android.broadcast.onboarding.setup.permission.isGranted
import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment
import tv.twitch.android.shared.broadcast.ingest.model.IngestTestState

class GameBroadcastRequirementsMapper @Inject constructor(
    private val mobileBroadcastingExperiment: MobileBroadcastingExperiment,
) {

    fun mapToGameBroadcastRequirement(
        sources: GameBroadcastMergedRequirementSources,
    ): GameBroadcastRequirement =
        with(sources) {
            when {
                streamKeyResponse is StreamKeyResponse.StreamKeyError -> mapFromStreamKeyError(
                    streamKeyResponse.errorType
                )

                !requiredPermissions.isGranted() ->
                    GameBroadcastRequirement.MissingRequiredPermissions(requiredPermissions)

                !categorySelected ->
                    GameBroadcastRequirement.CategorySelectionRequired

                !streamTipsSeen ->
                    GameBroadcastRequirement.StreamTipsNotSeen

                // Example: with no server selected and the updated quality settings experience
                // off, this returns IngestTestNotComplete; with it on, the check is skipped and a
                // null test result flows into the later branches.
                ingestTestState.toResult() == null && !mobileBroadcastingExperiment.isUpdatedQualitySettingsExperience() ->
                    GameBroadcastRequirement.IngestTestNotComplete

                showQualitySettings ->
                    GameBroadcastRequirement.QualitySettingsSelectionRequired(
                        ingestTestState.toResult()
                    )

                broadcastConfigRequired ->
                    GameBroadcastRequirement.BroadcastConfigRequired(
                        ingestTestState.toResult(),
                    )

                else -> GameBroadcastRequirement.EligibleToStream(
                    ingestTestState.toResult(),
                )
            }
        }

    /**
     * Maps the StreamKeyErrorType cases handled here; a two-factor error needs no payload, while a
     * generic error passes its message and links into the ineligibility model.
     */
    private fun mapFromStreamKeyError(type: StreamKeyErrorType) = when (type) {
        is StreamKeyErrorType.TwoFactorDisabled -> GameBroadcastRequirement.TwoFactorAuthRequired
        is StreamKeyErrorType.Generic -> GameBroadcastRequirement.IneligibleToStream(type.toIneligibilityModel())
    }

    private fun StreamKeyErrorType.Generic.toIneligibilityModel() =
        GameBroadcastStreamIneligibilityModel(
            localizedMessage = localizedMessage,
            links = links,
        )

    /**
     * Only a state with a selected server yields a test result; every other state gives null.
     */
    private fun IngestTestState.toResult() = when (this) {
        is IngestTestState.IngestTestServerSelected -> this.testResult
        else -> null
    }
}
