/*
 * Chooses between two ad event parsers from one binary experiment: the MAF parser in the on group,
 * the client parser otherwise. For the same group state, exactly one of the two methods returns
 * true.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.helpers.ParseAdPlayerEventExperiment

class ParseAdPlayerEventExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper
) : ParseAdPlayerEventExperiment {
    override fun shouldParseClientAdEvent(): Boolean = !shouldParseMAFAdEvent()

    override fun shouldParseMAFAdEvent(): Boolean = experimentHelper.isInOnGroupForBinaryExperiment(Experiment.PARSE_MAF_EVENT)
}
