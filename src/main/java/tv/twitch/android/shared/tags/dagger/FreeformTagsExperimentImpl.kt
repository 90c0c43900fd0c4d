/*
 * Answers freeform tag feature checks from binary experiment groups. Search support needs the user
 * in the on group of both FREEFORM_TAGS and FREEFORM_TAGS_SEARCH. Fake tags are injected only when
 * the debug preference is on and the user is also in the FREEFORM_TAGS on group.
 */
package tv.twitch.android.shared.tags.dagger

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment
import tv.twitch.android.shared.community.debug.CommunityDebugSharedPreferences

class FreeformTagsExperimentImpl @Inject constructor(
    private val communityDebugPreferences: CommunityDebugSharedPreferences,
    private val experimentHelper: ExperimentHelper,
) : FreeformTagsExperiment {
    override fun isFreeformTagsEnabled(): Boolean {
        return experimentHelper.isInOnGroupForBinaryExperiment(Experiment.FREEFORM_TAGS)
    }

    override fun isFreeformTagsInSearchEnabled(): Boolean {
        // && short-circuits, so the search experiment is queried only after the main one reports
        // the on group.
        return isFreeformTagsEnabled() &&
            experimentHelper.isInOnGroupForBinaryExperiment(Experiment.FREEFORM_TAGS_SEARCH)
    }

    override fun shouldInjectFakeFreeformTags(): Boolean {
        return communityDebugPreferences.isFakeFreeformTagsEnabled &&
            experimentHelper.isInOnGroupForBinaryExperiment(Experiment.FREEFORM_TAGS)
    }
}
