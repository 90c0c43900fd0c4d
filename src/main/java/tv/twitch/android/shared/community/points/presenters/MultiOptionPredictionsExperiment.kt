/*
 * Gates multi-option prediction events behind a binary experiment and decides which prediction
 * events are shown.
 */
package tv.twitch.android.shared.community.points.presenters

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent

/**
 * Handles the multi-option predictions feature flag.
 * It also filters the prediction events shown to the user.
 */
class MultiOptionPredictionsExperiment @Inject constructor(
    experimentHelper: ExperimentHelper
) {
    /**
     * Evaluated once when the instance is built, so each instance keeps the group it saw at
     * construction.
     */
    private val isMultiOptionPredictionsEnabled =
        experimentHelper.isInOnGroupForBinaryExperiment(Experiment.MULTI_OPTION_PREDICTIONS)

    fun allowMultiOptionPredictions(predictionEvent: PredictionEvent) =
        isMultiOptionPredictionsEnabled && predictionEvent.isMultiOptionPredictions

    /**
     * Events with a single option always pass. Multi-option events pass only when the flag is on.
     */
    fun shouldDisplayPredictionEvent(event: PredictionEvent) = !event.isMultiOptionPredictions ||
            allowMultiOptionPredictions(event)
}
