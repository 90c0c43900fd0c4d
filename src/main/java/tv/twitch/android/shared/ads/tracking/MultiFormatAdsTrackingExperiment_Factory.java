/*
 * Builds a MultiFormatAdsTrackingExperiment from a single ExperimentHelper. The create method
 * stores the provider, and each get resolves it and constructs a new experiment object through
 * newInstance.
 */
package tv.twitch.android.shared.ads.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class MultiFormatAdsTrackingExperiment_Factory implements Factory<MultiFormatAdsTrackingExperiment> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public MultiFormatAdsTrackingExperiment_Factory(
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public MultiFormatAdsTrackingExperiment get() {
    // Resolves the helper on each call. No experiment state is read here.
    return newInstance(experimentHelperProvider.get());
  }

  public static MultiFormatAdsTrackingExperiment_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new MultiFormatAdsTrackingExperiment_Factory(experimentHelperProvider);
  }

  public static MultiFormatAdsTrackingExperiment newInstance(ExperimentHelper experimentHelper) {
    return new MultiFormatAdsTrackingExperiment(experimentHelper);
  }
}
