package tv.twitch.android.shared.subscriptions.experiments

import javax.inject.Inject

import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

/**
 * Group is resolved once at construction, so a later change to the experiment assignment is not
 * seen by this instance.
 */
class MultiMonthSubsExperiment @Inject constructor(
    private val experimentHelper: ExperimentHelper
) {
    enum class MultiMonthSubsGroup(val value: String) {
        /*
        Multi months subs disabled
         */
        CONTROL("control"),

        /*
        Multi months subs enabled as part of the subscription page
         */
        ENABLED_SUB_PAGE("enabled_sub_page_13.1"),

        /*
        Multi months subs enabled via a bottom sheet
         */
        ENABLED_BOTTOM_SHEET("enabled_bottom_sheet_13.1"),
    }

    /**
     * Null when the assigned group string matches none of the values below, including when no
     * group is assigned.
     */
    val multiMonthSubsGroup: MultiMonthSubsGroup? = MultiMonthSubsGroup.values().find {
        it.value == experimentHelper.getGroupForExperiment(Experiment.MULTI_MONTH_SUBS)
    }

    /**
     * Any assignment that is null or CONTROL counts as disabled.
     */
    fun isMultiMonthSubsEnabled(): Boolean = when (multiMonthSubsGroup) {
        null -> false
        MultiMonthSubsGroup.CONTROL -> false
        MultiMonthSubsGroup.ENABLED_SUB_PAGE -> true
        MultiMonthSubsGroup.ENABLED_BOTTOM_SHEET -> true
    }
}
