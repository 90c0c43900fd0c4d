/*
 * Builds WebSubscriptionTracker instances from a provider of the analytics tracker. get() asks the
 * provider for an analytics tracker and passes it to newInstance. newInstance constructs a new
 * tracker on every call, and nothing is cached here.
 */
package tv.twitch.android.shared.subscriptions.web;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.AnalyticsTracker;

public final class WebSubscriptionTracker_Factory implements Factory<WebSubscriptionTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public WebSubscriptionTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public WebSubscriptionTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static WebSubscriptionTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new WebSubscriptionTracker_Factory(analyticsTrackerProvider);
  }

  /**
   * Can be called without a factory instance when the analytics tracker is already at hand.
   */
  public static WebSubscriptionTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new WebSubscriptionTracker(analyticsTracker);
  }
}
