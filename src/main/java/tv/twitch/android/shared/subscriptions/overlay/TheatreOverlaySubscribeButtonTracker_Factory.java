/*
 * Creates TheatreOverlaySubscribeButtonTracker for Dagger from a single AnalyticsTracker provider.
 * get resolves that provider and hands the result to newInstance.
 */
package tv.twitch.android.shared.subscriptions.overlay;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.AnalyticsTracker;

public final class TheatreOverlaySubscribeButtonTracker_Factory implements Factory<TheatreOverlaySubscribeButtonTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public TheatreOverlaySubscribeButtonTracker_Factory(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public TheatreOverlaySubscribeButtonTracker get() {
    // Nothing is cached, so a second get() call yields a second tracker. The two trackers share an
    // analytics tracker only if the provider returns the same one.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static TheatreOverlaySubscribeButtonTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new TheatreOverlaySubscribeButtonTracker_Factory(analyticsTrackerProvider);
  }

  public static TheatreOverlaySubscribeButtonTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new TheatreOverlaySubscribeButtonTracker(analyticsTracker);
  }
}
