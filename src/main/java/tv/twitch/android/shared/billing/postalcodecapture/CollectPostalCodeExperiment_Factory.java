/*
 * Builds CollectPostalCodeExperiment objects for dependency injection. The factory keeps a
 * Provider of ExperimentHelper, and each get() pulls a helper from it and passes it to the
 * experiment constructor through newInstance.
 */
package tv.twitch.android.shared.billing.postalcodecapture;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class CollectPostalCodeExperiment_Factory implements Factory<CollectPostalCodeExperiment> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public CollectPostalCodeExperiment_Factory(Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public CollectPostalCodeExperiment get() {
    // Every call constructs a new experiment, and nothing in this factory caches it between calls.
    return newInstance(experimentHelperProvider.get());
  }

  public static CollectPostalCodeExperiment_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new CollectPostalCodeExperiment_Factory(experimentHelperProvider);
  }

  public static CollectPostalCodeExperiment newInstance(ExperimentHelper experimentHelper) {
    return new CollectPostalCodeExperiment(experimentHelper);
  }
}
