/*
 * Works out which treatment group the app is in for experiments and channel experiments, reads
 * feature flags and remote values, and announces which remote configurables changed. A group check
 * looks up the experiment's model by id, turns that model into a param through the param provider,
 * then asks the accessor for a treatment. When no model or treatment is found, it falls back to
 * "control" or the default group. Refreshes run the fetcher's work asynchronously and push each
 * updated set through one publish subject. Local overrides push the experiment they touch through
 * the same subject, so subscribers see fetched and local changes alike.
 */
package tv.twitch.android.shared.experiments

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.crashreporter.CrashReporter
import tv.twitch.android.provider.experiments.ChannelExperiment
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.FeatureFlag
import tv.twitch.android.provider.experiments.IExperiment
import tv.twitch.android.provider.experiments.MiniExperimentModel
import tv.twitch.android.provider.experiments.MiniExperimentParam
import tv.twitch.android.provider.experiments.RemoteConfigurable
import tv.twitch.android.provider.experiments.SavantValueProvider
import tv.twitch.android.util.Logger
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe

@Singleton
class ExperimentHelperImpl @Inject constructor(
    private val miniExperimentFetcher: MiniExperimentFetcher,
    private val remoteConfigFetcher: RemoteConfigFetcher,
    private val experimentStore: ExperimentStore,
    private val miniExperimentAccessor: MiniExperimentAccessor,
    private val remoteConfigAccessor: RemoteConfigAccessor,
    private val experimentParamProvider: MiniExperimentParamProvider
) : ExperimentHelper, SavantValueProvider {
    /**
     * The subject is hot: a subscriber only receives sets emitted after it subscribes, and nothing
     * is replayed.
     */
    private val updatedRemoteConfigurablesPublishSubject: PublishSubject<Set<RemoteConfigurable>> =
        PublishSubject.create()

    /**
     * A binary check is the multi-variant check run against the experiment's onGroup value.
     */
    override fun isInOnGroupForBinaryExperiment(experiment: Experiment): Boolean {
        return isInGroupForMultiVariantExperiment(experiment, experiment.onGroup)
    }

    /**
     * Returns false when no model exists for the experiment id, because without a model there is
     * no param to pick a treatment with.
     */
    override fun isInGroupForMultiVariantExperiment(experiment: Experiment, groupId: String): Boolean {
        getExperimentParam(experiment.id)?.let {
            return isInGroupForMultiVariantExperiment(experiment, groupId, it)
        }
        return false
    }

    /**
     * Falls back to "control" both when no model is known for the id and when the accessor yields
     * no treatment.
     */
    override fun getGroupForExperiment(experiment: Experiment): String {
        getExperimentParam(experiment.id)?.let {
            miniExperimentAccessor.getTreatmentForExperiment(experiment, it)?.let { treatment ->
                return treatment
            }
        }
        return "control"
    }

    /**
     * Takes a raw id that may belong to an Experiment, a ChannelExperiment or neither;
     * getTreatmentForExperiment decides which lookup applies.
     */
    override fun getTreatmentForExperimentId(id: String): String {
        getExperimentParam(id)?.let {
            getTreatmentForExperiment(id, it)?.let { treatment ->
                return treatment
            }
        }
        return "control"
    }

    /**
     * Skips the model lookup and builds the param straight from the channel id, so the treatment
     * is chosen per channel.
     */
    override fun isInOnGroupForBinaryChannelExperiment(experiment: ChannelExperiment, channelId: String): Boolean {
        return isInGroupForMultiVariantExperiment(experiment, experiment.onGroup, MiniExperimentParam.ChannelId(channelId))
    }

    private fun isInGroupForMultiVariantExperiment(
        experiment: IExperiment,
        groupId: String,
        param: MiniExperimentParam
    ): Boolean {
        // Trimmed so stray whitespace does not break the equality check at the end; for example, a
        // treatment of "on " still matches the group "on".
        val treatment = miniExperimentAccessor.getTreatmentForExperiment(experiment, param).trim()
        // Multi-variant experiments record the treatment under "exp_" plus the display name as
        // crash-report context. Single-variant ones record tracking flags under the tracking key,
        // and only when updateAndGetTrackingFlags returns non-null.
        if (experiment.variantGroups.size > 1) {
            CrashReporter.setString("exp_" + experiment.displayName, treatment)
        } else {
            experiment.updateAndGetTrackingFlags(treatment)?.let { CrashReporter.setString(experiment.trackingKey, it) }
        }
        // An exact, case-sensitive string comparison.
        return groupId == treatment
    }

    // Looks up a known experiment by id; otherwise the treatment is selected by experiment UUID.
    private fun getTreatmentForExperiment(experimentId: String, param: MiniExperimentParam): String? {
        // Experiment entries are searched before ChannelExperiment entries, so an id present in
        // both resolves to the Experiment.
        val foundVariantRemoteConfigurable = Experiment.values().find { it.id == experimentId }
            ?: ChannelExperiment.values().find { it.id == experimentId }
        return if (foundVariantRemoteConfigurable != null) {
            miniExperimentAccessor.getTreatmentForExperiment(foundVariantRemoteConfigurable, param)
        } else {
            // An id that matches no known entry still gets a treatment, selected directly by its
            // UUID.
            miniExperimentAccessor.selectTreatmentForExperimentUuid(experimentId, param).treatment
        }
    }

    /**
     * Null when the accessor holds no model for the id; otherwise the provider maps that model to
     * a param.
     */
    private fun getExperimentParam(experimentId: String): MiniExperimentParam? {
        return miniExperimentAccessor.getModelForExperimentUuid(experimentId)?.let {
            experimentParamProvider.getExperimentParam(it)
        }
    }

    /**
     * The override is stored before listeners are notified, so a listener that queries again sees
     * the new group.
     */
    fun overrideGroupForExperiment(experiment: RemoteConfigurable, overrideGroup: String) {
        experimentStore.overrideGroupForExperiment(experiment, overrideGroup)
        notifyExperimentChangedStateListeners(setOf(experiment))
    }

    override fun isFeatureFlagEnabled(flag: RemoteConfigurable): Boolean {
        // Only FeatureFlag instances are checked; any other RemoteConfigurable, such as an
        // Experiment, yields false.
        return (flag as? FeatureFlag)?.let { remoteConfigAccessor.isFeatureFlagEnabled(it) } ?: false
    }

    /**
     * This getter and the similar ones below return the fetcher's values unchanged, with no
     * fallback added here.
     */
    fun getPrerollFrequencyInSeconds(): Long {
        return miniExperimentFetcher.prerollFrequencyInSeconds
    }

    fun getSquadPrimaryPlayerHeartbeatIntervalMillis(): Long {
        return miniExperimentFetcher.squadPrimaryPlayerHeartbeatIntervalMillis
    }

    fun getSquadPrimaryPlayerHeartbeatJitterMillis(): Long {
        return miniExperimentFetcher.squadPrimaryPlayerHeartbeatJitterMillis
    }

    fun getSubOnlyLiveTagIdList(): List<String> {
        return miniExperimentFetcher.subOnlyLiveTagIdList
    }

    fun getGoogleIapSubs(): Boolean {
        return miniExperimentFetcher.googleIapSubs
    }

    fun getUpdatePromptVersionCode(): Int {
        return miniExperimentFetcher.updatePromptVersionCode
    }

    fun getUpdatePromptDisplayPeriodSeconds(): Long {
        return miniExperimentFetcher.updatePromptDisplayPeriodSeconds
    }

    fun getMgstChannelLocaleRedirectPayload(): String? {
        return miniExperimentFetcher.mgstChannelLocaleRedirectPayloadString
    }

    /**
     * Returns the subject typed as an Observable, so this signature offers callers no way to emit.
     */
    override fun getUpdatedRemoteConfigurablesObservable(): Observable<Set<RemoteConfigurable>> {
        return updatedRemoteConfigurablesPublishSubject
    }

    fun getTwoFactorAuthenticationEnabled(): Boolean {
        return miniExperimentFetcher.twoFactorAuthenticationEnabled
    }

    fun getOmSdkDomainAllowList(): List<String> {
        return miniExperimentFetcher.omSdkDomainAllowList
    }

    override fun getDtvrAllowList(): List<String> {
        return miniExperimentFetcher.dtvrAllowList
    }

    fun getDisallowedDeeplinksSegmentsList(): List<String> {
        return miniExperimentFetcher.disallowedDeeplinksSegmentsList
    }

    fun getAllowedLocalizableParametrizedNoticeIds(): List<String> {
        return miniExperimentFetcher.allowedLocalizableParametrizedNoticeIds
    }

    fun getClipfinitityEntryPoints(): List<String> {
        return miniExperimentFetcher.clipfinityEntryPoints
    }

    fun getBrowseCategoryRestrictedSortOptions(): List<String> {
        return miniExperimentFetcher.browseCategoryRestrictedSortOptions
    }

    fun getPipSurfaceFixManufacturerList(): List<String> {
        return miniExperimentFetcher.pipSurfaceFixManufacturerList
    }

    fun getIvsBroadcastingMicrophoneGain(): Float? {
        return miniExperimentFetcher.ivsBroadcastingMicrophoneGain
    }

    fun getSearchBottomSheetEmoteIdList(): List<String> {
        return miniExperimentFetcher.searchBottomSheetEmoteIdList
    }

    fun getBugReportingEnabled(): Boolean {
        return miniExperimentFetcher.bugReportingEnabled
    }

    fun getLowerBitsSku50BitsNewLabelEnabled(): Boolean {
        return miniExperimentFetcher.lowerBitsSku50BitsNewLabelEnabled
    }

    override fun updateEnabledGroupsForActiveExperiments(): Set<RemoteConfigurable> {
        return miniExperimentFetcher.updateEnabledGroupsForActiveExperiments()
    }

    /**
     * The experiment refresh runs through async(), and its updated set goes to
     * handleUpdatedRemoteConfigurables. The remote config fetch is called right after subscribing,
     * without waiting for that result.
     */
    override fun refreshIfNeeded(priority: Int) {
        miniExperimentFetcher.refreshIfNeeded(priority).async().safeSubscribe({
            handleUpdatedRemoteConfigurables(
                it
            )
        })
        remoteConfigFetcher.fetchIfNeeded(priority)
    }

    /**
     * Falls back to the experiment's defaultGroup when there is no model or the accessor yields no
     * enabled bucket.
     */
    fun getEnabledBucket(experiment: Experiment): String? {
        getExperimentParam(experiment.id)?.let {
            miniExperimentAccessor.getEnabledBucket(experiment, it)?.let { bucket ->
                return bucket
            }
        }
        return experiment.defaultGroup
    }

    /**
     * Feature flags take their bucket from the remote config accessor rather than from experiment
     * models.
     */
    fun getEnabledBucket(featureFlag: FeatureFlag): String? {
        return remoteConfigAccessor.getRemoteBucket(featureFlag)
    }

    fun clearOverrideGroupForExperiment(experiment: RemoteConfigurable) {
        experimentStore.clearOverrideGroupForExperiment(experiment)
        notifyExperimentChangedStateListeners(setOf(experiment))
    }

    fun resetOverrides() {
        // Overrides are cleared only in a debug configuration; in any other build this returns
        // without touching the store.
        if (!BuildConfigUtil.isDebugConfigEnabled()) {
            return
        }
        Logger.d("resetOverrides - called")
        experimentStore.resetOverrides()
    }

    override fun refreshExperiments(priority: Int) {
        // defaultIfEmpty turns an empty result into an empty set, so the success handler still
        // runs and publishes. The third callback also publishes an empty set, so subscribers get a
        // signal on that path too.
        val maybe = miniExperimentFetcher.refreshExperiments(priority, true).defaultIfEmpty(emptySet())
        safeSubscribe(
            async(maybe),
            { handleUpdatedRemoteConfigurables(it) },
            { notifyExperimentChangedStateListeners(emptySet()) },
        )
    }

    /**
     * Publishes the experiment as changed without altering any stored group.
     */
    fun forceUpdateExperimentByDebug(experiment: RemoteConfigurable) {
        notifyExperimentChangedStateListeners(setOf(experiment))
    }

    internal fun handleUpdatedRemoteConfigurables(updatedRemoteConfigurables: Set<RemoteConfigurable>) {
        // The ANDROID_AA treatment is read and its result discarded before listeners are notified.
        val androidAAExp = Experiment.ANDROID_AA
        getExperimentParam(androidAAExp.id)?.let { miniExperimentParam ->
            miniExperimentAccessor.getTreatmentForExperiment(androidAAExp, miniExperimentParam)
        }
        notifyExperimentChangedStateListeners(updatedRemoteConfigurables)
    }

    /**
     * A null set becomes an empty set, so subscribers never receive null.
     */
    private fun notifyExperimentChangedStateListeners(updatedRemoteConfigurables: Set<RemoteConfigurable>?) {
        updatedRemoteConfigurablesPublishSubject.onNext(updatedRemoteConfigurables.orEmpty())
    }

    internal fun getLocaleRestrictedExperimentCache(): LocaleRestrictedExperimentCache {
        return miniExperimentFetcher.localeRestrictedExperimentCache
    }

    override fun isInRestrictedLocaleForExperiment(experiment: Experiment): Boolean {
        // The == true comparison means that if the cache answers null, the experiment counts as
        // not restricted.
        return getLocaleRestrictedExperimentCache().isLocaleRestricted(experiment) == true
    }

    /**
     * Returns the raw model without building a param or choosing a treatment.
     */
    override fun getModelForExperimentId(id: String): MiniExperimentModel? {
        return miniExperimentAccessor.getModelForExperimentUuid(id)
    }
}
