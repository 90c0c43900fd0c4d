package tv.twitch.android.shared.experiments

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.helpers.DisableAudioOnlyExperiment

/**
 * Audio-only mode is turned off for devices in the on group of DISABLE_AUDIO_ONLY.
 */
class DisableAudioOnlyExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper
) : DisableAudioOnlyExperiment {

    override val shouldDisableAudioOnly: Boolean
        get() = experimentHelper.isInOnGroupForBinaryExperiment(Experiment.DISABLE_AUDIO_ONLY)
}
