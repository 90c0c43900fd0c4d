package tv.twitch.android.shared.ads

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

class MultiformatAdsExperiment @Inject constructor(
    private val experimentHelper: ExperimentHelper
) {

    /**
     * The "disable_live_and_vod" group also disables live prerolls, so the live check accepts both
     * groups.
     */
    fun shouldDisableClientSideLivePreroll() = experimentHelper.getGroupForExperiment(
        Experiment.AUTOMATIC_PREROLLS_DISABLED
    ) == "disable_live" ||
        experimentHelper.getGroupForExperiment(
            Experiment.AUTOMATIC_PREROLLS_DISABLED
        ) == "disable_live_and_vod"

    fun shouldDisableClientSideVodPreroll() = experimentHelper.getGroupForExperiment(
        Experiment.AUTOMATIC_PREROLLS_DISABLED
    ) == "disable_live_and_vod"
}
