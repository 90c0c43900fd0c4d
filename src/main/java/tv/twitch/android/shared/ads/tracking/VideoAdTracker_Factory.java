/*
 * Builds VideoAdTracker objects from analytics, a video ad tracking utility and an ad event
 * recording API. The static create stores the three providers. Each get resolves them and passes
 * them to newInstance for the constructor call.
 */
package tv.twitch.android.shared.ads.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.api.pub.ads.RecordAdEventApi;

public final class VideoAdTracker_Factory implements Factory<VideoAdTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<VideoAdTrackingUtil> videoAdTrackingUtilProvider;

  private final Provider<RecordAdEventApi> recordAdEventApiProvider;

  public VideoAdTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<VideoAdTrackingUtil> videoAdTrackingUtilProvider,
      Provider<RecordAdEventApi> recordAdEventApiProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.videoAdTrackingUtilProvider = videoAdTrackingUtilProvider;
    this.recordAdEventApiProvider = recordAdEventApiProvider;
  }

  @Override
  public VideoAdTracker get() {
    // Providers are queried in order: analytics, then the utility, then the API. A throwing
    // provider stops construction before the later ones run.
    return newInstance(analyticsTrackerProvider.get(), videoAdTrackingUtilProvider.get(), recordAdEventApiProvider.get());
  }

  public static VideoAdTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<VideoAdTrackingUtil> videoAdTrackingUtilProvider,
      Provider<RecordAdEventApi> recordAdEventApiProvider) {
    return new VideoAdTracker_Factory(analyticsTrackerProvider, videoAdTrackingUtilProvider, recordAdEventApiProvider);
  }

  public static VideoAdTracker newInstance(AnalyticsTracker analyticsTracker,
      VideoAdTrackingUtil videoAdTrackingUtil, RecordAdEventApi recordAdEventApi) {
    // Mirrors MultiAdFormatTracker_Factory.newInstance but takes the video utility. The argument
    // order must match the VideoAdTracker constructor.
    return new VideoAdTracker(analyticsTracker, videoAdTrackingUtil, recordAdEventApi);
  }
}
