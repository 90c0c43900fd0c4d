/*
 * Maps the group string that the experiment helper reports for the subs CTA experiment to an enum
 * once, at construction. Any value other than the three variant strings becomes CONTROL, so
 * isInAnyVariant is only true for those strings.
 */
package tv.twitch.android.shared.subscriptions.experiments

import javax.inject.Inject

import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

class SubsCtaExperiment @Inject constructor(private val experimentHelper: ExperimentHelper) {

    enum class SubsCtaGroup {
        CONTROL,
        VARIANT1,
        VARIANT2,
        VARIANT3,
    }

    val subsCtaGroup: SubsCtaGroup = when (experimentHelper.getGroupForExperiment(Experiment.SUBS_CTA)) {
        "variant1" -> SubsCtaGroup.VARIANT1
        "variant2" -> SubsCtaGroup.VARIANT2
        "variant3" -> SubsCtaGroup.VARIANT3
        else -> SubsCtaGroup.CONTROL
    }

    val isInAnyVariant = subsCtaGroup != SubsCtaGroup.CONTROL
}
