/*
 * Wraps the experiment and settings lookups that gate private callouts. Each allow method reports
 * whether the user is in the on group of one binary experiment. shouldPreventCallout combines a
 * user setting with the activity's screen orientation.
 */
package tv.twitch.android.shared.callouts

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.preferences.AppSettingsManager

class PrivateCalloutsExperiment @Inject constructor(
    private val activity: FragmentActivity,
    private val experimentHelper: ExperimentHelper,
    private val experience: Experience,
    private val appSettingsManager: AppSettingsManager
) {
    fun allowPrivateCallouts() = experimentHelper
        .isInOnGroupForBinaryExperiment(Experiment.PRIVATE_CALLOUTS)

    fun allowPrivateCalloutsFromDART() = experimentHelper
        .isInOnGroupForBinaryExperiment(Experiment.PRIVATE_CALLOUTS_DART)

    fun allowCommunityMomentsPrivateCallouts() = experimentHelper
        .isInOnGroupForBinaryExperiment(Experiment.COMMUNITY_MOMENTS)

    // Prevent callouts when Do Not Disturb mode is enabled and in landscape
    fun shouldPreventCallout(): Boolean {
        // The settings check runs first, so the orientation lookup is skipped whenever Do Not
        // Disturb is off.
        return appSettingsManager.doNotDisturbEnabled && experience.isLandscapeMode(activity)
    }
}
