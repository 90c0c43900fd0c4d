/*
 * Builds InAppBrowserTracker objects for Dagger. The factory keeps a provider of AnalyticsTracker,
 * and each get() call asks that provider for a tracker and passes it to the constructor through
 * newInstance.
 */
package tv.twitch.android.shared.webview;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.AnalyticsTracker;

public final class InAppBrowserTracker_Factory implements Factory<InAppBrowserTracker> {
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  public InAppBrowserTracker_Factory(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  @Override
  public InAppBrowserTracker get() {
    return newInstance(mAnalyticsTrackerProvider.get());
  }

  public static InAppBrowserTracker_Factory create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    return new InAppBrowserTracker_Factory(mAnalyticsTrackerProvider);
  }

  /**
   * Static path for callers that already hold a tracker and need no provider.
   */
  public static InAppBrowserTracker newInstance(AnalyticsTracker mAnalyticsTracker) {
    return new InAppBrowserTracker(mAnalyticsTracker);
  }
}
