/*
 * Builds ClientAdTrackingPresenter objects from an ad event stream, a vendor gating provider and
 * an IAdTracker. The static create keeps the three providers. On each get they are resolved and
 * passed to newInstance for the constructor call. Which IAdTracker implementation is used is
 * decided by the binding behind that provider, not by this class.
 */
package tv.twitch.android.shared.ads.tracking;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.privacy.ComscoreVendorGatingProvider;

public final class ClientAdTrackingPresenter_Factory implements Factory<ClientAdTrackingPresenter> {
  /**
   * This provider yields the Flowable object only. The factory never subscribes to it, so no ad
   * events flow until the presenter itself consumes the stream.
   */
  private final Provider<Flowable<AdEvent>> adEventFlowableProvider;

  private final Provider<ComscoreVendorGatingProvider> comScoreVendorGatingProvider;

  private final Provider<IAdTracker> adTrackerProvider;

  public ClientAdTrackingPresenter_Factory(Provider<Flowable<AdEvent>> adEventFlowableProvider,
      Provider<ComscoreVendorGatingProvider> comScoreVendorGatingProvider,
      Provider<IAdTracker> adTrackerProvider) {
    this.adEventFlowableProvider = adEventFlowableProvider;
    this.comScoreVendorGatingProvider = comScoreVendorGatingProvider;
    this.adTrackerProvider = adTrackerProvider;
  }

  @Override
  public ClientAdTrackingPresenter get() {
    // Resolution follows argument order: event stream, then gating provider, then tracker.
    return newInstance(adEventFlowableProvider.get(), comScoreVendorGatingProvider.get(), adTrackerProvider.get());
  }

  public static ClientAdTrackingPresenter_Factory create(
      Provider<Flowable<AdEvent>> adEventFlowableProvider,
      Provider<ComscoreVendorGatingProvider> comScoreVendorGatingProvider,
      Provider<IAdTracker> adTrackerProvider) {
    return new ClientAdTrackingPresenter_Factory(adEventFlowableProvider, comScoreVendorGatingProvider, adTrackerProvider);
  }

  public static ClientAdTrackingPresenter newInstance(Flowable<AdEvent> adEventFlowable,
      ComscoreVendorGatingProvider comScoreVendorGatingProvider, IAdTracker adTracker) {
    // The tracker is typed as the IAdTracker interface, so any implementation bound to it can be
    // passed here.
    return new ClientAdTrackingPresenter(adEventFlowable, comScoreVendorGatingProvider, adTracker);
  }
}
