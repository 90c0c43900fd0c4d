/*
 * Supplies SubsCtaExperiment instances for injection: get() reads the stored ExperimentHelper
 * provider and hands the helper to newInstance, which calls the experiment's constructor.
 */
package tv.twitch.android.shared.subscriptions.experiments;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class SubsCtaExperiment_Factory implements Factory<SubsCtaExperiment> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public SubsCtaExperiment_Factory(Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public SubsCtaExperiment get() {
    return newInstance(experimentHelperProvider.get());
  }

  public static SubsCtaExperiment_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new SubsCtaExperiment_Factory(experimentHelperProvider);
  }

  /**
   * Lets a caller that already holds a helper build the experiment without going through a
   * provider.
   */
  public static SubsCtaExperiment newInstance(ExperimentHelper experimentHelper) {
    return new SubsCtaExperiment(experimentHelper);
  }
}
