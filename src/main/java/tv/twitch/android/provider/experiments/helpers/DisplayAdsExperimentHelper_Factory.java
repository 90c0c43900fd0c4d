/*
 * Dagger factory wiring an ExperimentHelper into a new DisplayAdsExperimentHelper. The helper
 * provider is captured at construction and read only when get runs, so the helper is resolved
 * lazily.
 */
package tv.twitch.android.provider.experiments.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class DisplayAdsExperimentHelper_Factory implements Factory<DisplayAdsExperimentHelper> {
    private final Provider<ExperimentHelper> experimentHelperProvider;

    @Override // javax.inject.Provider
    public DisplayAdsExperimentHelper get() {
        // Nothing is cached here; two get calls yield two distinct DisplayAdsExperimentHelper
        // objects.
        return newInstance(this.experimentHelperProvider.get());
    }

    public DisplayAdsExperimentHelper_Factory(Provider<ExperimentHelper> experimentHelperProvider) {
        this.experimentHelperProvider = experimentHelperProvider;
    }

    public static DisplayAdsExperimentHelper_Factory create(Provider<ExperimentHelper> experimentHelperProvider) {
        return new DisplayAdsExperimentHelper_Factory(experimentHelperProvider);
    }

    public static DisplayAdsExperimentHelper newInstance(ExperimentHelper experimentHelper) {
        return new DisplayAdsExperimentHelper(experimentHelper);
    }
}
