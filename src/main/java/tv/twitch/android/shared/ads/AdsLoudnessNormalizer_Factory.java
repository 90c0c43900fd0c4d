/*
 * Produces AdsLoudnessNormalizer objects whose only dependency is an ExperimentHelper, pulled from
 * its provider each time get runs and passed straight to the constructor through newInstance.
 */
package tv.twitch.android.shared.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class AdsLoudnessNormalizer_Factory implements Factory<AdsLoudnessNormalizer> {
    private final Provider<ExperimentHelper> experimentHelperProvider;

    public AdsLoudnessNormalizer_Factory(Provider<ExperimentHelper> experimentHelperProvider) {
        this.experimentHelperProvider = experimentHelperProvider;
    }

    @Override // javax.inject.Provider
    public AdsLoudnessNormalizer get() {
        // A new normalizer is constructed on every call, since this factory keeps no cached
        // instance.
        return newInstance(this.experimentHelperProvider.get());
    }

    public static AdsLoudnessNormalizer_Factory create(Provider<ExperimentHelper> experimentHelperProvider) {
        return new AdsLoudnessNormalizer_Factory(experimentHelperProvider);
    }

    public static AdsLoudnessNormalizer newInstance(ExperimentHelper experimentHelper) {
        return new AdsLoudnessNormalizer(experimentHelper);
    }
}
