/*
 * Creates a ClientAdRequestAllocatorExperiment from a single ExperimentHelper provider. The helper
 * is resolved only when get() runs, and every call builds a new experiment object.
 */
package tv.twitch.android.feature.theatre.ads.allocation;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class ClientAdRequestAllocatorExperiment_Factory implements Factory<ClientAdRequestAllocatorExperiment> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public ClientAdRequestAllocatorExperiment_Factory(
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public ClientAdRequestAllocatorExperiment get() {
    return newInstance(experimentHelperProvider.get());
  }

  public static ClientAdRequestAllocatorExperiment_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new ClientAdRequestAllocatorExperiment_Factory(experimentHelperProvider);
  }

  /**
   * Direct construction path for callers that already hold an ExperimentHelper and need no
   * Provider.
   */
  public static ClientAdRequestAllocatorExperiment newInstance(ExperimentHelper experimentHelper) {
    return new ClientAdRequestAllocatorExperiment(experimentHelper);
  }
}
