/*
 * Decides whether the clip player and its Following and Discover entry points are shown. When the
 * clipfinity experiment is locale restricted, the player follows its multi-variant group.
 * Otherwise it follows the binary CLIPFINITY_V2 flag. An entry point needs both its name in the
 * helper's entry point list and the entry points variant.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.helpers.ClipfinityExperiment
import tv.twitch.android.provider.experiments.helpers.ClipfinityExperimentVariants
import tv.twitch.android.shared.experiments.ExperimentHelperImpl
import tv.twitch.android.util.containsIgnoreCase

class ClipfinityExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelperImpl
) : ClipfinityExperiment {
    override fun isClipfinityPlayerEnabled(): Boolean {
            // Comparing with true makes a null result from the cache behave like false, so the V2
            // flag decides.
            return if (experimentHelper.getLocaleRestrictedExperimentCache().isLocaleRestricted(Experiment.CLIPFINITY) == true) {
                // Any group other than control counts as enabled.
                !experimentHelper.isInGroupForMultiVariantExperiment(
                    Experiment.CLIPFINITY,
                    CONTROL_GROUP
                )
            } else {
                isClipfinityV2Enabled
            }
        }

    override fun isFollowingEntryPointEnabled(): Boolean {
            // The match ignores case, so a listed name such as following also matches.
            return experimentHelper.getClipfinitityEntryPoints().containsIgnoreCase(
                FOLLOWING_ENTRY_POINT
            ) && experimentHelper.isInGroupForMultiVariantExperiment(
                Experiment.CLIPFINITY,
                ClipfinityExperimentVariants.ActiveWithEntryPoints.value
            )
        }

    override fun isDiscoverEntryPointEnabled(): Boolean {
            return experimentHelper.getClipfinitityEntryPoints().containsIgnoreCase(
                DISCOVER_ENTRY_POINT
            ) && experimentHelper.isInGroupForMultiVariantExperiment(
                Experiment.CLIPFINITY,
                ClipfinityExperimentVariants.ActiveWithEntryPoints.value
            )
        }

    private val isClipfinityV2Enabled: Boolean
        get() = experimentHelper.isInOnGroupForBinaryExperiment(Experiment.CLIPFINITY_V2)

    companion object {
        private const val CONTROL_GROUP = "control"
        private const val FOLLOWING_ENTRY_POINT = "Following"
        private const val DISCOVER_ENTRY_POINT = "Discover"
    }
}
