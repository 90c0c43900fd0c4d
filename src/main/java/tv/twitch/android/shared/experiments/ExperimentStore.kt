/*
 * Gives the experiment code one injected entry point over four preference files: fetch bookkeeping
 * (last fetch time, savant settings hash, app version of the last fetch, the skip-remote flag)
 * goes to the helper file, debug overrides to the debug file, the mini experiment JSON to the
 * experiment file and savant settings JSON to its own file. Every member reduces to a single
 * preference-file call with no logic of its own, so stored formats, defaults and persistence all
 * come from those files.
 */
package tv.twitch.android.shared.experiments

import javax.inject.Inject
import tv.twitch.android.provider.experiments.FeatureFlag
import tv.twitch.android.provider.experiments.RemoteConfigurable

class ExperimentStore @Inject constructor(
    private val experimentHelperPreferencesFile: ExperimentHelperPreferencesFile,
    private val experimentPreferencesFile: ExperimentPreferencesFile,
    private val savantSettingsPreferencesFile: SavantSettingsPreferencesFile,
    private val experimentDebugPreferencesFile: ExperimentDebugPreferencesFile
) {
    val lastSuccessfulFetchTime: Long
        get() = experimentHelperPreferencesFile.lastSuccessfulFetchTime

    fun updateLastSuccessfulFetchTime() =
        experimentHelperPreferencesFile.updateLastSuccessfulFetchTime()

    val lastSuccessfulSavantSettingsFetchHash: String?
        get() = experimentHelperPreferencesFile.getLastSuccessfulSavantSettingsFetchHash()

    fun updateLastSuccessfulSavantSettingsFetchHash(hash: String) =
        experimentHelperPreferencesFile.updateLastSuccessfulSavantSettingsFetchHash(hash)

    val appVersionOfLastSuccessfulFetch: Int
        get() = experimentHelperPreferencesFile.getAppVersionOfLastSuccessfulFetch()

    fun updateAppVersionOfLastSuccessfulFetch(appVersion: Int) =
        experimentHelperPreferencesFile.updateAppVersionOfLastSuccessfulFetch(appVersion)

    /**
     * The skip-remote flag is read from the helper file alongside the fetch bookkeeping, not from
     * the debug override file.
     */
    fun shouldSkipRemoteValues(): Boolean =
        experimentHelperPreferencesFile.shouldSkipRemoteValues()

    fun hasOverride(experiment: RemoteConfigurable) =
        experimentDebugPreferencesFile.hasOverride(experiment)

    /**
     * Returns the value the user would like to override for this experiment.
     */
    fun getOverrideValueForExperiment(experiment: RemoteConfigurable) =
        getOverrideValueForExperimentUuid(experiment.id)

    /**
     * Feature flags are looked up through their own debug-file method rather than by a UUID
     * string.
     */
    fun getOverrideValueForFeatureFlag(flag: FeatureFlag) =
        experimentDebugPreferencesFile.getOverrideValueForFeatureFlag(flag)

    /**
     * Experiment overrides are keyed by this UUID string, so getOverrideValueForExperiment reaches
     * the same stored entry by passing experiment.id.
     */
    fun getOverrideValueForExperimentUuid(experimentUuid: String) =
        experimentDebugPreferencesFile.getOverrideValueForExperimentUuid(experimentUuid)

    fun clearOverrideGroupForExperiment(experiment: RemoteConfigurable) =
        experimentDebugPreferencesFile.clearOverrideGroupForExperiment(experiment)

    fun resetOverrides() = experimentDebugPreferencesFile.resetOverrides()

    fun overrideGroupForExperiment(experiment: RemoteConfigurable, overrideGroup: String) =
        experimentDebugPreferencesFile.overrideGroupForExperiment(experiment, overrideGroup)

    /**
     * A null from the experiment file passes straight through to the caller.
     */
    fun getMiniExperimentJson(): String? = experimentPreferencesFile.miniExperimentJson

    fun clearMiniExperimentJson() = experimentPreferencesFile.clearMiniExperimentJson()

    fun getSavantSettingsJson(): String? = savantSettingsPreferencesFile.savantSettingsJson

    fun saveSavantSettingsJson(json: String) =
        savantSettingsPreferencesFile.saveSavantSettingsJson(json)

}
