/*
 * Supplies AccountManagerTracker objects to Dagger. get() resolves the AnalyticsTracker provider
 * and passes the result to newInstance, which calls the constructor; create and the constructor
 * only store the provider.
 */
package tv.twitch.android.singletons;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.AnalyticsTracker;

public final class AccountManagerTracker_Factory implements Factory<AccountManagerTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public AccountManagerTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Each call yields a new tracker, because nothing in this factory caches the result.
   */
  @Override
  public AccountManagerTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static AccountManagerTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AccountManagerTracker_Factory(analyticsTrackerProvider);
  }

  public static AccountManagerTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new AccountManagerTracker(analyticsTracker);
  }
}
