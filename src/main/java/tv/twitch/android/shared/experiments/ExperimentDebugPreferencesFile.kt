/*
 * Keeps debug overrides for experiments and feature flags in a shared-preferences file named
 * "experimentDebug", each keyed by the item's id. Reads return null when nothing is stored.
 * Experiment and flag overrides share one key space.
 */
package tv.twitch.android.shared.experiments

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.SharedPreferencesFile
import tv.twitch.android.provider.experiments.FeatureFlag
import tv.twitch.android.provider.experiments.RemoteConfigurable

class ExperimentDebugPreferencesFile @Inject constructor(context: Context) : SharedPreferencesFile(context, "experimentDebug") {
    fun hasOverride(experiment: RemoteConfigurable): Boolean {
        val overrideValue = getOverrideValueForExperiment(experiment)
        // An override exists only when a value is stored and it differs from the exact string
        // "reality!! ", trailing space included; that value counts as no override.
        return overrideValue != null && overrideValue != "reality!! "
    }

    fun getOverrideValueForExperiment(experiment: RemoteConfigurable): String? {
        return getOverrideValueForExperimentUuid(experiment.id)
    }

    fun getOverrideValueForFeatureFlag(flag: FeatureFlag): Boolean? {
        val overrideValue = getString(flag.id, null)
        // Null when unset; otherwise FeatureFlag.isEnabled turns the stored string into a Boolean.
        return overrideValue?.let { FeatureFlag.isEnabled(it) }
    }

    fun getOverrideValueForExperimentUuid(experimentUuid: String): String? {
        return getString(experimentUuid, null)
    }

    fun clearOverrideGroupForExperiment(experiment: RemoteConfigurable) {
        remove(experiment.id)
    }

    fun resetOverrides() {
        // Drops every stored key, so experiment and flag overrides both go.
        clear()
    }

    fun overrideGroupForExperiment(experiment: RemoteConfigurable, overrideGroup: String) {
        updateString(experiment.id, overrideGroup)
    }

    companion object
}
