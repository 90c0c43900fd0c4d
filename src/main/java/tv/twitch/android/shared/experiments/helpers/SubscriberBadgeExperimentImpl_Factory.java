/*
 * Dagger factory for SubscriberBadgeExperimentImpl that waits until get() runs to fetch its
 * ExperimentHelper, then builds the experiment through newInstance.
 */
package tv.twitch.android.shared.experiments.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class SubscriberBadgeExperimentImpl_Factory implements Factory<SubscriberBadgeExperimentImpl> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public SubscriberBadgeExperimentImpl_Factory(
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public SubscriberBadgeExperimentImpl get() {
    return newInstance(experimentHelperProvider.get());
  }

  /**
   * Static entry point that wraps the provider; each call allocates a separate factory holding
   * that provider.
   */
  public static SubscriberBadgeExperimentImpl_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new SubscriberBadgeExperimentImpl_Factory(experimentHelperProvider);
  }

  public static SubscriberBadgeExperimentImpl newInstance(ExperimentHelper experimentHelper) {
    // Direct construction from an existing helper, used by get() and usable without a provider.
    return new SubscriberBadgeExperimentImpl(experimentHelper);
  }
}
