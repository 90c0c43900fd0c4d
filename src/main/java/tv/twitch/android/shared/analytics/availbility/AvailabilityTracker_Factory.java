/*
 * Builds AvailabilityTracker objects from an AvailabilityTrackerFactory and a screen name, both
 * taken from injected providers. get() resolves the two providers and hands the values to
 * newInstance. Code that already holds both values can call newInstance directly.
 */
package tv.twitch.android.shared.analytics.availbility;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityTracker_Factory implements Factory<AvailabilityTracker> {
  private final Provider<AvailabilityTrackerFactory> availabilityTrackerFactoryProvider;

  private final Provider<String> screenNameProvider;

  public AvailabilityTracker_Factory(
      Provider<AvailabilityTrackerFactory> availabilityTrackerFactoryProvider,
      Provider<String> screenNameProvider) {
    this.availabilityTrackerFactoryProvider = availabilityTrackerFactoryProvider;
    this.screenNameProvider = screenNameProvider;
  }

  @Override
  public AvailabilityTracker get() {
    // Both providers are queried on every call, so each call returns a new tracker. Whether the
    // factory and the name are shared between trackers depends on how those providers are bound.
    return newInstance(availabilityTrackerFactoryProvider.get(), screenNameProvider.get());
  }

  public static AvailabilityTracker_Factory create(
      Provider<AvailabilityTrackerFactory> availabilityTrackerFactoryProvider,
      Provider<String> screenNameProvider) {
    return new AvailabilityTracker_Factory(availabilityTrackerFactoryProvider, screenNameProvider);
  }

  public static AvailabilityTracker newInstance(AvailabilityTrackerFactory availabilityTrackerFactory,
      String screenName) {
    return new AvailabilityTracker(availabilityTrackerFactory, screenName);
  }
}
