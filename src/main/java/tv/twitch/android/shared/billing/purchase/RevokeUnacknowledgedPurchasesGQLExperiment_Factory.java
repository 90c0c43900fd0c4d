/*
 * Builds RevokeUnacknowledgedPurchasesGQLExperiment objects from an ExperimentHelper, constructing
 * a new experiment on each get() through newInstance. The resulting type is one of the three
 * inputs RevokePurchaseProcessorShim_Factory takes.
 */
package tv.twitch.android.shared.billing.purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;

public final class RevokeUnacknowledgedPurchasesGQLExperiment_Factory implements Factory<RevokeUnacknowledgedPurchasesGQLExperiment> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  public RevokeUnacknowledgedPurchasesGQLExperiment_Factory(
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public RevokeUnacknowledgedPurchasesGQLExperiment get() {
    // The helper is pulled from its provider at call time rather than stored, so the factory holds
    // no helper instance.
    return newInstance(experimentHelperProvider.get());
  }

  public static RevokeUnacknowledgedPurchasesGQLExperiment_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new RevokeUnacknowledgedPurchasesGQLExperiment_Factory(experimentHelperProvider);
  }

  public static RevokeUnacknowledgedPurchasesGQLExperiment newInstance(
      ExperimentHelper experimentHelper) {
    return new RevokeUnacknowledgedPurchasesGQLExperiment(experimentHelper);
  }
}
