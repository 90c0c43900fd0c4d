/*
 * Builds RecommendedStreamsFetcher objects for Dagger's dependency graph from five providers: a
 * stream API, a refresh policy, a recommendation tracking parser, an account manager and a latency
 * tracker. The providers are stored once at construction. Each get() pulls one value from every
 * provider and passes them to newInstance, which calls the fetcher's constructor. create is a
 * static shortcut to the constructor. newInstance can also be called directly when the
 * dependencies are already at hand. Nothing is cached in this class, so every get() returns a new
 * fetcher.
 */
package tv.twitch.android.feature.followed;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.analytics.LatencyTracker;
import tv.twitch.android.shared.api.pub.IStreamApi;

public final class RecommendedStreamsFetcher_Factory implements Factory<RecommendedStreamsFetcher> {
  private final Provider<IStreamApi> streamApiProvider;

  private final Provider<RefreshPolicy> refreshPolicyProvider;

  private final Provider<RecommendationTrackingParser> recommendationTrackingParserProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<LatencyTracker> latencyTrackerProvider;

  public RecommendedStreamsFetcher_Factory(Provider<IStreamApi> streamApiProvider,
      Provider<RefreshPolicy> refreshPolicyProvider,
      Provider<RecommendationTrackingParser> recommendationTrackingParserProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<LatencyTracker> latencyTrackerProvider) {
    this.streamApiProvider = streamApiProvider;
    this.refreshPolicyProvider = refreshPolicyProvider;
    this.recommendationTrackingParserProvider = recommendationTrackingParserProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.latencyTrackerProvider = latencyTrackerProvider;
  }

  @Override
  public RecommendedStreamsFetcher get() {
    // Each provider is asked once per call, left to right in constructor-argument order. Whether
    // two fetchers share the same stream API or tracker depends on how each provider is scoped,
    // not on this factory.
    return newInstance(streamApiProvider.get(), refreshPolicyProvider.get(), recommendationTrackingParserProvider.get(), twitchAccountManagerProvider.get(), latencyTrackerProvider.get());
  }

  public static RecommendedStreamsFetcher_Factory create(
      Provider<IStreamApi> streamApiProvider, Provider<RefreshPolicy> refreshPolicyProvider,
      Provider<RecommendationTrackingParser> recommendationTrackingParserProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<LatencyTracker> latencyTrackerProvider) {
    return new RecommendedStreamsFetcher_Factory(streamApiProvider, refreshPolicyProvider, recommendationTrackingParserProvider, twitchAccountManagerProvider, latencyTrackerProvider);
  }

  /**
   * Does no null checks of its own. Whatever it receives goes straight to the constructor, so
   * callers that bypass the providers must supply every dependency themselves.
   */
  public static RecommendedStreamsFetcher newInstance(IStreamApi streamApi,
      RefreshPolicy refreshPolicy, RecommendationTrackingParser recommendationTrackingParser,
      TwitchAccountManager twitchAccountManager, LatencyTracker latencyTracker) {
    return new RecommendedStreamsFetcher(streamApi, refreshPolicy, recommendationTrackingParser, twitchAccountManager, latencyTracker);
  }
}
