/*
 * Supplies the discover-tab vertical-cards flag for injection. Each get fetches a new
 * ExperimentHelper from its provider and passes it to ExperimentsModule.Companion, which decides
 * the value; the factory keeps nothing between calls except the provider.
 */
package tv.twitch.android.shared.experiments;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class ExperimentsModule_Companion_ProvideDiscoverTabVerticalCardsExperimentEnabledFactory implements Factory<Boolean> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public ExperimentsModule_Companion_ProvideDiscoverTabVerticalCardsExperimentEnabledFactory(Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public Boolean get() {
    return provideDiscoverTabVerticalCardsExperimentEnabled(experimentHelperProvider.get());
  }

  /**
   * Only wraps the provider; no helper is requested until get runs.
   */
  public static ExperimentsModule_Companion_ProvideDiscoverTabVerticalCardsExperimentEnabledFactory create(Provider<ExperimentHelper> experimentHelperProvider) {
    return new ExperimentsModule_Companion_ProvideDiscoverTabVerticalCardsExperimentEnabledFactory(experimentHelperProvider);
  }

  /**
   * Does the same computation as get, for callers that already hold a helper.
   */
  public static boolean provideDiscoverTabVerticalCardsExperimentEnabled(ExperimentHelper experimentHelper) {
    return ExperimentsModule.Companion.provideDiscoverTabVerticalCardsExperimentEnabled(experimentHelper);
  }
}
