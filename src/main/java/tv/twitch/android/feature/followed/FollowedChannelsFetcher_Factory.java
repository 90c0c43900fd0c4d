/*
 * Builds FollowedChannelsFetcher instances for Dagger from an IFollowApi and a RefreshPolicy.
 * get() resolves both providers and passes them to newInstance, which calls the constructor.
 */
package tv.twitch.android.feature.followed;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.shared.api.pub.follow.IFollowApi;

public final class FollowedChannelsFetcher_Factory implements Factory<FollowedChannelsFetcher> {
  private final Provider<IFollowApi> followApiProvider;

  private final Provider<RefreshPolicy> refreshPolicyProvider;

  public FollowedChannelsFetcher_Factory(Provider<IFollowApi> followApiProvider,
      Provider<RefreshPolicy> refreshPolicyProvider) {
    this.followApiProvider = followApiProvider;
    this.refreshPolicyProvider = refreshPolicyProvider;
  }

  @Override
  public FollowedChannelsFetcher get() {
    // Both dependencies are fetched fresh on each call, and every call constructs a new fetcher,
    // since this class caches nothing.
    return newInstance(followApiProvider.get(), refreshPolicyProvider.get());
  }

  public static FollowedChannelsFetcher_Factory create(Provider<IFollowApi> followApiProvider,
      Provider<RefreshPolicy> refreshPolicyProvider) {
    return new FollowedChannelsFetcher_Factory(followApiProvider, refreshPolicyProvider);
  }

  public static FollowedChannelsFetcher newInstance(IFollowApi followApi,
      RefreshPolicy refreshPolicy) {
    // The argument order must follow the FollowedChannelsFetcher constructor: follow API first,
    // then refresh policy.
    return new FollowedChannelsFetcher(followApi, refreshPolicy);
  }
}
