/*
 * Picks the player implementation from one of two binary experiments, chosen on each read by
 * whether the build is 64-bit.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.models.player.PlayerImplementation
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.helpers.PlayerSelectionExperiment

class PlayerSelectionExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper
) : PlayerSelectionExperiment {
    override val playerImplementation: PlayerImplementation get() {
        // A 64-bit build reads only the 64-bit experiment and a 32-bit build only the 32-bit one,
        // so one experiment's group never affects the other's devices.
        val experiment = if (BuildConfigUtil.is64Bit()) {
            Experiment.EXO2_ON_64BIT_DEVICE
        } else {
            Experiment.EXO2_ON_32BIT_DEVICE
        }
        // The on group yields Exo2; off or any other group falls back to Core.
        return if (experimentHelper.isInOnGroupForBinaryExperiment(experiment)) {
            PlayerImplementation.Exo2
        } else {
            PlayerImplementation.Core
        }
    }
}
