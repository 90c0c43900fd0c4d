/*
 * Creates CommunityGiftSubscriptionFetcher objects from three held providers: a refresh policy,
 * the gift API and the gift purchaser. get() reads each provider once per call, in field order,
 * and passes the results to newInstance, which calls the fetcher constructor directly. create
 * mirrors the public constructor for callers that prefer a static method.
 */
package tv.twitch.android.shared.subscriptions.gift;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.shared.subscriptions.pub.SubscriptionGiftApi;
import tv.twitch.android.shared.subscriptions.purchasers.GiftSubscriptionPurchaser;

public final class CommunityGiftSubscriptionFetcher_Factory implements Factory<CommunityGiftSubscriptionFetcher> {
  private final Provider<RefreshPolicy> refreshPolicyProvider;

  private final Provider<SubscriptionGiftApi> giftApiProvider;

  private final Provider<GiftSubscriptionPurchaser> giftSubscriptionPurchaserProvider;

  /**
   * The providers are stored as given with no null check, so a null provider fails only later,
   * when get() calls it.
   */
  public CommunityGiftSubscriptionFetcher_Factory(
      Provider<RefreshPolicy> refreshPolicyProvider,
      Provider<SubscriptionGiftApi> giftApiProvider,
      Provider<GiftSubscriptionPurchaser> giftSubscriptionPurchaserProvider) {
    this.refreshPolicyProvider = refreshPolicyProvider;
    this.giftApiProvider = giftApiProvider;
    this.giftSubscriptionPurchaserProvider = giftSubscriptionPurchaserProvider;
  }

  @Override
  public CommunityGiftSubscriptionFetcher get() {
    return newInstance(refreshPolicyProvider.get(), giftApiProvider.get(), giftSubscriptionPurchaserProvider.get());
  }

  public static CommunityGiftSubscriptionFetcher_Factory create(
      Provider<RefreshPolicy> refreshPolicyProvider,
      Provider<SubscriptionGiftApi> giftApiProvider,
      Provider<GiftSubscriptionPurchaser> giftSubscriptionPurchaserProvider) {
    return new CommunityGiftSubscriptionFetcher_Factory(refreshPolicyProvider, giftApiProvider, giftSubscriptionPurchaserProvider);
  }

  /**
   * Skips the providers entirely and takes ready dependencies, which suits callers that already
   * own all three objects; get() also ends here, so both paths build the fetcher the same way.
   */
  public static CommunityGiftSubscriptionFetcher newInstance(RefreshPolicy refreshPolicy,
      SubscriptionGiftApi giftApi, GiftSubscriptionPurchaser giftSubscriptionPurchaser) {
    return new CommunityGiftSubscriptionFetcher(refreshPolicy, giftApi, giftSubscriptionPurchaser);
  }
}
