/*
 * Supplies ChevronPrimeSubscriptionExperiment objects to Dagger: get asks the stored provider for
 * an ExperimentHelper and passes it to newInstance, which calls the constructor. create is a plain
 * static wrapper around the constructor.
 */
package tv.twitch.android.provider.experiments.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class ChevronPrimeSubscriptionExperiment_Factory implements Factory<ChevronPrimeSubscriptionExperiment> {
    private final Provider<ExperimentHelper> experimentHelperProvider;

    @Override // javax.inject.Provider
    public ChevronPrimeSubscriptionExperiment get() {
        return newInstance(this.experimentHelperProvider.get());
    }

    public ChevronPrimeSubscriptionExperiment_Factory(Provider<ExperimentHelper> experimentHelperProvider) {
        this.experimentHelperProvider = experimentHelperProvider;
    }

    public static ChevronPrimeSubscriptionExperiment_Factory create(Provider<ExperimentHelper> experimentHelperProvider) {
        return new ChevronPrimeSubscriptionExperiment_Factory(experimentHelperProvider);
    }

    /**
     * Static so generated component code can build the experiment without a factory instance; it
     * adds no null check on the helper.
     */
    public static ChevronPrimeSubscriptionExperiment newInstance(ExperimentHelper experimentHelper) {
        return new ChevronPrimeSubscriptionExperiment(experimentHelper);
    }
}
