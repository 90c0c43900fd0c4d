/*
 * Creates SubInfoFetcher instances through Dagger's Factory interface, resolving a
 * LegacyAmazonSubscriptionApi Provider and a TwitchAccountManager Provider on each get() call and
 * passing both to the fetcher constructor via newInstance.
 */
package tv.twitch.android.shared.subscriptions.web;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.subscriptions.api.LegacyAmazonSubscriptionApi;

public final class SubInfoFetcher_Factory implements Factory<SubInfoFetcher> {
  private final Provider<LegacyAmazonSubscriptionApi> mApiProvider;

  private final Provider<TwitchAccountManager> mAccountManagerProvider;

  public SubInfoFetcher_Factory(Provider<LegacyAmazonSubscriptionApi> mApiProvider,
      Provider<TwitchAccountManager> mAccountManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
  }

  /**
   * Every call constructs a new fetcher; only the Providers decide whether the API and account
   * manager objects are shared.
   */
  @Override
  public SubInfoFetcher get() {
    return newInstance(mApiProvider.get(), mAccountManagerProvider.get());
  }

  public static SubInfoFetcher_Factory create(Provider<LegacyAmazonSubscriptionApi> mApiProvider,
      Provider<TwitchAccountManager> mAccountManagerProvider) {
    return new SubInfoFetcher_Factory(mApiProvider, mAccountManagerProvider);
  }

  /**
   * Direct path for callers that already hold both dependencies.
   */
  public static SubInfoFetcher newInstance(LegacyAmazonSubscriptionApi mApi,
      TwitchAccountManager mAccountManager) {
    return new SubInfoFetcher(mApi, mAccountManager);
  }
}
