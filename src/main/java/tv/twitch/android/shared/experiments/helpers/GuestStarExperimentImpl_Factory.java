/*
 * Dagger factory for GuestStarExperimentImpl. create() wraps a Provider of ExperimentHelper, and
 * get() resolves that provider and forwards the helper to newInstance, which calls the
 * constructor.
 */
package tv.twitch.android.shared.experiments.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class GuestStarExperimentImpl_Factory implements Factory<GuestStarExperimentImpl> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public GuestStarExperimentImpl_Factory(Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public GuestStarExperimentImpl get() {
    // Nothing is cached, so every call constructs a new GuestStarExperimentImpl; whether the
    // helper itself is shared depends on the provider passed in.
    return newInstance(experimentHelperProvider.get());
  }

  public static GuestStarExperimentImpl_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new GuestStarExperimentImpl_Factory(experimentHelperProvider);
  }

  public static GuestStarExperimentImpl newInstance(ExperimentHelper experimentHelper) {
    return new GuestStarExperimentImpl(experimentHelper);
  }
}
