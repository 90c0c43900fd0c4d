/*
 * Reads the user's group in the postal code experiment to decide whether postal code capture runs
 * and whether its lenient variant applies.
 */
package tv.twitch.android.shared.billing.postalcodecapture

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

class CollectPostalCodeExperiment @Inject constructor(
    private val experimentHelper: ExperimentHelper
) {
    /**
     * Either group turns the feature on; the lenient group is also checked on its own by
     * isLenientVariant.
     */
    private val featureEnabledGroups = listOf(
        "strict_variant_11.6",
        "lenient_variant_11.6"
    )

    fun isFeatureEnabled() =
        experimentHelper.getGroupForExperiment(Experiment.COLLECT_POSTAL_CODE) in featureEnabledGroups

    fun isLenientVariant() = experimentHelper.isInGroupForMultiVariantExperiment(
        Experiment.COLLECT_POSTAL_CODE,
        "lenient_variant_11.6"
    )
}
