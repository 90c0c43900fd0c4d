/*
 * Supplies MultiOptionPredictionsExperiment to Dagger: get() resolves the ExperimentHelper
 * provider and passes it to newInstance, which calls the experiment's constructor.
 * PredictionHighlightPresenter_Factory takes a provider of this experiment type, which this
 * factory can fill.
 */
package tv.twitch.android.shared.community.points.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class MultiOptionPredictionsExperiment_Factory implements Factory<MultiOptionPredictionsExperiment> {
    private final Provider<ExperimentHelper> experimentHelperProvider;

    public MultiOptionPredictionsExperiment_Factory(Provider<ExperimentHelper> experimentHelperProvider) {
        this.experimentHelperProvider = experimentHelperProvider;
    }

    @Override // javax.inject.Provider
    public MultiOptionPredictionsExperiment get() {
        // Queries the helper provider and constructs a new experiment object on each call.
        return newInstance(this.experimentHelperProvider.get());
    }

    public static MultiOptionPredictionsExperiment_Factory create(Provider<ExperimentHelper> experimentHelperProvider) {
        return new MultiOptionPredictionsExperiment_Factory(experimentHelperProvider);
    }

    public static MultiOptionPredictionsExperiment newInstance(ExperimentHelper experimentHelper) {
        return new MultiOptionPredictionsExperiment(experimentHelper);
    }
}
