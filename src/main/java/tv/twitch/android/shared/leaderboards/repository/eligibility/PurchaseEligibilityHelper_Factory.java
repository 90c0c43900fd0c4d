/*
 * Produces PurchaseEligibilityHelper objects for Dagger from four purchase-related dependencies: a
 * Google Play subscription purchaser, a subscription product fetcher, a subscription eligibility
 * utility and a Bits in-app purchase manager. The constructor only stores the four providers, and
 * nothing is resolved until get() runs. At that point each provider is queried once, in
 * declaration order, and the results flow through newInstance into the helper's constructor. Each
 * get() returns a separate helper.
 */
package tv.twitch.android.shared.leaderboards.repository.eligibility;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.bits.billing.BitsIAPManager;
import tv.twitch.android.shared.subscriptions.pub.IGooglePlaySubscriptionPurchaser;
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionEligibilityUtil;
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionProductFetcher;

public final class PurchaseEligibilityHelper_Factory implements Factory<PurchaseEligibilityHelper> {
  private final Provider<IGooglePlaySubscriptionPurchaser> googlePlaySubscriptionPurchaserProvider;

  private final Provider<ISubscriptionProductFetcher> subscriptionProductFetcherProvider;

  private final Provider<ISubscriptionEligibilityUtil> subscriptionEligibilityUtilProvider;

  private final Provider<BitsIAPManager> bitsIAPManagerProvider;

  /**
   * Takes providers rather than instances, so construction of the helper's dependencies is
   * deferred until a helper is requested.
   */
  public PurchaseEligibilityHelper_Factory(
      Provider<IGooglePlaySubscriptionPurchaser> googlePlaySubscriptionPurchaserProvider,
      Provider<ISubscriptionProductFetcher> subscriptionProductFetcherProvider,
      Provider<ISubscriptionEligibilityUtil> subscriptionEligibilityUtilProvider,
      Provider<BitsIAPManager> bitsIAPManagerProvider) {
    this.googlePlaySubscriptionPurchaserProvider = googlePlaySubscriptionPurchaserProvider;
    this.subscriptionProductFetcherProvider = subscriptionProductFetcherProvider;
    this.subscriptionEligibilityUtilProvider = subscriptionEligibilityUtilProvider;
    this.bitsIAPManagerProvider = bitsIAPManagerProvider;
  }

  /**
   * Makes four provider lookups per call. If any of them throws, no helper is built and the
   * exception propagates to the caller.
   */
  @Override
  public PurchaseEligibilityHelper get() {
    return newInstance(googlePlaySubscriptionPurchaserProvider.get(), subscriptionProductFetcherProvider.get(), subscriptionEligibilityUtilProvider.get(), bitsIAPManagerProvider.get());
  }

  public static PurchaseEligibilityHelper_Factory create(
      Provider<IGooglePlaySubscriptionPurchaser> googlePlaySubscriptionPurchaserProvider,
      Provider<ISubscriptionProductFetcher> subscriptionProductFetcherProvider,
      Provider<ISubscriptionEligibilityUtil> subscriptionEligibilityUtilProvider,
      Provider<BitsIAPManager> bitsIAPManagerProvider) {
    return new PurchaseEligibilityHelper_Factory(googlePlaySubscriptionPurchaserProvider, subscriptionProductFetcherProvider, subscriptionEligibilityUtilProvider, bitsIAPManagerProvider);
  }

  /**
   * Lets code build a helper from dependencies it has already resolved, bypassing the providers;
   * parameter order follows the constructor.
   */
  public static PurchaseEligibilityHelper newInstance(
      IGooglePlaySubscriptionPurchaser googlePlaySubscriptionPurchaser,
      ISubscriptionProductFetcher subscriptionProductFetcher,
      ISubscriptionEligibilityUtil subscriptionEligibilityUtil, BitsIAPManager bitsIAPManager) {
    return new PurchaseEligibilityHelper(googlePlaySubscriptionPurchaser, subscriptionProductFetcher, subscriptionEligibilityUtil, bitsIAPManager);
  }
}
