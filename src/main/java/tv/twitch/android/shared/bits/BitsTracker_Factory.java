/*
 * Dagger Factory producing BitsTracker from an AnalyticsTracker provider and a PageViewTracker
 * provider. create stores both providers without reading them. Each get() reads the analytics
 * provider, then the page-view provider, and constructs a separate BitsTracker through
 * newInstance. newInstance can also be called directly with both trackers already in hand.
 */
package tv.twitch.android.shared.bits;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.PageViewTracker;

public final class BitsTracker_Factory implements Factory<BitsTracker> {
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PageViewTracker> mPageViewTrackerProvider;

  public BitsTracker_Factory(Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PageViewTracker> mPageViewTrackerProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPageViewTrackerProvider = mPageViewTrackerProvider;
  }

  @Override
  public BitsTracker get() {
    // Neither tracker is cached here, and each call resolves both again.
    return newInstance(mAnalyticsTrackerProvider.get(), mPageViewTrackerProvider.get());
  }

  public static BitsTracker_Factory create(Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PageViewTracker> mPageViewTrackerProvider) {
    return new BitsTracker_Factory(mAnalyticsTrackerProvider, mPageViewTrackerProvider);
  }

  public static BitsTracker newInstance(AnalyticsTracker mAnalyticsTracker,
      PageViewTracker mPageViewTracker) {
    return new BitsTracker(mAnalyticsTracker, mPageViewTracker);
  }
}
