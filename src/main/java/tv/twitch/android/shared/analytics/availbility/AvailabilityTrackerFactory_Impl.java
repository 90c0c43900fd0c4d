/*
 * Adapts InternalAvailabilityTracker_Factory to the AvailabilityTrackerFactory interface. Callers
 * pass the screen name at call time, while the analytics tracker and the enabled flag still come
 * from the delegate's providers.
 */
package tv.twitch.android.shared.analytics.availbility;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AvailabilityTrackerFactory_Impl implements AvailabilityTrackerFactory {
  private final InternalAvailabilityTracker_Factory delegateFactory;

  AvailabilityTrackerFactory_Impl(InternalAvailabilityTracker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public InternalAvailabilityTracker create(String screenName) {
    return delegateFactory.get(screenName);
  }

  public static Provider<AvailabilityTrackerFactory> create(
      InternalAvailabilityTracker_Factory delegateFactory) {
    // InstanceFactory wraps one fixed object, so every get() on the returned provider yields this
    // same adapter.
    return InstanceFactory.create(new AvailabilityTrackerFactory_Impl(delegateFactory));
  }
}
