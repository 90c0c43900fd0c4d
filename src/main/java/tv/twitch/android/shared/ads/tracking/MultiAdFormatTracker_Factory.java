/*
 * Builds MultiAdFormatTracker objects from analytics, a multi-format tracking utility and an ad
 * event recording API. The static create keeps the three providers. Each get resolves them in
 * argument order and passes them to newInstance, which does the one constructor call.
 */
package tv.twitch.android.shared.ads.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.api.pub.ads.RecordAdEventApi;

public final class MultiAdFormatTracker_Factory implements Factory<MultiAdFormatTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<MultiAdFormatTrackingUtil> multiAdFormatTrackingUtilProvider;

  /**
   * This provider supplies the API object used to record ad events. The factory only passes it
   * along; no request is made during construction.
   */
  private final Provider<RecordAdEventApi> recordAdEventApiProvider;

  public MultiAdFormatTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MultiAdFormatTrackingUtil> multiAdFormatTrackingUtilProvider,
      Provider<RecordAdEventApi> recordAdEventApiProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.multiAdFormatTrackingUtilProvider = multiAdFormatTrackingUtilProvider;
    this.recordAdEventApiProvider = recordAdEventApiProvider;
  }

  @Override
  public MultiAdFormatTracker get() {
    // All three providers are asked on every call, so repeated calls share dependencies only if
    // the providers themselves return shared instances.
    return newInstance(analyticsTrackerProvider.get(), multiAdFormatTrackingUtilProvider.get(), recordAdEventApiProvider.get());
  }

  public static MultiAdFormatTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MultiAdFormatTrackingUtil> multiAdFormatTrackingUtilProvider,
      Provider<RecordAdEventApi> recordAdEventApiProvider) {
    return new MultiAdFormatTracker_Factory(analyticsTrackerProvider, multiAdFormatTrackingUtilProvider, recordAdEventApiProvider);
  }

  public static MultiAdFormatTracker newInstance(AnalyticsTracker analyticsTracker,
      MultiAdFormatTrackingUtil multiAdFormatTrackingUtil, RecordAdEventApi recordAdEventApi) {
    // The argument order must match the MultiAdFormatTracker constructor.
    return new MultiAdFormatTracker(analyticsTracker, multiAdFormatTrackingUtil, recordAdEventApi);
  }
}
