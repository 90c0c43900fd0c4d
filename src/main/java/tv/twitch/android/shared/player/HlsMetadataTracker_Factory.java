/*
 * Provides HlsMetadataTracker instances by taking an AnalyticsTracker from its provider and
 * passing it to the tracker constructor through newInstance.
 */
package tv.twitch.android.shared.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.AnalyticsTracker;

public final class HlsMetadataTracker_Factory implements Factory<HlsMetadataTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public HlsMetadataTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public HlsMetadataTracker get() {
    // A new tracker is built on every call, and the AnalyticsTracker is requested from its
    // provider each time.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static HlsMetadataTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new HlsMetadataTracker_Factory(analyticsTrackerProvider);
  }

  public static HlsMetadataTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new HlsMetadataTracker(analyticsTracker);
  }
}
