/*
 * Dagger factory that yields PlayerSelectionExperimentImpl instances; its only state is the
 * ExperimentHelper provider supplied to create() or the constructor.
 */
package tv.twitch.android.shared.experiments.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class PlayerSelectionExperimentImpl_Factory implements Factory<PlayerSelectionExperimentImpl> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public PlayerSelectionExperimentImpl_Factory(Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public PlayerSelectionExperimentImpl get() {
    // Pulls a helper from the provider on each call and builds a new experiment object through
    // newInstance, so two calls return two distinct objects.
    return newInstance(experimentHelperProvider.get());
  }

  public static PlayerSelectionExperimentImpl_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new PlayerSelectionExperimentImpl_Factory(experimentHelperProvider);
  }

  public static PlayerSelectionExperimentImpl newInstance(ExperimentHelper experimentHelper) {
    return new PlayerSelectionExperimentImpl(experimentHelper);
  }
}
