/*
 * Answers mobile broadcasting flags. It reads two binary experiments itself and hands the IVS game
 * and IRL revamp checks to the IVS broadcasting implementation. Those two flags therefore follow
 * that class's Android version gate and its need for the IRL migration.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment
import tv.twitch.android.shared.experiments.ExperimentHelperImpl

class MobileBroadcastingExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelperImpl,
    private val ivsBroadcastingExperiment: IvsBroadcastingExperimentImpl
) : MobileBroadcastingExperiment {

    /**
     * Has no override, so only callers holding this concrete class can read it.
     */
    val isGameBroadcastingEnabled: Boolean
        get() = experimentHelper.isInOnGroupForBinaryExperiment(Experiment.MOBILE_GAME_BROADCASTING)

    override fun isIvsGameBroadcastingEnabled(): Boolean =
        ivsBroadcastingExperiment.isIvsGameBroadcastingEnabled()

    override fun isIrlRevampEnabled(): Boolean =
        ivsBroadcastingExperiment.isIrlRevampEnabled

    override fun isUpdatedQualitySettingsExperience(): Boolean =
        experimentHelper.isInOnGroupForBinaryExperiment(Experiment.GAMES_BROADCAST_STREAM_SETTINGS)
}
