/*
 * Produces DiscoveryContentFetcher instances for Dagger from providers of a refresh policy, an
 * analytics tracker, the discover API and a latency tracker. get reads each provider once per call
 * and forwards the values to newInstance, which invokes the constructor directly. create is the
 * static entry that builds the factory from those providers. The factory keeps no instance, so
 * each get returns a new fetcher.
 */
package tv.twitch.android.feature.discovery;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.LatencyTracker;
import tv.twitch.android.shared.api.pub.IDiscoverApi;

public final class DiscoveryContentFetcher_Factory implements Factory<DiscoveryContentFetcher> {
  private final Provider<RefreshPolicy> refreshPolicyProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<IDiscoverApi> discoverApiProvider;

  private final Provider<LatencyTracker> latencyTrackerProvider;

  public DiscoveryContentFetcher_Factory(Provider<RefreshPolicy> refreshPolicyProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<IDiscoverApi> discoverApiProvider, Provider<LatencyTracker> latencyTrackerProvider) {
    this.refreshPolicyProvider = refreshPolicyProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.discoverApiProvider = discoverApiProvider;
    this.latencyTrackerProvider = latencyTrackerProvider;
  }

  @Override
  public DiscoveryContentFetcher get() {
    // Values go straight to the constructor with no checks here, so whatever each provider returns
    // is what the fetcher receives.
    return newInstance(refreshPolicyProvider.get(), analyticsTrackerProvider.get(), discoverApiProvider.get(), latencyTrackerProvider.get());
  }

  public static DiscoveryContentFetcher_Factory create(
      Provider<RefreshPolicy> refreshPolicyProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<IDiscoverApi> discoverApiProvider,
      Provider<LatencyTracker> latencyTrackerProvider) {
    return new DiscoveryContentFetcher_Factory(refreshPolicyProvider, analyticsTrackerProvider, discoverApiProvider, latencyTrackerProvider);
  }

  /**
   * Static so callers can build a fetcher from values they already hold, bypassing the providers.
   */
  public static DiscoveryContentFetcher newInstance(RefreshPolicy refreshPolicy,
      AnalyticsTracker analyticsTracker, IDiscoverApi discoverApi,
      LatencyTracker latencyTracker) {
    return new DiscoveryContentFetcher(refreshPolicy, analyticsTracker, discoverApi, latencyTracker);
  }
}
