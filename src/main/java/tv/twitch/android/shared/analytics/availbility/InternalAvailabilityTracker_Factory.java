/*
 * Creates InternalAvailabilityTracker objects whose screen name the caller supplies at creation
 * time. The analytics tracker and the enabled flag come from providers. Unlike its neighbours it
 * does not implement Factory, because its get needs an argument.
 */
package tv.twitch.android.shared.analytics.availbility;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.AnalyticsTracker;

public final class InternalAvailabilityTracker_Factory {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Boolean> isEnabledProvider;

  public InternalAvailabilityTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Boolean> isEnabledProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.isEnabledProvider = isEnabledProvider;
  }

  public InternalAvailabilityTracker get(String screenName) {
    // The enabled flag is read again on each call. Because it is unboxed, a null from
    // isEnabledProvider throws a NullPointerException here.
    return newInstance(analyticsTrackerProvider.get(), screenName, isEnabledProvider.get().booleanValue());
  }

  public static InternalAvailabilityTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Boolean> isEnabledProvider) {
    return new InternalAvailabilityTracker_Factory(analyticsTrackerProvider, isEnabledProvider);
  }

  public static InternalAvailabilityTracker newInstance(AnalyticsTracker analyticsTracker,
      String screenName, boolean isEnabled) {
    return new InternalAvailabilityTracker(analyticsTracker, screenName, isEnabled);
  }
}
