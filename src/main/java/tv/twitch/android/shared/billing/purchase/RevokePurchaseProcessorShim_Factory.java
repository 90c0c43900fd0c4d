/*
 * Assembles RevokePurchaseProcessorShim objects from three collaborators: the
 * RevokeUnacknowledgedPurchasesGQLExperiment plus both revoke processors, legacy and GQL. get()
 * resolves all three providers and hands them to the shim constructor, so every shim receives both
 * processors when it is constructed. This factory does not itself choose between the two
 * processors.
 */
package tv.twitch.android.shared.billing.purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RevokePurchaseProcessorShim_Factory implements Factory<RevokePurchaseProcessorShim> {
  /**
   * Kept as a Provider, so the experiment object is obtained only when get() runs, not when the
   * factory is built.
   */
  private final Provider<RevokeUnacknowledgedPurchasesGQLExperiment> revokeUnacknowledgedPurchasesGQLExperimentProvider;

  private final Provider<RevokePurchaseLegacyProcessor> legacyProcessorProvider;

  private final Provider<RevokePurchaseGQLProcessor> gqlProcessorProvider;

  public RevokePurchaseProcessorShim_Factory(
      Provider<RevokeUnacknowledgedPurchasesGQLExperiment> revokeUnacknowledgedPurchasesGQLExperimentProvider,
      Provider<RevokePurchaseLegacyProcessor> legacyProcessorProvider,
      Provider<RevokePurchaseGQLProcessor> gqlProcessorProvider) {
    this.revokeUnacknowledgedPurchasesGQLExperimentProvider = revokeUnacknowledgedPurchasesGQLExperimentProvider;
    this.legacyProcessorProvider = legacyProcessorProvider;
    this.gqlProcessorProvider = gqlProcessorProvider;
  }

  @Override
  public RevokePurchaseProcessorShim get() {
    // Both processor providers are resolved on every call, so building one shim also obtains both
    // processors along with whatever dependencies each of them needs.
    return newInstance(revokeUnacknowledgedPurchasesGQLExperimentProvider.get(), legacyProcessorProvider.get(), gqlProcessorProvider.get());
  }

  public static RevokePurchaseProcessorShim_Factory create(
      Provider<RevokeUnacknowledgedPurchasesGQLExperiment> revokeUnacknowledgedPurchasesGQLExperimentProvider,
      Provider<RevokePurchaseLegacyProcessor> legacyProcessorProvider,
      Provider<RevokePurchaseGQLProcessor> gqlProcessorProvider) {
    return new RevokePurchaseProcessorShim_Factory(revokeUnacknowledgedPurchasesGQLExperimentProvider, legacyProcessorProvider, gqlProcessorProvider);
  }

  public static RevokePurchaseProcessorShim newInstance(
      RevokeUnacknowledgedPurchasesGQLExperiment revokeUnacknowledgedPurchasesGQLExperiment,
      RevokePurchaseLegacyProcessor legacyProcessor, RevokePurchaseGQLProcessor gqlProcessor) {
    return new RevokePurchaseProcessorShim(revokeUnacknowledgedPurchasesGQLExperiment, legacyProcessor, gqlProcessor);
  }
}
