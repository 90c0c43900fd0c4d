/*
 * Builds MultiMonthSubsExperiment objects for dependency injection by taking an ExperimentHelper
 * from the held provider and passing it to the experiment's constructor. get() and newInstance
 * share that one construction step, and create is a static shorthand for the constructor.
 */
package tv.twitch.android.shared.subscriptions.experiments;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class MultiMonthSubsExperiment_Factory implements Factory<MultiMonthSubsExperiment> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public MultiMonthSubsExperiment_Factory(Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public MultiMonthSubsExperiment get() {
    return newInstance(experimentHelperProvider.get());
  }

  public static MultiMonthSubsExperiment_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new MultiMonthSubsExperiment_Factory(experimentHelperProvider);
  }

  public static MultiMonthSubsExperiment newInstance(ExperimentHelper experimentHelper) {
    return new MultiMonthSubsExperiment(experimentHelper);
  }
}
