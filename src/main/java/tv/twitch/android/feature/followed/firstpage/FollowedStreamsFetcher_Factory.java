/*
 * Builds FollowedStreamsFetcher objects for Dagger from a stream-API provider and a
 * latency-tracker provider. The constructor and create store both providers. Every get() resolves
 * them in order and constructs a new fetcher via newInstance, which can also be called directly
 * with ready-made dependencies.
 */
package tv.twitch.android.feature.followed.firstpage;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.LatencyTracker;
import tv.twitch.android.shared.api.pub.IStreamApi;

public final class FollowedStreamsFetcher_Factory implements Factory<FollowedStreamsFetcher> {
  private final Provider<IStreamApi> mStreamApiProvider;

  private final Provider<LatencyTracker> latencyTrackerProvider;

  public FollowedStreamsFetcher_Factory(Provider<IStreamApi> mStreamApiProvider,
      Provider<LatencyTracker> latencyTrackerProvider) {
    this.mStreamApiProvider = mStreamApiProvider;
    this.latencyTrackerProvider = latencyTrackerProvider;
  }

  @Override
  public FollowedStreamsFetcher get() {
    // The stream API is resolved before the latency tracker on each call. No fetcher is cached, so
    // two injections get two separate instances.
    return newInstance(mStreamApiProvider.get(), latencyTrackerProvider.get());
  }

  public static FollowedStreamsFetcher_Factory create(Provider<IStreamApi> mStreamApiProvider,
      Provider<LatencyTracker> latencyTrackerProvider) {
    return new FollowedStreamsFetcher_Factory(mStreamApiProvider, latencyTrackerProvider);
  }

  public static FollowedStreamsFetcher newInstance(IStreamApi mStreamApi,
      LatencyTracker latencyTracker) {
    return new FollowedStreamsFetcher(mStreamApi, latencyTracker);
  }
}
