/*
 * Supplies SubsCtaLeaderboardExperimentImpl to Dagger. create() or the constructor captures a
 * Provider of ExperimentHelper; get() resolves it and delegates to newInstance, the one place in
 * this class that calls the experiment's constructor.
 */
package tv.twitch.android.shared.experiments.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class SubsCtaLeaderboardExperimentImpl_Factory implements Factory<SubsCtaLeaderboardExperimentImpl> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public SubsCtaLeaderboardExperimentImpl_Factory(
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public SubsCtaLeaderboardExperimentImpl get() {
    // Returns a new object on each call; nothing is memoized in this factory.
    return newInstance(experimentHelperProvider.get());
  }

  public static SubsCtaLeaderboardExperimentImpl_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new SubsCtaLeaderboardExperimentImpl_Factory(experimentHelperProvider);
  }

  public static SubsCtaLeaderboardExperimentImpl newInstance(ExperimentHelper experimentHelper) {
    return new SubsCtaLeaderboardExperimentImpl(experimentHelper);
  }
}
