/*
 * Builds RevokePurchaseGQLProcessor objects from a PurchaseApi, a PurchaseVerificationParser and a
 * PurchaseVerificationTracker. get() resolves the three providers in that order and passes them to
 * newInstance, which calls the processor constructor.
 */
package tv.twitch.android.shared.billing.purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.billing.analytics.PurchaseVerificationTracker;
import tv.twitch.android.shared.billing.parsers.PurchaseVerificationParser;
import tv.twitch.android.shared.billing.pub.api.PurchaseApi;

public final class RevokePurchaseGQLProcessor_Factory implements Factory<RevokePurchaseGQLProcessor> {
  private final Provider<PurchaseApi> purchaseApiProvider;

  private final Provider<PurchaseVerificationParser> parserProvider;

  /**
   * Unlike the legacy processor factory in this package, this one takes a tracker and a
   * PurchaseApi but no account manager.
   */
  private final Provider<PurchaseVerificationTracker> trackerProvider;

  public RevokePurchaseGQLProcessor_Factory(Provider<PurchaseApi> purchaseApiProvider,
      Provider<PurchaseVerificationParser> parserProvider,
      Provider<PurchaseVerificationTracker> trackerProvider) {
    this.purchaseApiProvider = purchaseApiProvider;
    this.parserProvider = parserProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RevokePurchaseGQLProcessor get() {
    return newInstance(purchaseApiProvider.get(), parserProvider.get(), trackerProvider.get());
  }

  public static RevokePurchaseGQLProcessor_Factory create(
      Provider<PurchaseApi> purchaseApiProvider, Provider<PurchaseVerificationParser> parserProvider,
      Provider<PurchaseVerificationTracker> trackerProvider) {
    return new RevokePurchaseGQLProcessor_Factory(purchaseApiProvider, parserProvider, trackerProvider);
  }

  public static RevokePurchaseGQLProcessor newInstance(PurchaseApi purchaseApi,
      PurchaseVerificationParser parser, PurchaseVerificationTracker tracker) {
    // A new processor is constructed per call, and nothing here caches it between get()
    // invocations.
    return new RevokePurchaseGQLProcessor(purchaseApi, parser, tracker);
  }
}
