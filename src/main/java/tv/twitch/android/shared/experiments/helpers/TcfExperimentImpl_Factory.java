/*
 * Builds TcfExperimentImpl objects for Dagger. It holds a Provider of ExperimentHelper that get()
 * resolves on each call before handing the helper to newInstance.
 */
package tv.twitch.android.shared.experiments.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class TcfExperimentImpl_Factory implements Factory<TcfExperimentImpl> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public TcfExperimentImpl_Factory(Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public TcfExperimentImpl get() {
    // Every call constructs a fresh TcfExperimentImpl; whether the helper is shared depends on how
    // its provider is bound.
    return newInstance(experimentHelperProvider.get());
  }

  public static TcfExperimentImpl_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new TcfExperimentImpl_Factory(experimentHelperProvider);
  }

  public static TcfExperimentImpl newInstance(ExperimentHelper experimentHelper) {
    return new TcfExperimentImpl(experimentHelper);
  }
}
