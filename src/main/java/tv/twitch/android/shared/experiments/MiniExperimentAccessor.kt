package tv.twitch.android.shared.experiments

import javax.inject.Inject

import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentType
import tv.twitch.android.provider.experiments.IExperiment
import tv.twitch.android.provider.experiments.MiniExperimentParam
import tv.twitch.android.util.LoggerUtil

class MiniExperimentAccessor @Inject internal constructor(
    private val config: FirebaseRemoteConfigWrapper,
    private val experimentCache: ExperimentCache,
    private val experimentStore: ExperimentStore,
    private val experimentBucketer: MiniExperimentBucketer,
    private val tracker: MiniExperimentTracker,
    private val logger: LoggerUtil,
    private val localeRestrictedExperimentCache: LocaleRestrictedExperimentCache
) {
    companion object {
        const val DEFAULT_TREATMENT = "control"
        const val REALITY_TREATMENT = "reality!! "
    }

    /**
     * @param skipLogExposure should only be set true if the experiment
     * has already been exposed its corresponding [MiniExperimentParam]
     */
    fun getTreatmentForExperiment(
        experiment: IExperiment,
        experimentParam: MiniExperimentParam,
        skipLogExposure: Boolean = false
    ): String {
        val experimentId = experiment.id
        // An empty id cannot be looked up or hashed, so control is returned without caching or
        // logging.
        if (experimentId.isEmpty()) {
            return DEFAULT_TREATMENT
        }

        // Check if the experiment has been overridden locally, return it
        val overrideValue = experimentStore.getOverrideValueForExperimentUuid(experimentId)
        // An override equal to REALITY_TREATMENT means "no override" and falls through to normal
        // resolution.
        if (!overrideValue.isNullOrEmpty() && overrideValue != REALITY_TREATMENT) {
            return overrideValue
        }

        // Use the default group when remote values are skipped
        if (experimentStore.shouldSkipRemoteValues()) {
            // Skipping remote values also skips locale, remote config, cache and hashing, so
            // nothing is logged here.
            return experiment.defaultGroup
        }

        // Check if the experiment is for other locales
        if (localeRestrictedExperimentCache.shouldIgnoreExperimentBecauseNotInTargetLocale(experiment)) {
            // This returns control, not the experiment's default group.
            return DEFAULT_TREATMENT
        }

        // Check if the experiment is defined by remote config
        val treatmentFromRemoteConfig = config.getValueAsString(experiment.experimentName)
        // A remote value counts only if it names one of the experiment's groups. Anything else,
        // such as an unset key, falls through to the cache and hashing.
        if (experiment.getAllGroups().contains(treatmentFromRemoteConfig)) {
            return treatmentFromRemoteConfig
        }

        // Check if we have cached treatment locally
        // Ignore local treatment if we are checking in a non-device-id experiment
        // That way, we are not affecting our device-id experiment with non-device-id experiment
        val fromCache = if (experiment is Experiment) {
            experimentCache.getEnabledBucketForExperiment(experiment)
        } else {
            null
        }
        // A cached bucket is logged again on each call unless skipped. The tracker decides whether
        // the event is actually sent.
        if (!fromCache.isNullOrEmpty()) {
            if (!skipLogExposure) {
                maybeLogExperiment(experiment, fromCache, experimentParam)
            }
            return fromCache
        }

        // Lets use a hashed value to select a default treatment
        val (treatment, success) = selectTreatmentForExperimentUuid(
            experimentUuid = experimentId,
            experimentParam = experimentParam
        )

        // Log the experiment exposure / branch
        if (success) {
            if (experiment is Experiment) {
                experimentCache.updateExperimentBucket(experiment, treatment)
            }
            if (!skipLogExposure) {
                maybeLogExperiment(experiment, treatment, experimentParam)
            }
        }

        return treatment
    }

    /**
     * Returns the treatment without logging the exposure
     */
    fun getEnabledBucket(experiment: Experiment, experimentParam: MiniExperimentParam): String {
        return getTreatmentForExperiment(experiment, experimentParam, skipLogExposure = true)
    }

    private fun maybeLogExperiment(experiment: IExperiment, treatment: String, param: MiniExperimentParam) {
        val model = experimentCache.getMiniExperimentModel(experiment.id)
        // Nothing is logged when the model is missing or has no name.
        model?.name?.let { experimentName ->
            if (model.experimentType() == ExperimentType.USER_ID && param !is MiniExperimentParam.UserId.LoggedIn) {
                return // Only log user-ID experiments on log-in, log all others
            }

            tracker.experimentBranch(
                experimentUuid = experiment.id,
                experimentName = experimentName,
                treatment = treatment,
                experimentSource = ExperimentSource.MINI_EXPERIMENT.trackingString,
                featureFlag = false,
                experimentVersion = model.version,
                experimentType = model.experimentType(),
                experimentParam = param
            )
        }
    }

    /**
     * Runs the bucketing algorithm using the given experiment param.
     *
     * NOTE: Try not to use this method unless you have a good reason to.
     * Use [getTreatmentForExperiment] if possible.
     */
    fun selectTreatmentForExperimentUuid(experimentUuid: String, experimentParam: MiniExperimentParam): TreatmentAndSuccess {
        // Make sure that we have an experiment with the specified uuid.
        if (!experimentCache.containsExperiment(experimentUuid)) {
            // success = false tells callers not to cache or log this fallback.
            logger.w("Experiment not found for experimentUUID $experimentUuid")
            return TreatmentAndSuccess(
                treatment = DEFAULT_TREATMENT,
                success = false
            )
        }
        val model = experimentCache.getMiniExperimentModel(experimentUuid)

        // Bucket using the groups of this experiment.
        return if (model != null && model.groups.isNotEmpty()) {
            experimentBucketer.getTreatmentGroup(model, DEFAULT_TREATMENT, experimentParam)
        } else {
            logger.wtf("No default treatment for experimentUUID $experimentUuid")
            TreatmentAndSuccess(
                treatment = DEFAULT_TREATMENT,
                success = false
            )
        }
    }

    fun getModelForExperimentUuid(experimentUuid: String) = experimentCache.getMiniExperimentModel(experimentUuid)

}
