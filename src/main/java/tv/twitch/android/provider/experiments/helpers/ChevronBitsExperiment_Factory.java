/*
 * Dagger factory that builds a ChevronBitsExperiment from an ExperimentHelper taken from an
 * injected provider. Callers either go through create and get, or call newInstance directly with a
 * helper they already hold.
 */
package tv.twitch.android.provider.experiments.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class ChevronBitsExperiment_Factory implements Factory<ChevronBitsExperiment> {
    private final Provider<ExperimentHelper> experimentHelperProvider;

    @Override // javax.inject.Provider
    public ChevronBitsExperiment get() {
        // Fetches a helper and builds a fresh experiment on every call, so any reuse depends on
        // the scope of the supplying provider.
        return newInstance(this.experimentHelperProvider.get());
    }

    public ChevronBitsExperiment_Factory(Provider<ExperimentHelper> experimentHelperProvider) {
        this.experimentHelperProvider = experimentHelperProvider;
    }

    public static ChevronBitsExperiment_Factory create(Provider<ExperimentHelper> experimentHelperProvider) {
        return new ChevronBitsExperiment_Factory(experimentHelperProvider);
    }

    public static ChevronBitsExperiment newInstance(ExperimentHelper experimentHelper) {
        return new ChevronBitsExperiment(experimentHelper);
    }
}
