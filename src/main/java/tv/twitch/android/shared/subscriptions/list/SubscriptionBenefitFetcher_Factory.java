/*
 * Creates SubscriptionBenefitFetcher objects from a single SubscriptionBenefitApi provider. create
 * stores the provider, get resolves it, and newInstance passes the result to the fetcher
 * constructor.
 */
package tv.twitch.android.shared.subscriptions.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.subscriptions.pub.SubscriptionBenefitApi;

public final class SubscriptionBenefitFetcher_Factory implements Factory<SubscriptionBenefitFetcher> {
  private final Provider<SubscriptionBenefitApi> subscriptionBenefitApiProvider;

  public SubscriptionBenefitFetcher_Factory(
      Provider<SubscriptionBenefitApi> subscriptionBenefitApiProvider) {
    this.subscriptionBenefitApiProvider = subscriptionBenefitApiProvider;
  }

  @Override
  public SubscriptionBenefitFetcher get() {
    // The API provider is queried on every call, and each call constructs a separate fetcher
    // around the returned API.
    return newInstance(subscriptionBenefitApiProvider.get());
  }

  public static SubscriptionBenefitFetcher_Factory create(
      Provider<SubscriptionBenefitApi> subscriptionBenefitApiProvider) {
    return new SubscriptionBenefitFetcher_Factory(subscriptionBenefitApiProvider);
  }

  public static SubscriptionBenefitFetcher newInstance(
      SubscriptionBenefitApi subscriptionBenefitApi) {
    return new SubscriptionBenefitFetcher(subscriptionBenefitApi);
  }
}
