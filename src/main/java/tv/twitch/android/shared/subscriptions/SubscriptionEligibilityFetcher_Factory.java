/*
 * Creates SubscriptionEligibilityFetcher instances from a product fetcher and an eligibility util,
 * both held as providers until get() resolves them. Construction goes through newInstance, which
 * callers can also use directly when they already hold the values.
 */
package tv.twitch.android.shared.subscriptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionEligibilityFetcher_Factory implements Factory<SubscriptionEligibilityFetcher> {
  private final Provider<SubscriptionProductFetcher> subscriptionProductFetcherProvider;

  private final Provider<SubscriptionEligibilityUtil> eligibilityUtilProvider;

  public SubscriptionEligibilityFetcher_Factory(
      Provider<SubscriptionProductFetcher> subscriptionProductFetcherProvider,
      Provider<SubscriptionEligibilityUtil> eligibilityUtilProvider) {
    this.subscriptionProductFetcherProvider = subscriptionProductFetcherProvider;
    this.eligibilityUtilProvider = eligibilityUtilProvider;
  }

  @Override
  public SubscriptionEligibilityFetcher get() {
    // The product fetcher provider is resolved before the eligibility util provider, and each call
    // builds a new fetcher object.
    return newInstance(subscriptionProductFetcherProvider.get(), eligibilityUtilProvider.get());
  }

  public static SubscriptionEligibilityFetcher_Factory create(
      Provider<SubscriptionProductFetcher> subscriptionProductFetcherProvider,
      Provider<SubscriptionEligibilityUtil> eligibilityUtilProvider) {
    return new SubscriptionEligibilityFetcher_Factory(subscriptionProductFetcherProvider, eligibilityUtilProvider);
  }

  /**
   * Arguments go to the constructor as given and in the same order, with nothing checked or
   * converted on the way.
   */
  public static SubscriptionEligibilityFetcher newInstance(
      SubscriptionProductFetcher subscriptionProductFetcher,
      SubscriptionEligibilityUtil eligibilityUtil) {
    return new SubscriptionEligibilityFetcher(subscriptionProductFetcher, eligibilityUtil);
  }
}
