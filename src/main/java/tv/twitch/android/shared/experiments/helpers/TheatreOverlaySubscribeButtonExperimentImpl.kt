/*
 * Maps the theatre overlay subscribe button experiment's group string from the helper to a
 * variant, and reports the experiment as enabled for any variant except DISABLED. The enabled
 * check goes through the variant lookup, so the two always match, and each call reads the group
 * again.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.helpers.TheatreOverlaySubscribeButtonExperiment
import tv.twitch.android.provider.experiments.helpers.TheatreOverlaySubscribeButtonExperimentVariants

class TheatreOverlaySubscribeButtonExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper
) : TheatreOverlaySubscribeButtonExperiment {
    override fun isExperimentEnabled(): Boolean =
        when (getCurrentExperimentVariant()) {
            // A null variant is treated the same as DISABLED, so only a recognised, non-disabled
            // variant turns the button experiment on.
            null, TheatreOverlaySubscribeButtonExperimentVariants.DISABLED -> false
            else -> true
        }

    /**
     * The result is nullable, so callers must handle null separately from DISABLED when they pick
     * a layout per variant.
     */
    override fun getCurrentExperimentVariant(): TheatreOverlaySubscribeButtonExperimentVariants? =
        TheatreOverlaySubscribeButtonExperimentVariants.fromStr(experimentHelper.getGroupForExperiment(Experiment.THEATRE_OVERLAY_SUBSCRIBE_BUTTON))
}
