/*
 * Builds SureStreamAdTrackingPresenter instances from five providers: the tracking utility, the ad
 * event recording API, the ad event stream, the Comscore vendor gating provider and the analytics
 * tracker. get resolves every provider at call time and passes the values to newInstance in
 * constructor order. create only stores the providers, so no dependency is resolved until the
 * first get.
 */
package tv.twitch.android.shared.ads.surestream;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.ads.tracking.VideoAdTrackingUtil;
import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.api.pub.ads.RecordAdEventApi;
import tv.twitch.android.shared.privacy.ComscoreVendorGatingProvider;

public final class SureStreamAdTrackingPresenter_Factory implements Factory<SureStreamAdTrackingPresenter> {
  private final Provider<VideoAdTrackingUtil> videoAdTrackingUtilProvider;

  private final Provider<RecordAdEventApi> recordAdEventApiProvider;

  private final Provider<Flowable<AdEvent>> adEventFlowableProvider;

  /**
   * This is a provider of a provider: its get returns the ComscoreVendorGatingProvider that the
   * presenter receives, not a gating result.
   */
  private final Provider<ComscoreVendorGatingProvider> comScoreVendorGatingProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SureStreamAdTrackingPresenter_Factory(
      Provider<VideoAdTrackingUtil> videoAdTrackingUtilProvider,
      Provider<RecordAdEventApi> recordAdEventApiProvider,
      Provider<Flowable<AdEvent>> adEventFlowableProvider,
      Provider<ComscoreVendorGatingProvider> comScoreVendorGatingProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.videoAdTrackingUtilProvider = videoAdTrackingUtilProvider;
    this.recordAdEventApiProvider = recordAdEventApiProvider;
    this.adEventFlowableProvider = adEventFlowableProvider;
    this.comScoreVendorGatingProvider = comScoreVendorGatingProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SureStreamAdTrackingPresenter get() {
    // Every call builds a new presenter. Dependencies are fetched left to right in argument order,
    // so a provider that throws stops the remaining ones from being resolved.
    return newInstance(videoAdTrackingUtilProvider.get(), recordAdEventApiProvider.get(), adEventFlowableProvider.get(), comScoreVendorGatingProvider.get(), analyticsTrackerProvider.get());
  }

  public static SureStreamAdTrackingPresenter_Factory create(
      Provider<VideoAdTrackingUtil> videoAdTrackingUtilProvider,
      Provider<RecordAdEventApi> recordAdEventApiProvider,
      Provider<Flowable<AdEvent>> adEventFlowableProvider,
      Provider<ComscoreVendorGatingProvider> comScoreVendorGatingProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // Returns a new factory on every call; the providers are kept as given and not resolved here.
    return new SureStreamAdTrackingPresenter_Factory(videoAdTrackingUtilProvider, recordAdEventApiProvider, adEventFlowableProvider, comScoreVendorGatingProvider, analyticsTrackerProvider);
  }

  /**
   * Public and static, so the presenter can be built from already-resolved dependencies without
   * any Provider wrapping.
   */
  public static SureStreamAdTrackingPresenter newInstance(
      VideoAdTrackingUtil videoAdTrackingUtil, RecordAdEventApi recordAdEventApi,
      Flowable<AdEvent> adEventFlowable, ComscoreVendorGatingProvider comScoreVendorGatingProvider,
      AnalyticsTracker analyticsTracker) {
    return new SureStreamAdTrackingPresenter(videoAdTrackingUtil, recordAdEventApi, adEventFlowable, comScoreVendorGatingProvider, analyticsTracker);
  }
}
