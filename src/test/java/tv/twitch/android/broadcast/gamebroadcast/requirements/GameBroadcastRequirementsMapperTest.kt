/*
 * Plain JUnit test of GameBroadcastRequirementsMapper, which reduces the merged requirement
 * sources to a single GameBroadcastRequirement. A stub MobileBroadcastingExperiment varies only
 * the updated quality settings flag. allSet is a baseline in which every requirement is met except
 * the ingest test. Each case copies it with one or two fields changed, so each assertion shows
 * which field decides the result.
 */
package tv.twitch.android.broadcast.gamebroadcast.requirements

import org.junit.Assert.assertEquals
import org.junit.Test
import tv.twitch.android.app.broadcast.StreamKeyErrorType
import tv.twitch.android.app.broadcast.StreamKeyResponse
import tv.twitch.android.app.broadcast.ingest.IngestServerModel
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.app.broadcast.ingest.StreamQualitySource
import tv.twitch.android.broadcast.onboarding.setup.ineligibility.GameBroadcastStreamIneligibilityModel
import tv.twitch.android.broadcast.onboarding.setup.permission.GameBroadcastRequiredPermissions
import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment
import tv.twitch.android.shared.broadcast.ingest.model.IngestTestState

/**
 * Before a game broadcast, the stream key's eligibility answer outranks everything: a missing
 * two-factor setup asks for it, another refusal shows the server's reason; only an eligible user
 * goes on to permissions, and the ingest test blocks only outside the updated quality settings.
 */
class GameBroadcastRequirementsMapperTest {

    /**
     * Only isUpdatedQualitySettingsExperience follows the argument; the other two flags are fixed.
     */
    private fun mapper(updatedQualitySettings: Boolean) = GameBroadcastRequirementsMapper(
        object : MobileBroadcastingExperiment {
            override fun isIrlRevampEnabled() = false
            override fun isIvsGameBroadcastingEnabled() = true
            override fun isUpdatedQualitySettingsExperience() = updatedQualitySettings
        }
    )

    /**
     * Baseline: key present, both permissions granted, category chosen, tips seen, and no quality
     * or config step pending; only the ingest test has not started.
     */
    private val allSet = GameBroadcastMergedRequirementSources(
        streamKeyResponse = StreamKeyResponse.StreamKey("live_key"),
        requiredPermissions = GameBroadcastRequiredPermissions(microphoneGranted = true, overlayGranted = true),
        categorySelected = true,
        streamTipsSeen = true,
        ingestTestState = IngestTestState.IngestTestNotStarted,
        showQualitySettings = false,
        broadcastConfigRequired = false,
    )

    @Test
    fun eligibilityDecidesFirstAndTheIngestTestBlocksOnlyOutsideTheUpdatedSettings() {
        // Microphone denied, overlay granted; the first two cases use it to show that a key error
        // wins over a missing permission.
        val noPermissions = allSet.copy(requiredPermissions = GameBroadcastRequiredPermissions(false, true))
        val mapper = mapper(updatedQualitySettings = false)

        // TwoFactorDisabled gets its own requirement even though a permission is also missing.
        assertEquals(
            GameBroadcastRequirement.TwoFactorAuthRequired,
            mapper.mapToGameBroadcastRequirement(
                noPermissions.copy(streamKeyResponse = StreamKeyResponse.StreamKeyError(StreamKeyErrorType.TwoFactorDisabled))
            )
        )
        // The generic error carries a code, a message and links; the expected model holds only the
        // message and the links.
        assertEquals(
            GameBroadcastRequirement.IneligibleToStream(GameBroadcastStreamIneligibilityModel("Banned", listOf("https://help"))),
            mapper.mapToGameBroadcastRequirement(
                noPermissions.copy(
                    streamKeyResponse = StreamKeyResponse.StreamKeyError(
                        StreamKeyErrorType.Generic("channel_banned", "Banned", listOf("https://help"))
                    )
                )
            )
        )
        // With a valid key, the missing permissions come back as an equal permissions value.
        assertEquals(
            GameBroadcastRequirement.MissingRequiredPermissions(GameBroadcastRequiredPermissions(false, true)),
            mapper.mapToGameBroadcastRequirement(noPermissions)
        )

        // With the updated settings off, an ingest test that has not started still blocks the
        // stream.
        assertEquals(GameBroadcastRequirement.IngestTestNotComplete, mapper.mapToGameBroadcastRequirement(allSet))
        // The same sources with the updated settings on are eligible with no test result.
        assertEquals(
            GameBroadcastRequirement.EligibleToStream(null),
            mapper(updatedQualitySettings = true).mapToGameBroadcastRequirement(allSet)
        )
        // A finished test result, with a recommended quality source and one server.
        val result = IngestTestResult(StreamQualitySource.RECOMMENDED, IngestServerModel(1, "Frankfurt", 0, "rtmp://fra/{stream_key}"), 3500)
        // Once a server is selected, the result is passed into EligibleToStream unchanged.
        assertEquals(
            GameBroadcastRequirement.EligibleToStream(result),
            mapper.mapToGameBroadcastRequirement(allSet.copy(ingestTestState = IngestTestState.IngestTestServerSelected(result)))
        )
    }
}
