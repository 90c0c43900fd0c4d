/*
 * Produces LiveTheatreRefactorExperimentImpl objects on demand for Dagger. It keeps only a
 * Provider of ExperimentHelper, so the helper is fetched on each get() rather than when the
 * factory is built.
 */
package tv.twitch.android.shared.experiments.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class LiveTheatreRefactorExperimentImpl_Factory implements Factory<LiveTheatreRefactorExperimentImpl> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public LiveTheatreRefactorExperimentImpl_Factory(
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public LiveTheatreRefactorExperimentImpl get() {
    return newInstance(experimentHelperProvider.get());
  }

  public static LiveTheatreRefactorExperimentImpl_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new LiveTheatreRefactorExperimentImpl_Factory(experimentHelperProvider);
  }

  /**
   * Single construction point shared by get() and by any caller that already holds an
   * ExperimentHelper; a change to the experiment's constructor signature must be mirrored here.
   */
  public static LiveTheatreRefactorExperimentImpl newInstance(ExperimentHelper experimentHelper) {
    return new LiveTheatreRefactorExperimentImpl(experimentHelper);
  }
}
