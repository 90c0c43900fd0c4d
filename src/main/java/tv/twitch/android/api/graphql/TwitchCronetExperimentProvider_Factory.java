/*
 * Builds TwitchCronetExperimentProvider instances for Dagger from an ExperimentHelper. Its output
 * type is what the CronetExperimentProvider factory in SharedApiModule consumes.
 */
package tv.twitch.android.api.graphql;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class TwitchCronetExperimentProvider_Factory implements Factory<TwitchCronetExperimentProvider> {
    private final Provider<ExperimentHelper> experimentHelperProvider;

    public TwitchCronetExperimentProvider_Factory(Provider<ExperimentHelper> provider) {
        this.experimentHelperProvider = provider;
    }

    @Override // javax.inject.Provider
    public TwitchCronetExperimentProvider get() {
        // The ExperimentHelper is resolved per call, and a new provider object is constructed each
        // time.
        return newInstance(this.experimentHelperProvider.get());
    }

    public static TwitchCronetExperimentProvider_Factory create(Provider<ExperimentHelper> provider) {
        return new TwitchCronetExperimentProvider_Factory(provider);
    }

    public static TwitchCronetExperimentProvider newInstance(ExperimentHelper experimentHelper) {
        return new TwitchCronetExperimentProvider(experimentHelper);
    }
}
