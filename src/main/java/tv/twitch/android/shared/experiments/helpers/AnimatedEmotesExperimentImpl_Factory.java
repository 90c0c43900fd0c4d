/*
 * Builds AnimatedEmotesExperimentImpl objects for Dagger's object graph. The graph hands in a
 * Provider of ExperimentHelper, and each get() call pulls one helper from it and passes it to the
 * constructor through newInstance.
 */
package tv.twitch.android.shared.experiments.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class AnimatedEmotesExperimentImpl_Factory implements Factory<AnimatedEmotesExperimentImpl> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public AnimatedEmotesExperimentImpl_Factory(Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public AnimatedEmotesExperimentImpl get() {
    // The helper is resolved when get() is called, not when the factory is built, so every call
    // yields a new experiment object.
    return newInstance(experimentHelperProvider.get());
  }

  public static AnimatedEmotesExperimentImpl_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new AnimatedEmotesExperimentImpl_Factory(experimentHelperProvider);
  }

  public static AnimatedEmotesExperimentImpl newInstance(ExperimentHelper experimentHelper) {
    return new AnimatedEmotesExperimentImpl(experimentHelper);
  }
}
