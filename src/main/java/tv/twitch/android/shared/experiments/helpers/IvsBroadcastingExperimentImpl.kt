/*
 * Turns IVS broadcasting experiment groups and the device's Android version into feature flags,
 * tuning values and experiment records for broadcasts. Game broadcasting gates most of the other
 * flags. It is always on for Android 7.0 (API 24) or newer, while older devices need the
 * old-versions experiment. The ingest tester group drives three members.
 * getBroadcastExperimentsData gathers id, treatment, version and type for a chosen set of
 * experiments and drops any the helper has no model for.
 */
package tv.twitch.android.shared.experiments.helpers

import android.os.Build
import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.helpers.BroadcastExperimentData
import tv.twitch.android.provider.experiments.helpers.BroadcastType
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment
import tv.twitch.android.shared.experiments.ExperimentHelperImpl

class IvsBroadcastingExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelperImpl
) : IvsBroadcastingExperiment {

    override fun isIvsGameBroadcastingEnabled(): Boolean =
        if (isBelowAndroid24) {
            // Only pre-N devices consult this experiment; on API 24 and up the result is true
            // whatever the group.
            experimentHelper.isInOnGroupForBinaryExperiment(Experiment.IVS_BROADCAST_OLD_VERSIONS)
        } else {
            true
        }

    override fun isIvsIrlBroadcastingEnabled(): Boolean =
        experimentHelper.isInOnGroupForBinaryExperiment(Experiment.IRL_BROADCAST_MIGRATION)

    /**
     * Needs the IRL migration as well as the revamp group, so a user in the revamp group without
     * the migration still gets false.
     */
    val isIrlRevampEnabled: Boolean
        get() = isIvsIrlBroadcastingEnabled() &&
            experimentHelper.isInOnGroupForBinaryExperiment(Experiment.IRL_REVAMP)

    /**
     * Any ingest tester group other than control turns the tester on, but only while game
     * broadcasting is enabled.
     */
    override fun isIngestTesterEnabled(): Boolean =
        isIvsGameBroadcastingEnabled() &&
            !experimentHelper.isInGroupForMultiVariantExperiment(
                Experiment.IVS_INGEST_TESTER,
                "control"
            )

    /**
     * Raw and non-raw groups share a factor: active_25 and active_raw_25 both give 0.75, both 50
     * groups give 0.5, and control or any other group gives 1.0.
     */
    override fun getIngestTestResultFactor(): Float =
        when (experimentHelper.getGroupForExperiment(Experiment.IVS_INGEST_TESTER)) {
            "active_raw_50",
            "active_50" -> 0.5f
            "active_raw_25",
            "active_25" -> 0.75f
            else -> 1.0f
        }

    /**
     * Only the non-raw active_25 and active_50 groups convert the bitrate. The raw groups share
     * their factor above but leave this false.
     */
    override val shouldConvertIngestBitrateToRecommended: Boolean
        get() = isIvsGameBroadcastingEnabled() && (
            experimentHelper.isInGroupForMultiVariantExperiment(
                Experiment.IVS_INGEST_TESTER,
                "active_25"
            ) ||
                experimentHelper.isInGroupForMultiVariantExperiment(
                    Experiment.IVS_INGEST_TESTER,
                    "active_50"
                )
            )

    /**
     * Scenes need API 24 or higher even when the old-versions experiment turns on game
     * broadcasting for an older device.
     */
    override fun isGameBroadcastScenesEnabled(): Boolean =
        isBelowAndroid24.not() && isIvsGameBroadcastingEnabled()

    /**
     * System audio capture needs API 29 (Q) or newer in addition to game broadcasting.
     */
    override fun isSystemAudioCaptureEnabled(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isIvsGameBroadcastingEnabled()

    override fun getMicrophoneGain(): Float? =
        experimentHelper.getIvsBroadcastingMicrophoneGain()

    override fun isDynamicResolutionEnabled(): Boolean =
        isIvsGameBroadcastingEnabled() &&
            experimentHelper.isInOnGroupForBinaryExperiment(Experiment.MGST_CAST_TO_NATIVE_RESOLUTION)

    /**
     * A game broadcast on a pre-N device yields streamlined pipeline, ABR aggressiveness and RTMP
     * stack, in that order. Every other case sends only the last two.
     */
    override fun getBroadcastExperimentsData(type: BroadcastType): List<BroadcastExperimentData> {
        val experimentsToSend = mutableListOf<Experiment>()

        if (type == BroadcastType.GAME_BROADCAST) {
            // Facilitate streamlined pipeline just for game broadcast
            if (isBelowAndroid24) {
                experimentsToSend.add(Experiment.STREAMLINED_PIPELINE_OLD_VERSIONS)
            }
        }
        experimentsToSend.add(Experiment.IVS_BROADCAST_ABR_AGGRESSIVENESS)
        experimentsToSend.add(Experiment.IVS_BROADCAST_RTMP_STACK)

        // Experiments the helper has no model for are dropped, so the result can be shorter than
        // the list built above.
        return experimentsToSend.mapNotNull { experiment ->
            getBroadcastExperimentDataForId(experiment.id)
        }
    }

    /**
     * VERSION_CODES.N is API 24, the version the name refers to.
     */
    private val isBelowAndroid24: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.N

    /**
     * Returns null when the helper has no model for the id; the treatment is looked up separately
     * by the same id.
     */
    private fun getBroadcastExperimentDataForId(experimentId: String): BroadcastExperimentData? =
        experimentHelper.getModelForExperimentId(experimentId)?.let {
            BroadcastExperimentData(
                it.id,
                experimentHelper.getTreatmentForExperimentId(experimentId),
                it.version,
                it.experimentType().value
            )
        }
}
