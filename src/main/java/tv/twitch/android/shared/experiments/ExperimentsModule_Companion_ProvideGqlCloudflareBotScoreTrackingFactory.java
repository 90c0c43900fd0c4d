/*
 * A Dagger factory for one Boolean flag. Each get() fetches an ExperimentHelper from its provider
 * and passes it to the companion of ExperimentsModule, and the result comes back boxed. The static
 * method computes the same value for callers that already hold a helper.
 */
package tv.twitch.android.shared.experiments;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class ExperimentsModule_Companion_ProvideGqlCloudflareBotScoreTrackingFactory implements Factory<Boolean> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public ExperimentsModule_Companion_ProvideGqlCloudflareBotScoreTrackingFactory(Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public Boolean get() {
    // The provider is asked again on every call and nothing is kept here, so any scoping of the
    // helper is up to that provider.
    return provideGqlCloudflareBotScoreTracking(experimentHelperProvider.get());
  }

  public static ExperimentsModule_Companion_ProvideGqlCloudflareBotScoreTrackingFactory create(Provider<ExperimentHelper> experimentHelperProvider) {
    return new ExperimentsModule_Companion_ProvideGqlCloudflareBotScoreTrackingFactory(experimentHelperProvider);
  }

  public static boolean provideGqlCloudflareBotScoreTracking(ExperimentHelper experimentHelper) {
    return ExperimentsModule.Companion.provideGqlCloudflareBotScoreTracking(experimentHelper);
  }
}
