package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.models.tags.TagSubOnlyLiveEligibilityProvider
import tv.twitch.android.shared.experiments.ExperimentHelperImpl

/**
 * A tag marks a sub-only live stream when the savant settings list its id.
 */
class SubOnlyLiveExperiment @Inject constructor(
    private val experimentHelper: ExperimentHelperImpl
) : TagSubOnlyLiveEligibilityProvider {

    override fun isSubOnlyLiveTag(tagId: String): Boolean =
        experimentHelper.getSubOnlyLiveTagIdList().contains(tagId)
}
