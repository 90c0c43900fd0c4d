/*
 * Builds NotificationCenterTracker instances from three providers: a page view tracker, the
 * account manager and the analytics tracker. The providers are stored at construction and resolved
 * only inside get. get passes them, in that fixed order, to newInstance and so to the tracker's
 * constructor. create offers the same setup as a static call.
 */
package tv.twitch.android.feature.notification.center.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.PageViewTracker;

public final class NotificationCenterTracker_Factory implements Factory<NotificationCenterTracker> {
  private final Provider<PageViewTracker> pageViewTrackerProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public NotificationCenterTracker_Factory(Provider<PageViewTracker> pageViewTrackerProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.pageViewTrackerProvider = pageViewTrackerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public NotificationCenterTracker get() {
    // Each get resolves all three providers and makes a new tracker. Any sharing of one tracker
    // comes from how this factory is bound, not from caching here.
    return newInstance(pageViewTrackerProvider.get(), accountManagerProvider.get(), analyticsTrackerProvider.get());
  }

  public static NotificationCenterTracker_Factory create(
      Provider<PageViewTracker> pageViewTrackerProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new NotificationCenterTracker_Factory(pageViewTrackerProvider, accountManagerProvider, analyticsTrackerProvider);
  }

  public static NotificationCenterTracker newInstance(PageViewTracker pageViewTracker,
      TwitchAccountManager accountManager, AnalyticsTracker analyticsTracker) {
    // Argument order is page view tracker, account manager, analytics tracker. Swapping two of
    // these would not compile, because each parameter has a different type.
    return new NotificationCenterTracker(pageViewTracker, accountManager, analyticsTracker);
  }
}
