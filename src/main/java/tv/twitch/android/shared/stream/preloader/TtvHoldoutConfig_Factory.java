/*
 * Builds TtvHoldoutConfig objects for Dagger from a single ExperimentHelper, resolved through the
 * stored provider on each get() and passed to newInstance(), which calls the constructor.
 */
package tv.twitch.android.shared.stream.preloader;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class TtvHoldoutConfig_Factory implements Factory<TtvHoldoutConfig> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public TtvHoldoutConfig_Factory(Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public TtvHoldoutConfig get() {
    // A new TtvHoldoutConfig is created per call, so holders of different instances see one shared
    // config only through a scoped provider.
    return newInstance(experimentHelperProvider.get());
  }

  public static TtvHoldoutConfig_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new TtvHoldoutConfig_Factory(experimentHelperProvider);
  }

  public static TtvHoldoutConfig newInstance(ExperimentHelper experimentHelper) {
    return new TtvHoldoutConfig(experimentHelper);
  }
}
