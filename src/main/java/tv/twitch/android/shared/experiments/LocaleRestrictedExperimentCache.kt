/*
 * Stores each experiment's enabled locale list and tests the device's IP-derived country code
 * against it; the injected constructor starts from an empty concurrent map, so lookups stay null
 * until updateEnabledLocales has run for that experiment.
 */
package tv.twitch.android.shared.experiments

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Singleton

import tv.twitch.android.provider.experiments.IExperiment
import tv.twitch.android.shared.fused.locale.FusedLocaleProvider

/**
 * Cache of determining whether an experiment is disabled for certain locales
 */
@Singleton
class LocaleRestrictedExperimentCache(
    private val fusedLocaleProvider: FusedLocaleProvider,
    private val experimentToEnabledLocales: MutableMap<IExperiment, List<String>>
) {
    @Inject
    constructor(fusedLocaleProvider: FusedLocaleProvider) : this(fusedLocaleProvider, ConcurrentHashMap())

    fun updateEnabledLocales(experiment: IExperiment, enabledLocales: List<String>) {
        experimentToEnabledLocales[experiment] = enabledLocales
    }

    fun isLocaleRestricted(experiment: IExperiment): Boolean? {
        return experimentToEnabledLocales[experiment]?.contains(fusedLocaleProvider.getCountryCodeFromIp())
    }

    fun shouldIgnoreExperimentBecauseNotInTargetLocale(experiment: IExperiment): Boolean {
        // Null (no stored list) is not false, so an experiment with no list is never ignored; only
        // a stored list lacking the current country code returns true.
        return isLocaleRestricted(experiment) == false
    }
}
