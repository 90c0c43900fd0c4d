/*
 * Builds SureStreamAdClickTrackingPresenter instances from two providers, one for the tracking API
 * and one for the ad event stream. get resolves both at call time and passes them in constructor
 * order to newInstance, while create only stores the providers.
 */
package tv.twitch.android.shared.ads.surestream;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.models.AdEvent;

public final class SureStreamAdClickTrackingPresenter_Factory implements Factory<SureStreamAdClickTrackingPresenter> {
  private final Provider<SureStreamTrackingApi> sureStreamTrackingApiProvider;

  /**
   * Resolved on each get call, so every presenter receives whatever stream the Flowable<AdEvent>
   * binding yields at that time.
   */
  private final Provider<Flowable<AdEvent>> adEventsFlowableProvider;

  public SureStreamAdClickTrackingPresenter_Factory(
      Provider<SureStreamTrackingApi> sureStreamTrackingApiProvider,
      Provider<Flowable<AdEvent>> adEventsFlowableProvider) {
    this.sureStreamTrackingApiProvider = sureStreamTrackingApiProvider;
    this.adEventsFlowableProvider = adEventsFlowableProvider;
  }

  @Override
  public SureStreamAdClickTrackingPresenter get() {
    // The arguments follow the presenter constructor order: the tracking API first, then the event
    // stream.
    return newInstance(sureStreamTrackingApiProvider.get(), adEventsFlowableProvider.get());
  }

  public static SureStreamAdClickTrackingPresenter_Factory create(
      Provider<SureStreamTrackingApi> sureStreamTrackingApiProvider,
      Provider<Flowable<AdEvent>> adEventsFlowableProvider) {
    return new SureStreamAdClickTrackingPresenter_Factory(sureStreamTrackingApiProvider, adEventsFlowableProvider);
  }

  public static SureStreamAdClickTrackingPresenter newInstance(
      SureStreamTrackingApi sureStreamTrackingApi, Flowable<AdEvent> adEventsFlowable) {
    return new SureStreamAdClickTrackingPresenter(sureStreamTrackingApi, adEventsFlowable);
  }
}
