/*
 * Builds DoNoRenewSubscriptionGQLExperiment objects from an ExperimentHelper. get() pulls a helper
 * from the stored Provider and constructs a new experiment through newInstance on every call.
 * create() and newInstance offer static entry points, one for wiring the factory and one for
 * constructing the experiment directly.
 */
package tv.twitch.android.shared.billing.purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class DoNoRenewSubscriptionGQLExperiment_Factory implements Factory<DoNoRenewSubscriptionGQLExperiment> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public DoNoRenewSubscriptionGQLExperiment_Factory(
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public DoNoRenewSubscriptionGQLExperiment get() {
    return newInstance(experimentHelperProvider.get());
  }

  public static DoNoRenewSubscriptionGQLExperiment_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new DoNoRenewSubscriptionGQLExperiment_Factory(experimentHelperProvider);
  }

  public static DoNoRenewSubscriptionGQLExperiment newInstance(ExperimentHelper experimentHelper) {
    return new DoNoRenewSubscriptionGQLExperiment(experimentHelper);
  }
}
