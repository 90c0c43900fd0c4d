/*
 * Provides TheatreOverlaySubscribeButtonExperimentImpl to Dagger. The factory keeps an
 * ExperimentHelper provider, and get() fetches one helper from it at call time and passes it to
 * newInstance, which invokes the constructor.
 */
package tv.twitch.android.shared.experiments.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class TheatreOverlaySubscribeButtonExperimentImpl_Factory implements Factory<TheatreOverlaySubscribeButtonExperimentImpl> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public TheatreOverlaySubscribeButtonExperimentImpl_Factory(
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public TheatreOverlaySubscribeButtonExperimentImpl get() {
    // No instance is cached, so each call returns a distinct experiment object.
    return newInstance(experimentHelperProvider.get());
  }

  public static TheatreOverlaySubscribeButtonExperimentImpl_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new TheatreOverlaySubscribeButtonExperimentImpl_Factory(experimentHelperProvider);
  }

  /**
   * Usable without the provider when a helper is already available; its parameters must stay in
   * step with the experiment's constructor.
   */
  public static TheatreOverlaySubscribeButtonExperimentImpl newInstance(
      ExperimentHelper experimentHelper) {
    return new TheatreOverlaySubscribeButtonExperimentImpl(experimentHelper);
  }
}
