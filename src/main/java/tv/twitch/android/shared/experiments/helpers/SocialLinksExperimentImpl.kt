/*
 * Answers whether the social links editor is enabled by checking if the user is in the on group of
 * its binary experiment.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.helpers.SocialLinksExperiment
import tv.twitch.android.shared.experiments.ExperimentHelperImpl

class SocialLinksExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelperImpl
) : SocialLinksExperiment {

    /**
     * Nothing is cached, so each call queries the helper again.
     */
    override fun isSocialLinksEditorEnabled(): Boolean {
        return experimentHelper.isInOnGroupForBinaryExperiment(Experiment.SOCIAL_LINKS_EDITOR)
    }
}
