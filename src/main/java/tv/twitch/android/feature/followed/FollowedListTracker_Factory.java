/*
 * Builds FollowedListTracker instances for Dagger from nine dependencies: several analytics
 * trackers, a resume-watching fetcher, a RecommendationTrackingParser, and two Strings for the
 * screen and sub-screen names. get() resolves every provider in one fixed order and hands the
 * values to newInstance, which calls the tracker's constructor with the same order.
 */
package tv.twitch.android.feature.followed;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.LatencyTracker;
import tv.twitch.android.shared.analytics.PageViewTracker;
import tv.twitch.android.shared.analytics.TimeProfiler;
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher;
import tv.twitch.android.shared.filterable.content.tracking.FilterableImpressionClickTracker;
import tv.twitch.android.shared.recommendations.DiscoveryContentTracker;

/**
 * Holds one provider for each constructor parameter, and nothing is resolved until get() runs.
 */
public final class FollowedListTracker_Factory implements Factory<FollowedListTracker> {
  private final Provider<FilterableImpressionClickTracker> filterableImpressionClickTrackerProvider;

  private final Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider;

  private final Provider<PageViewTracker> pageViewTrackerProvider;

  private final Provider<LatencyTracker> latencyTrackerProvider;

  private final Provider<TimeProfiler> timeProfilerProvider;

  private final Provider<DiscoveryContentTracker> discoveryContentTrackerProvider;

  private final Provider<RecommendationTrackingParser> recommendationTrackingParserProvider;

  /**
   * This field and subScreenNameProvider share the type Provider<String>, so only their position
   * tells them apart.
   */
  private final Provider<String> screenNameProvider;

  /**
   * Swapping this with screenNameProvider in create or the constructor would still compile, but
   * the tracker would report the two names the wrong way round.
   */
  private final Provider<String> subScreenNameProvider;

  public FollowedListTracker_Factory(
      Provider<FilterableImpressionClickTracker> filterableImpressionClickTrackerProvider,
      Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider,
      Provider<PageViewTracker> pageViewTrackerProvider,
      Provider<LatencyTracker> latencyTrackerProvider,
      Provider<TimeProfiler> timeProfilerProvider,
      Provider<DiscoveryContentTracker> discoveryContentTrackerProvider,
      Provider<RecommendationTrackingParser> recommendationTrackingParserProvider,
      Provider<String> screenNameProvider, Provider<String> subScreenNameProvider) {
    this.filterableImpressionClickTrackerProvider = filterableImpressionClickTrackerProvider;
    this.resumeWatchingFetcherProvider = resumeWatchingFetcherProvider;
    this.pageViewTrackerProvider = pageViewTrackerProvider;
    this.latencyTrackerProvider = latencyTrackerProvider;
    this.timeProfilerProvider = timeProfilerProvider;
    this.discoveryContentTrackerProvider = discoveryContentTrackerProvider;
    this.recommendationTrackingParserProvider = recommendationTrackingParserProvider;
    this.screenNameProvider = screenNameProvider;
    this.subScreenNameProvider = subScreenNameProvider;
  }

  @Override
  public FollowedListTracker get() {
    // Resolves all nine providers on each call, in parameter order, so if any provider throws, no
    // tracker is built. Each call returns a new FollowedListTracker.
    return newInstance(filterableImpressionClickTrackerProvider.get(), resumeWatchingFetcherProvider.get(), pageViewTrackerProvider.get(), latencyTrackerProvider.get(), timeProfilerProvider.get(), discoveryContentTrackerProvider.get(), recommendationTrackingParserProvider.get(), screenNameProvider.get(), subScreenNameProvider.get());
  }

  public static FollowedListTracker_Factory create(
      Provider<FilterableImpressionClickTracker> filterableImpressionClickTrackerProvider,
      Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider,
      Provider<PageViewTracker> pageViewTrackerProvider,
      Provider<LatencyTracker> latencyTrackerProvider,
      Provider<TimeProfiler> timeProfilerProvider,
      Provider<DiscoveryContentTracker> discoveryContentTrackerProvider,
      Provider<RecommendationTrackingParser> recommendationTrackingParserProvider,
      Provider<String> screenNameProvider, Provider<String> subScreenNameProvider) {
    return new FollowedListTracker_Factory(filterableImpressionClickTrackerProvider, resumeWatchingFetcherProvider, pageViewTrackerProvider, latencyTrackerProvider, timeProfilerProvider, discoveryContentTrackerProvider, recommendationTrackingParserProvider, screenNameProvider, subScreenNameProvider);
  }

  /**
   * Parameters follow the FollowedListTracker constructor one for one. The two trailing Strings
   * are screenName and then subScreenName, and their order is the only thing separating them.
   */
  public static FollowedListTracker newInstance(
      FilterableImpressionClickTracker filterableImpressionClickTracker,
      IResumeWatchingFetcher resumeWatchingFetcher, PageViewTracker pageViewTracker,
      LatencyTracker latencyTracker, TimeProfiler timeProfiler,
      DiscoveryContentTracker discoveryContentTracker,
      RecommendationTrackingParser recommendationTrackingParser, String screenName,
      String subScreenName) {
    // Passes every argument straight to the constructor without checks, so a null String from a
    // provider without a null check reaches the tracker unchanged.
    return new FollowedListTracker(filterableImpressionClickTracker, resumeWatchingFetcher, pageViewTracker, latencyTracker, timeProfiler, discoveryContentTracker, recommendationTrackingParser, screenName, subScreenName);
  }
}
