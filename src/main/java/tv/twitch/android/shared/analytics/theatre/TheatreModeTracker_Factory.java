/*
 * Builds TheatreModeTracker objects from five trackers: page views, latency, analytics, clip
 * editing and FmpTracker. get() resolves each provider and passes the results positionally to
 * newInstance. The order of the fields, the create parameters and the newInstance arguments
 * therefore mirrors the TheatreModeTracker constructor.
 */
package tv.twitch.android.shared.analytics.theatre;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.LatencyTracker;
import tv.twitch.android.shared.analytics.PageViewTracker;

public final class TheatreModeTracker_Factory implements Factory<TheatreModeTracker> {
  private final Provider<PageViewTracker> mPageViewTrackerProvider;

  private final Provider<LatencyTracker> mLatencyTrackerProvider;

  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<ClipEditTracker> mClipEditTrackerProvider;

  private final Provider<FmpTracker> fmpTrackerProvider;

  public TheatreModeTracker_Factory(Provider<PageViewTracker> mPageViewTrackerProvider,
      Provider<LatencyTracker> mLatencyTrackerProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<ClipEditTracker> mClipEditTrackerProvider,
      Provider<FmpTracker> fmpTrackerProvider) {
    this.mPageViewTrackerProvider = mPageViewTrackerProvider;
    this.mLatencyTrackerProvider = mLatencyTrackerProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mClipEditTrackerProvider = mClipEditTrackerProvider;
    this.fmpTrackerProvider = fmpTrackerProvider;
  }

  @Override
  public TheatreModeTracker get() {
    // The five providers are resolved in field order on every call, so a new TheatreModeTracker is
    // built each time. If fmpTrackerProvider builds through FmpTracker_Factory, a LatencyTracker
    // and an AnalyticsTracker are requested a second time inside that call.
    return newInstance(mPageViewTrackerProvider.get(), mLatencyTrackerProvider.get(), mAnalyticsTrackerProvider.get(), mClipEditTrackerProvider.get(), fmpTrackerProvider.get());
  }

  public static TheatreModeTracker_Factory create(
      Provider<PageViewTracker> mPageViewTrackerProvider,
      Provider<LatencyTracker> mLatencyTrackerProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<ClipEditTracker> mClipEditTrackerProvider,
      Provider<FmpTracker> fmpTrackerProvider) {
    return new TheatreModeTracker_Factory(mPageViewTrackerProvider, mLatencyTrackerProvider, mAnalyticsTrackerProvider, mClipEditTrackerProvider, fmpTrackerProvider);
  }

  public static TheatreModeTracker newInstance(PageViewTracker mPageViewTracker,
      LatencyTracker mLatencyTracker, AnalyticsTracker mAnalyticsTracker,
      ClipEditTracker mClipEditTracker, FmpTracker fmpTracker) {
    // The arguments go straight to the constructor in the same order. All five types differ, so a
    // misordered argument would fail to compile rather than wire the wrong tracker.
    return new TheatreModeTracker(mPageViewTracker, mLatencyTracker, mAnalyticsTracker, mClipEditTracker, fmpTracker);
  }
}
