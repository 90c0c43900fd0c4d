package tv.twitch.android.provider.experiments

import io.reactivex.Observable

/**
 * Single query point for experiment buckets, feature flags and raw mini-experiment models.
 */
interface ExperimentHelper {
    fun refreshIfNeeded(refreshType: Int)

    fun refreshExperiments(refreshType: Int)

    /**
     * Update the enabled buckets in this helper.
     * @return The set of remote configurables that was just updated.
     */
    fun updateEnabledGroupsForActiveExperiments(): Set<RemoteConfigurable>

    fun getUpdatedRemoteConfigurablesObservable(): Observable<Set<RemoteConfigurable>>

    fun getGroupForExperiment(experiment: Experiment): String

    /**
     * Returns true if the user is in the 'active' bucket of [experiment]. If you need to know if the user is in
     * a specific bucket, use [isInGroupForMultiVariantExperiment] instead.
     */
    fun isInOnGroupForBinaryExperiment(experiment: Experiment): Boolean

    /**
     * Returns true if the channel is in the 'active' bucket of [experiment].
     */
    fun isInOnGroupForBinaryChannelExperiment(experiment: ChannelExperiment, channelId: String): Boolean

    /**
     * Returns true if the user is in the [group] bucket of [experiment].
     */
    fun isInGroupForMultiVariantExperiment(experiment: Experiment, group: String): Boolean

    fun isInRestrictedLocaleForExperiment(experiment: Experiment): Boolean

    /**
     * Returns [true] if [featureFlag] is 'enabled'
     */
    fun isFeatureFlagEnabled(featureFlag: RemoteConfigurable): Boolean

    /**
     * Nullable here, while getTreatmentForExperimentId always yields a non-null String.
     */
    fun getModelForExperimentId(id: String): MiniExperimentModel?

    fun getTreatmentForExperimentId(id: String): String
}
