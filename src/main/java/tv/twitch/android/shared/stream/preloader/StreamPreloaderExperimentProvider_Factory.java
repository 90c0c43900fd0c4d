/*
 * Builds StreamPreloaderExperimentProvider objects for Dagger from an ExperimentHelper and a
 * TtvHoldoutConfig. get() resolves both providers and passes the results to newInstance(), which
 * calls the constructor. TtvHoldoutConfig_Factory also takes an ExperimentHelper, so the result
 * can reach an ExperimentHelper both directly and through its TtvHoldoutConfig.
 */
package tv.twitch.android.shared.stream.preloader;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class StreamPreloaderExperimentProvider_Factory implements Factory<StreamPreloaderExperimentProvider> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<TtvHoldoutConfig> ttvHoldoutConfigProvider;

  public StreamPreloaderExperimentProvider_Factory(
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<TtvHoldoutConfig> ttvHoldoutConfigProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
    this.ttvHoldoutConfigProvider = ttvHoldoutConfigProvider;
  }

  @Override
  public StreamPreloaderExperimentProvider get() {
    // Whether those two ExperimentHelper references are the same object depends on how the
    // ExperimentHelper provider is scoped, since neither provider's value is cached here.
    return newInstance(experimentHelperProvider.get(), ttvHoldoutConfigProvider.get());
  }

  public static StreamPreloaderExperimentProvider_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<TtvHoldoutConfig> ttvHoldoutConfigProvider) {
    return new StreamPreloaderExperimentProvider_Factory(experimentHelperProvider, ttvHoldoutConfigProvider);
  }

  public static StreamPreloaderExperimentProvider newInstance(ExperimentHelper experimentHelper,
      TtvHoldoutConfig ttvHoldoutConfig) {
    return new StreamPreloaderExperimentProvider(experimentHelper, ttvHoldoutConfig);
  }
}
