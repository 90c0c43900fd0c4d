/*
 * Assembles FollowedContentFirstPageFetcher objects for Dagger from four providers: a first-page
 * API, a followed-games fetcher, a followed-streams fetcher and a latency tracker. Construction
 * and create only store the providers. Each get() resolves all four and passes them to
 * newInstance, which calls the fetcher's constructor. The games and streams fetchers come from
 * their own providers, which in this package are the FollowedGamesFetcher and
 * FollowedStreamsFetcher factories when Dagger wires them. Nothing is cached here.
 */
package tv.twitch.android.feature.followed.firstpage;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.LatencyTracker;
import tv.twitch.android.shared.api.pub.IFollowedContentFirstPageApi;

public final class FollowedContentFirstPageFetcher_Factory implements Factory<FollowedContentFirstPageFetcher> {
  private final Provider<IFollowedContentFirstPageApi> firstPageApiProvider;

  private final Provider<FollowedGamesFetcher> gamesFetcherProvider;

  private final Provider<FollowedStreamsFetcher> streamsFetcherProvider;

  private final Provider<LatencyTracker> latencyTrackerProvider;

  public FollowedContentFirstPageFetcher_Factory(
      Provider<IFollowedContentFirstPageApi> firstPageApiProvider,
      Provider<FollowedGamesFetcher> gamesFetcherProvider,
      Provider<FollowedStreamsFetcher> streamsFetcherProvider,
      Provider<LatencyTracker> latencyTrackerProvider) {
    this.firstPageApiProvider = firstPageApiProvider;
    this.gamesFetcherProvider = gamesFetcherProvider;
    this.streamsFetcherProvider = streamsFetcherProvider;
    this.latencyTrackerProvider = latencyTrackerProvider;
  }

  @Override
  public FollowedContentFirstPageFetcher get() {
    // Resolution runs left to right, so the games fetcher is built before the streams fetcher.
    // Each call can produce new sub-fetchers unless their providers are scoped.
    return newInstance(firstPageApiProvider.get(), gamesFetcherProvider.get(), streamsFetcherProvider.get(), latencyTrackerProvider.get());
  }

  public static FollowedContentFirstPageFetcher_Factory create(
      Provider<IFollowedContentFirstPageApi> firstPageApiProvider,
      Provider<FollowedGamesFetcher> gamesFetcherProvider,
      Provider<FollowedStreamsFetcher> streamsFetcherProvider,
      Provider<LatencyTracker> latencyTrackerProvider) {
    return new FollowedContentFirstPageFetcher_Factory(firstPageApiProvider, gamesFetcherProvider, streamsFetcherProvider, latencyTrackerProvider);
  }

  public static FollowedContentFirstPageFetcher newInstance(
      IFollowedContentFirstPageApi firstPageApi, FollowedGamesFetcher gamesFetcher,
      FollowedStreamsFetcher streamsFetcher, LatencyTracker latencyTracker) {
    // Accepts already-built dependencies with no null checks. Tests or manual wiring can use this
    // to skip the providers entirely.
    return new FollowedContentFirstPageFetcher(firstPageApi, gamesFetcher, streamsFetcher, latencyTracker);
  }
}
