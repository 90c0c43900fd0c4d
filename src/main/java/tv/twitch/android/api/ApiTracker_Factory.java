/*
 * Builds ApiTracker objects for Dagger from three providers: an AnalyticsTracker, a LoggerUtil and
 * a Flowable of GlobalNetworkErrorEvent values. The factory stores the providers and resolves all
 * three on each get() call. It passes the results to newInstance, which calls the ApiTracker
 * constructor with the arguments in the same order.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.network.GlobalNetworkErrorEvent;
import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.util.LoggerUtil;

public final class ApiTracker_Factory implements Factory<ApiTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<LoggerUtil> loggerUtilProvider;

  /**
   * Provides the stream of network error events given to ApiTracker, whose Flowable comes from
   * whatever binding backs this provider.
   */
  private final Provider<Flowable<GlobalNetworkErrorEvent>> globalErrorObserverProvider;

  public ApiTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LoggerUtil> loggerUtilProvider,
      Provider<Flowable<GlobalNetworkErrorEvent>> globalErrorObserverProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.loggerUtilProvider = loggerUtilProvider;
    this.globalErrorObserverProvider = globalErrorObserverProvider;
  }

  @Override
  public ApiTracker get() {
    // The arguments are evaluated left to right, so the analytics tracker is resolved first and
    // the error stream last.
    return newInstance(analyticsTrackerProvider.get(), loggerUtilProvider.get(), globalErrorObserverProvider.get());
  }

  public static ApiTracker_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LoggerUtil> loggerUtilProvider,
      Provider<Flowable<GlobalNetworkErrorEvent>> globalErrorObserverProvider) {
    return new ApiTracker_Factory(analyticsTrackerProvider, loggerUtilProvider, globalErrorObserverProvider);
  }

  public static ApiTracker newInstance(AnalyticsTracker analyticsTracker, LoggerUtil loggerUtil,
      Flowable<GlobalNetworkErrorEvent> globalErrorObserver) {
    return new ApiTracker(analyticsTracker, loggerUtil, globalErrorObserver);
  }
}
