/*
 * Creates FollowedGamesFetcher objects for Dagger from a single follow-API provider. Each get()
 * resolves that provider and builds a new fetcher through newInstance. create only wraps the
 * constructor.
 */
package tv.twitch.android.feature.followed.firstpage;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.follow.IFollowApi;

public final class FollowedGamesFetcher_Factory implements Factory<FollowedGamesFetcher> {
  private final Provider<IFollowApi> followApiProvider;

  public FollowedGamesFetcher_Factory(Provider<IFollowApi> followApiProvider) {
    this.followApiProvider = followApiProvider;
  }

  @Override
  public FollowedGamesFetcher get() {
    // The follow API is fetched from its provider on every call, not stored. Provider scoping
    // therefore decides whether fetchers share it.
    return newInstance(followApiProvider.get());
  }

  public static FollowedGamesFetcher_Factory create(Provider<IFollowApi> followApiProvider) {
    return new FollowedGamesFetcher_Factory(followApiProvider);
  }

  public static FollowedGamesFetcher newInstance(IFollowApi followApi) {
    return new FollowedGamesFetcher(followApi);
  }
}
