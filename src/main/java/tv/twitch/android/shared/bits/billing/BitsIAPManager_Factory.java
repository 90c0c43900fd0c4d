/*
 * A Dagger factory that assembles a BitsIAPManager from nine dependencies: billing client, bits
 * API, purchase verification presenter, purchase DAO, two experiments, crash reporter, purchase
 * processor shim and purchase tracker. The constructor only stores the nine providers, so nothing
 * is resolved until get() runs. get() then asks each provider for a value and passes them to
 * newInstance, which calls the BitsIAPManager constructor in the same order. create() builds the
 * factory, and newInstance lets code that already holds the dependencies build the manager without
 * any providers.
 */
package tv.twitch.android.shared.bits.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.provider.experiments.helpers.ChevronBitsExperiment;
import tv.twitch.android.provider.experiments.helpers.LowerBitsSkuExperiment;
import tv.twitch.android.shared.api.pub.bits.BitsApi;
import tv.twitch.android.shared.billing.RxBillingClient;
import tv.twitch.android.shared.billing.purchase.PurchaseVerificationPresenter;
import tv.twitch.android.shared.bits.db.BitsPurchaseDao;
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker;

public final class BitsIAPManager_Factory implements Factory<BitsIAPManager> {
  private final Provider<RxBillingClient> billingClientProvider;

  private final Provider<BitsApi> bitsApiProvider;

  private final Provider<PurchaseVerificationPresenter> purchaseVerificationPresenterProvider;

  private final Provider<BitsPurchaseDao> bitsPurchaseDaoProvider;

  private final Provider<LowerBitsSkuExperiment> lowerBitsSkuExperimentProvider;

  private final Provider<CrashReporterUtil> crashReporterUtilProvider;

  private final Provider<BitsPurchaseProcessorShim> purchaseProcessorProvider;

  private final Provider<ChevronBitsExperiment> chevronBitsExperimentProvider;

  private final Provider<CommercePurchaseTracker> purchaseTrackerProvider;

  /**
   * Storing providers rather than values defers creating each dependency to get(), so building the
   * factory does not yet build the billing client or the purchase DAO.
   */
  public BitsIAPManager_Factory(Provider<RxBillingClient> billingClientProvider,
      Provider<BitsApi> bitsApiProvider,
      Provider<PurchaseVerificationPresenter> purchaseVerificationPresenterProvider,
      Provider<BitsPurchaseDao> bitsPurchaseDaoProvider,
      Provider<LowerBitsSkuExperiment> lowerBitsSkuExperimentProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider,
      Provider<BitsPurchaseProcessorShim> purchaseProcessorProvider,
      Provider<ChevronBitsExperiment> chevronBitsExperimentProvider,
      Provider<CommercePurchaseTracker> purchaseTrackerProvider) {
    this.billingClientProvider = billingClientProvider;
    this.bitsApiProvider = bitsApiProvider;
    this.purchaseVerificationPresenterProvider = purchaseVerificationPresenterProvider;
    this.bitsPurchaseDaoProvider = bitsPurchaseDaoProvider;
    this.lowerBitsSkuExperimentProvider = lowerBitsSkuExperimentProvider;
    this.crashReporterUtilProvider = crashReporterUtilProvider;
    this.purchaseProcessorProvider = purchaseProcessorProvider;
    this.chevronBitsExperimentProvider = chevronBitsExperimentProvider;
    this.purchaseTrackerProvider = purchaseTrackerProvider;
  }

  @Override
  public BitsIAPManager get() {
    return newInstance(billingClientProvider.get(), bitsApiProvider.get(), purchaseVerificationPresenterProvider.get(), bitsPurchaseDaoProvider.get(), lowerBitsSkuExperimentProvider.get(), crashReporterUtilProvider.get(), purchaseProcessorProvider.get(), chevronBitsExperimentProvider.get(), purchaseTrackerProvider.get());
  }

  /**
   * Same as calling the constructor; kept as a static entry so callers can build the factory
   * without using new.
   */
  public static BitsIAPManager_Factory create(
      Provider<RxBillingClient> billingClientProvider,
      Provider<BitsApi> bitsApiProvider,
      Provider<PurchaseVerificationPresenter> purchaseVerificationPresenterProvider,
      Provider<BitsPurchaseDao> bitsPurchaseDaoProvider,
      Provider<LowerBitsSkuExperiment> lowerBitsSkuExperimentProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider,
      Provider<BitsPurchaseProcessorShim> purchaseProcessorProvider,
      Provider<ChevronBitsExperiment> chevronBitsExperimentProvider,
      Provider<CommercePurchaseTracker> purchaseTrackerProvider) {
    return new BitsIAPManager_Factory(billingClientProvider, bitsApiProvider, purchaseVerificationPresenterProvider, bitsPurchaseDaoProvider, lowerBitsSkuExperimentProvider, crashReporterUtilProvider, purchaseProcessorProvider, chevronBitsExperimentProvider, purchaseTrackerProvider);
  }

  /**
   * Parameters must stay in the constructor's order; since all nine types differ, a swapped
   * argument fails to compile rather than passing the wrong object.
   */
  public static BitsIAPManager newInstance(RxBillingClient billingClient, BitsApi bitsApi,
      PurchaseVerificationPresenter purchaseVerificationPresenter, BitsPurchaseDao bitsPurchaseDao,
      LowerBitsSkuExperiment lowerBitsSkuExperiment, CrashReporterUtil crashReporterUtil,
      BitsPurchaseProcessorShim purchaseProcessor, ChevronBitsExperiment chevronBitsExperiment,
      CommercePurchaseTracker purchaseTracker) {
    return new BitsIAPManager(billingClient, bitsApi, purchaseVerificationPresenter, bitsPurchaseDao, lowerBitsSkuExperiment, crashReporterUtil, purchaseProcessor, chevronBitsExperiment, purchaseTracker);
  }
}
