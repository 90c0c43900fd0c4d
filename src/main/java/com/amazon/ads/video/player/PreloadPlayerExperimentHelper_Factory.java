/*
 * Supplies a PreloadPlayerExperimentHelper built from a single ExperimentHelper, resolving that
 * dependency only when get() is called.
 */
package com.amazon.ads.video.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class PreloadPlayerExperimentHelper_Factory implements Factory<PreloadPlayerExperimentHelper> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public PreloadPlayerExperimentHelper_Factory(Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public PreloadPlayerExperimentHelper get() {
    // Resolves the ExperimentHelper on every call and returns a new helper each time; any sharing
    // depends on how the ExperimentHelper binding is scoped.
    return newInstance(experimentHelperProvider.get());
  }

  public static PreloadPlayerExperimentHelper_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new PreloadPlayerExperimentHelper_Factory(experimentHelperProvider);
  }

  public static PreloadPlayerExperimentHelper newInstance(ExperimentHelper experimentHelper) {
    return new PreloadPlayerExperimentHelper(experimentHelper);
  }
}
