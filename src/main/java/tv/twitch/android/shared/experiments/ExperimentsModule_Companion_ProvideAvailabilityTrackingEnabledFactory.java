/*
 * Supplies the availability-tracking flag for injection. Each get asks the provider for an
 * ExperimentHelper and passes it to the companion's method, so the value is computed again on
 * every request and never cached here.
 */
package tv.twitch.android.shared.experiments;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class ExperimentsModule_Companion_ProvideAvailabilityTrackingEnabledFactory implements Factory<Boolean> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public ExperimentsModule_Companion_ProvideAvailabilityTrackingEnabledFactory(Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public Boolean get() {
    return provideAvailabilityTrackingEnabled(experimentHelperProvider.get());
  }

  public static ExperimentsModule_Companion_ProvideAvailabilityTrackingEnabledFactory create(Provider<ExperimentHelper> experimentHelperProvider) {
    return new ExperimentsModule_Companion_ProvideAvailabilityTrackingEnabledFactory(experimentHelperProvider);
  }

  /**
   * Lets the flag be computed from a helper the caller already holds, without a factory instance.
   */
  public static boolean provideAvailabilityTrackingEnabled(ExperimentHelper experimentHelper) {
    return ExperimentsModule.Companion.provideAvailabilityTrackingEnabled(experimentHelper);
  }
}
