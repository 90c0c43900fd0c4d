/*
 * Lets Dagger build SubModalLandscapeExperimentImpl. The factory stores a Provider of
 * ExperimentHelper, and get() turns one helper from it into a new experiment object through
 * newInstance.
 */
package tv.twitch.android.shared.experiments.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class SubModalLandscapeExperimentImpl_Factory implements Factory<SubModalLandscapeExperimentImpl> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public SubModalLandscapeExperimentImpl_Factory(
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public SubModalLandscapeExperimentImpl get() {
    // The provider is queried on every call rather than once at construction, so the factory never
    // holds a helper of its own.
    return newInstance(experimentHelperProvider.get());
  }

  public static SubModalLandscapeExperimentImpl_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new SubModalLandscapeExperimentImpl_Factory(experimentHelperProvider);
  }

  public static SubModalLandscapeExperimentImpl newInstance(ExperimentHelper experimentHelper) {
    return new SubModalLandscapeExperimentImpl(experimentHelper);
  }
}
