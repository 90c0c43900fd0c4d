/*
 * Builds FmpTracker objects from a LatencyTracker and an AnalyticsTracker. get() resolves both
 * providers and then calls newInstance, which passes them to the constructor in the same order.
 * TheatreModeTracker_Factory takes a provider of FmpTracker, so this factory can feed that one.
 */
package tv.twitch.android.shared.analytics.theatre;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.LatencyTracker;

public final class FmpTracker_Factory implements Factory<FmpTracker> {
  private final Provider<LatencyTracker> latencyTrackerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public FmpTracker_Factory(Provider<LatencyTracker> latencyTrackerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.latencyTrackerProvider = latencyTrackerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public FmpTracker get() {
    // The latency tracker is fetched before the analytics tracker, and each call creates a new
    // FmpTracker.
    return newInstance(latencyTrackerProvider.get(), analyticsTrackerProvider.get());
  }

  public static FmpTracker_Factory create(Provider<LatencyTracker> latencyTrackerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new FmpTracker_Factory(latencyTrackerProvider, analyticsTrackerProvider);
  }

  public static FmpTracker newInstance(LatencyTracker latencyTracker,
      AnalyticsTracker analyticsTracker) {
    return new FmpTracker(latencyTracker, analyticsTracker);
  }
}
