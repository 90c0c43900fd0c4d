/*
 * Turns experiment state into on/off flags for stream preloading and for home and discover tab
 * loading, and each flag is read fresh on every access. Theater preloading follows the TTV
 * holdout. Deeplink preloading picks between a locale-limited experiment and a global one.
 */
package tv.twitch.android.shared.stream.preloader

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

class StreamPreloaderExperimentProvider @Inject constructor(
    private val experimentHelper: ExperimentHelper,
    private val ttvHoldoutConfig: TtvHoldoutConfig,
) {

    val shouldPreloadOnTheater: Boolean
        // The holdout group is held out: preloading is enabled for everyone else
        get() {
            return !ttvHoldoutConfig.isInTtvHoldoutGroup()
        }

    val includeAdPropertiesOnHomeTab: Boolean
        get() {
            return experimentHelper.isInOnGroupForBinaryExperiment(Experiment.LOAD_AD_PROPERTIES_ON_HOME_TAB)
        }

    val includeAccessTokenOnHomeTab: Boolean
        get() {
            return experimentHelper.isInOnGroupForBinaryExperiment(Experiment.LOAD_ACCESS_TOKEN_ON_HOME_TAB)
        }

    val useUpdatedDiscoverTabQuery: Boolean
        get() {
            return experimentHelper.isInOnGroupForBinaryExperiment(Experiment.USE_UPDATED_DISCOVER_TAB_QUERY)
        }

    val shouldPreloadOnDeeplink: Boolean
        get() {
            // If the user is in the restricted locale of the limited experiment, that experiment
            // decides; otherwise the global one does, so each read consults exactly one of the
            // two.
            val selectedExperiment = selectExperimentBasedOnLocale(
                Experiment.STREAM_PRELOADER_FOR_DEEPLINK_TO_LIVE_THEATER,
                Experiment.STREAM_PRELOADER_FOR_DEEPLINK_TO_LIVE_THEATER_GLOBAL
            )
            return experimentHelper.isInOnGroupForBinaryExperiment(selectedExperiment)
        }

    private fun selectExperimentBasedOnLocale(
        limitedLocaleExperiment: Experiment,
        globalExperiment: Experiment
    ): Experiment {
        return if (experimentHelper.isInRestrictedLocaleForExperiment(limitedLocaleExperiment)) {
            limitedLocaleExperiment
        } else {
            globalExperiment
        }
    }
}
