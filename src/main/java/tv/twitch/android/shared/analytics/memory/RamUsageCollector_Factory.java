/*
 * Assembles a RamUsageCollector from three dependencies: an ActivityManager, a
 * RamUsageCrashlyticsTracker and a PerformanceMonitoringTracker.
 * AnalyticsModule_ProvideActivityManagerFactory can supply the ActivityManager. get() resolves all
 * three providers on each call and hands them to newInstance, which calls the collector's
 * constructor in that order.
 */
package tv.twitch.android.shared.analytics.memory;

import android.app.ActivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RamUsageCollector_Factory implements Factory<RamUsageCollector> {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<RamUsageCrashlyticsTracker> ramUsageCrashlyticsTrackerProvider;

  private final Provider<PerformanceMonitoringTracker> perfMonitoringTrackerProvider;

  public RamUsageCollector_Factory(Provider<ActivityManager> activityManagerProvider,
      Provider<RamUsageCrashlyticsTracker> ramUsageCrashlyticsTrackerProvider,
      Provider<PerformanceMonitoringTracker> perfMonitoringTrackerProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.ramUsageCrashlyticsTrackerProvider = ramUsageCrashlyticsTrackerProvider;
    this.perfMonitoringTrackerProvider = perfMonitoringTrackerProvider;
  }

  @Override
  public RamUsageCollector get() {
    // Each call builds a new collector. The three values carry whatever scope their providers
    // have, so two collectors may end up sharing trackers.
    return newInstance(activityManagerProvider.get(), ramUsageCrashlyticsTrackerProvider.get(), perfMonitoringTrackerProvider.get());
  }

  public static RamUsageCollector_Factory create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<RamUsageCrashlyticsTracker> ramUsageCrashlyticsTrackerProvider,
      Provider<PerformanceMonitoringTracker> perfMonitoringTrackerProvider) {
    return new RamUsageCollector_Factory(activityManagerProvider, ramUsageCrashlyticsTrackerProvider, perfMonitoringTrackerProvider);
  }

  public static RamUsageCollector newInstance(ActivityManager activityManager,
      RamUsageCrashlyticsTracker ramUsageCrashlyticsTracker,
      PerformanceMonitoringTracker perfMonitoringTracker) {
    // The three arguments are passed through unchanged, so any null checks are left to the
    // RamUsageCollector constructor.
    return new RamUsageCollector(activityManager, ramUsageCrashlyticsTracker, perfMonitoringTracker);
  }
}
