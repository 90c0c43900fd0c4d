/*
 * Reports whether the user is in the on group of the multiplayer ads binary experiment, without
 * the debug flag check.
 */
package tv.twitch.android.feature.mads

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

class MultiplayerAdExperiment @Inject constructor(
  private val experimentHelper: ExperimentHelper,
) {

  fun isEnabled(): Boolean {
    return experimentHelper.isInOnGroupForBinaryExperiment(Experiment.MULTIPLAYER_ADS)
  }
}
