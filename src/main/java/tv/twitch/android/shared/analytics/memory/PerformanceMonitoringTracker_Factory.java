/*
 * Builds PerformanceMonitoringTracker objects from an AnalyticsTracker and a TwitchAccountManager.
 * get() pulls one value from each provider and forwards them to newInstance, which calls the
 * tracker's constructor in that order. RamUsageCollector_Factory takes a provider of this type, so
 * the collectors it builds depend on this one.
 */
package tv.twitch.android.shared.analytics.memory;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.analytics.AnalyticsTracker;

public final class PerformanceMonitoringTracker_Factory implements Factory<PerformanceMonitoringTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  public PerformanceMonitoringTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
  }

  @Override
  public PerformanceMonitoringTracker get() {
    // The providers are resolved in declaration order, the analytics tracker first and then the
    // account manager, and each call builds a new tracker.
    return newInstance(analyticsTrackerProvider.get(), twitchAccountManagerProvider.get());
  }

  public static PerformanceMonitoringTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    return new PerformanceMonitoringTracker_Factory(analyticsTrackerProvider, twitchAccountManagerProvider);
  }

  public static PerformanceMonitoringTracker newInstance(AnalyticsTracker analyticsTracker,
      TwitchAccountManager twitchAccountManager) {
    return new PerformanceMonitoringTracker(analyticsTracker, twitchAccountManager);
  }
}
