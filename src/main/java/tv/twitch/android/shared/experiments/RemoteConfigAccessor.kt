package tv.twitch.android.shared.experiments

import javax.inject.Inject

import tv.twitch.android.provider.experiments.FeatureFlag

class RemoteConfigAccessor @Inject internal constructor(
    private val config: FirebaseRemoteConfigWrapper,
    private val experimentStore: ExperimentStore,
    private val tracker: MiniExperimentTracker,
    private val experimentCache: ExperimentCache
) {

    fun getCurrentBucket(featureFlag: FeatureFlag): String {
        // Unlike isFeatureFlagEnabled, this ignores shouldSkipRemoteValues, so it can return the
        // remote value while flags report their defaults.
        return experimentStore.getOverrideValueForExperiment(featureFlag) ?: config.getValueAsString(featureFlag.id)
    }

    fun getRemoteBucket(featureFlag: FeatureFlag): String {
        // Ignores overrides and returns only the remote config value.
        return config.getValueAsString(featureFlag.id)
    }

    /**
     * Determine if a flag should be enabled.
     */
    fun isFeatureFlagEnabled(flag: FeatureFlag): Boolean {
        // Override value takes priority
        val overrideValue = experimentStore.getOverrideValueForFeatureFlag(flag)
        if (overrideValue != null) {
            return overrideValue
        }

        // Then check if we are skipping remote values
        if (experimentStore.shouldSkipRemoteValues()) {
            return flag.default
        }

        // Otherwise, we safely take the server value
        val isFeatureFlagEnabled = config.getValueAsBoolean(flag.id)
        // The source is read even when the value turns out null, but it is used only for tracking.
        val source = config.getSource(flag.id)

        if (isFeatureFlagEnabled == null) {
            // A missing or non-boolean remote value returns the default without tracking.
            return flag.default
        }

        // Track the server value only in the case that the value came from the remote source (2).
        if (source == 2) {
            val experimentModel = experimentCache.getMiniExperimentModel(flag.id)
            // The flag id is used as both uuid and name. experimentType is null when no model is
            // cached, so the type is left out of the event.
            tracker.experimentBranch(
                experimentUuid = flag.id,
                experimentName = flag.id,
                treatment = FeatureFlag.getBucketName(isFeatureFlagEnabled),
                experimentSource = ExperimentSource.FIREBASE.trackingString,
                featureFlag = true,
                experimentType = experimentModel?.experimentType()
            )
        }
        return isFeatureFlagEnabled
    }
}
