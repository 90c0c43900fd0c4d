package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.helpers.PersonalizedBrowseExperiment
import tv.twitch.android.shared.experiments.ExperimentHelperImpl

/**
 * The personalized ("relevance") browse sort. No experiment for it is defined in this build's
 * experiment list, so no device is in its active group. The categories whose sort options are
 * restricted come from the savant settings.
 */
class PersonalizedBrowseExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelperImpl
) : PersonalizedBrowseExperiment {

    override val isInActiveGroup: Boolean
        get() = false

    override val browseCategoryRestrictedSortOptions: List<String>
        get() = experimentHelper.getBrowseCategoryRestrictedSortOptions()
}
