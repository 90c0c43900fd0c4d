/*
 * Builds the experiment_branch analytics event from the experiment's id, name, group, source,
 * version and flag status, then sends it. Channel experiments that carry a channel param are sent
 * with the channel ID. Every other call asks the cache whether this experiment, user ID and
 * treatment was already logged. It records the treatment and sends the event if not, and returns
 * without tracking otherwise.
 */
package tv.twitch.android.shared.experiments

import javax.inject.Inject

import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.provider.experiments.ExperimentType
import tv.twitch.android.provider.experiments.MiniExperimentParam
import tv.twitch.android.shared.analytics.AnalyticsTracker

class MiniExperimentTracker @Inject internal constructor(
    private val cache: ExperimentCache,
    private val accountManager: TwitchAccountManager,
    private val analyticsTracker: AnalyticsTracker
) {

    /**
     * Logs a tracking event to our backend, signifying that the device should be in the specified experiment.
     */
    fun experimentBranch(
        experimentUuid: String,
        experimentName: String,
        treatment: String,
        experimentSource: String,
        featureFlag: Boolean,
        experimentVersion: Int = 0,
        experimentType: ExperimentType? = null,
        experimentParam: MiniExperimentParam? = null

    ) {
        val args = mutableMapOf<String, Any?>()
        args["experiment_id"] = experimentUuid
        args["experiment_name"] = experimentName
        args["experiment_group"] = treatment
        args["experiment_source"] = experimentSource
        args["experiment_version"] = experimentVersion
        args["feature_flag"] = featureFlag

        experimentType?.let {
            args["experiment_type"] = it.value
        }

        // This branch never consults the cache, so the same channel experiment is tracked on every
        // call.
        if (experimentType == ExperimentType.CHANNEL_ID && experimentParam is MiniExperimentParam.ChannelId) {
            args["channel_id"] = experimentParam.param
        } else if (!cache.hasLoggedWithTreatment(experimentUuid, accountManager.getUserId(), treatment)) {
            // Recording before sending means a later identical call returns early without
            // tracking.
            cache.updateLatestTreatmentLogged(experimentUuid, accountManager.getUserId(), treatment)
        } else {
            return
        }

        analyticsTracker.trackEvent(
            "experiment_branch", args
        )
    }
}
