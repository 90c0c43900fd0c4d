/*
 * Builds PageViewTracker objects from four injected providers: an analytics tracker, a Display, a
 * Context and a RamUsageCollector. get() resolves each provider and passes the results to
 * newInstance, which calls the constructor, so every call yields a fresh tracker.
 */
package tv.twitch.android.shared.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Display;
import tv.twitch.android.shared.analytics.memory.RamUsageCollector;

public final class PageViewTracker_Factory implements Factory<PageViewTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * The m-prefixed provider names are carried over from the tracker's constructor parameter names.
   * They hold a Display provider and a Context provider.
   */
  private final Provider<Display> mDisplayUtilProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<RamUsageCollector> ramUsageCollectorProvider;

  public PageViewTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Display> mDisplayUtilProvider, Provider<Context> mContextProvider,
      Provider<RamUsageCollector> ramUsageCollectorProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mDisplayUtilProvider = mDisplayUtilProvider;
    this.mContextProvider = mContextProvider;
    this.ramUsageCollectorProvider = ramUsageCollectorProvider;
  }

  @Override
  public PageViewTracker get() {
    // Providers are read in constructor order: analytics tracker, display, context, RAM usage
    // collector.
    return newInstance(analyticsTrackerProvider.get(), mDisplayUtilProvider.get(), mContextProvider.get(), ramUsageCollectorProvider.get());
  }

  public static PageViewTracker_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Display> mDisplayUtilProvider, Provider<Context> mContextProvider,
      Provider<RamUsageCollector> ramUsageCollectorProvider) {
    return new PageViewTracker_Factory(analyticsTrackerProvider, mDisplayUtilProvider, mContextProvider, ramUsageCollectorProvider);
  }

  public static PageViewTracker newInstance(AnalyticsTracker analyticsTracker, Display mDisplayUtil,
      Context mContext, RamUsageCollector ramUsageCollector) {
    return new PageViewTracker(analyticsTracker, mDisplayUtil, mContext, ramUsageCollector);
  }
}
