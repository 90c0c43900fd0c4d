/*
 * Makes ResourceAllocatorTracker objects from one AnalyticsTracker provider. get() resolves it and
 * passes it to newInstance, which calls the constructor.
 */
package tv.twitch.android.shared.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceAllocatorTracker_Factory implements Factory<ResourceAllocatorTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ResourceAllocatorTracker_Factory(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ResourceAllocatorTracker get() {
    // The analytics tracker is looked up on each call, and a new ResourceAllocatorTracker wraps it
    // every time.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static ResourceAllocatorTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ResourceAllocatorTracker_Factory(analyticsTrackerProvider);
  }

  public static ResourceAllocatorTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new ResourceAllocatorTracker(analyticsTracker);
  }
}
