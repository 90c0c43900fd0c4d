/*
 * A Dagger factory that builds a SendCheerGQLExperiment from an ExperimentHelper: get() asks the
 * stored provider for a helper and hands it to newInstance, which calls the constructor.
 */
package tv.twitch.android.shared.bits;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class SendCheerGQLExperiment_Factory implements Factory<SendCheerGQLExperiment> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public SendCheerGQLExperiment_Factory(Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public SendCheerGQLExperiment get() {
    return newInstance(experimentHelperProvider.get());
  }

  public static SendCheerGQLExperiment_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new SendCheerGQLExperiment_Factory(experimentHelperProvider);
  }

  public static SendCheerGQLExperiment newInstance(ExperimentHelper experimentHelper) {
    return new SendCheerGQLExperiment(experimentHelper);
  }
}
