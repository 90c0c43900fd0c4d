/*
 * Assembles a SureStreamCoordinator from seven collaborators, among them an AdOverlayCoordinator,
 * several SureStream ad presenters, an HLS metadata tracker and a dispatcher of player ad events.
 * The factory keeps one provider per collaborator and resolves all seven only when get() is
 * called. It then passes them to newInstance(), which calls the constructor. create() and the
 * public constructor build the same factory.
 */
package tv.twitch.android.feature.theatre.ads.coordinators;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.models.player.PlayerEvent;
import tv.twitch.android.shared.ads.omsdk.SureStreamAdViewabilityPresenter;
import tv.twitch.android.shared.ads.surestream.SureStreamAdClickTrackingPresenter;
import tv.twitch.android.shared.ads.surestream.SureStreamAdEventDispatcher;
import tv.twitch.android.shared.ads.surestream.SureStreamAdTrackingPresenter;
import tv.twitch.android.shared.player.HlsMetadataTracker;

public final class SureStreamCoordinator_Factory implements Factory<SureStreamCoordinator> {
  /**
   * Supplies a coordinator type from this same package, since it needs no import. The SureStream
   * coordinator therefore depends on an assembled AdOverlayCoordinator rather than on the overlay
   * presenter directly.
   */
  private final Provider<AdOverlayCoordinator> adOverlayCoordinatorProvider;

  private final Provider<SureStreamAdEventDispatcher> sureStreamAdEventDispatcherProvider;

  /**
   * Unlike the neighbouring fields, this name lacks the Presenter suffix, yet it provides a
   * SureStreamAdViewabilityPresenter. The shorter name carries through the create() and
   * newInstance() parameters.
   */
  private final Provider<SureStreamAdViewabilityPresenter> sureStreamAdViewabilityProvider;

  private final Provider<SureStreamAdClickTrackingPresenter> sureStreamAdClickTrackingPresenterProvider;

  private final Provider<SureStreamAdTrackingPresenter> sureStreamAdTrackingPresenterProvider;

  private final Provider<HlsMetadataTracker> hlsMetadataTrackerProvider;

  /**
   * Provides an EventDispatcher of PlayerEvent.Ads, whereas PbypCoordinator_Factory supplies a
   * DataProvider of the same event type. The two coordinators are therefore handed different kinds
   * of objects for ad events.
   */
  private final Provider<EventDispatcher<PlayerEvent.Ads>> adPlayerEventDispatcherProvider;

  public SureStreamCoordinator_Factory(Provider<AdOverlayCoordinator> adOverlayCoordinatorProvider,
      Provider<SureStreamAdEventDispatcher> sureStreamAdEventDispatcherProvider,
      Provider<SureStreamAdViewabilityPresenter> sureStreamAdViewabilityProvider,
      Provider<SureStreamAdClickTrackingPresenter> sureStreamAdClickTrackingPresenterProvider,
      Provider<SureStreamAdTrackingPresenter> sureStreamAdTrackingPresenterProvider,
      Provider<HlsMetadataTracker> hlsMetadataTrackerProvider,
      Provider<EventDispatcher<PlayerEvent.Ads>> adPlayerEventDispatcherProvider) {
    this.adOverlayCoordinatorProvider = adOverlayCoordinatorProvider;
    this.sureStreamAdEventDispatcherProvider = sureStreamAdEventDispatcherProvider;
    this.sureStreamAdViewabilityProvider = sureStreamAdViewabilityProvider;
    this.sureStreamAdClickTrackingPresenterProvider = sureStreamAdClickTrackingPresenterProvider;
    this.sureStreamAdTrackingPresenterProvider = sureStreamAdTrackingPresenterProvider;
    this.hlsMetadataTrackerProvider = hlsMetadataTrackerProvider;
    this.adPlayerEventDispatcherProvider = adPlayerEventDispatcherProvider;
  }

  @Override
  public SureStreamCoordinator get() {
    // The seven providers are resolved left to right in constructor-parameter order. An exception
    // from any of them aborts the call before a coordinator is constructed, and the remaining
    // providers are not queried.
    return newInstance(adOverlayCoordinatorProvider.get(), sureStreamAdEventDispatcherProvider.get(), sureStreamAdViewabilityProvider.get(), sureStreamAdClickTrackingPresenterProvider.get(), sureStreamAdTrackingPresenterProvider.get(), hlsMetadataTrackerProvider.get(), adPlayerEventDispatcherProvider.get());
  }

  public static SureStreamCoordinator_Factory create(
      Provider<AdOverlayCoordinator> adOverlayCoordinatorProvider,
      Provider<SureStreamAdEventDispatcher> sureStreamAdEventDispatcherProvider,
      Provider<SureStreamAdViewabilityPresenter> sureStreamAdViewabilityProvider,
      Provider<SureStreamAdClickTrackingPresenter> sureStreamAdClickTrackingPresenterProvider,
      Provider<SureStreamAdTrackingPresenter> sureStreamAdTrackingPresenterProvider,
      Provider<HlsMetadataTracker> hlsMetadataTrackerProvider,
      Provider<EventDispatcher<PlayerEvent.Ads>> adPlayerEventDispatcherProvider) {
    return new SureStreamCoordinator_Factory(adOverlayCoordinatorProvider, sureStreamAdEventDispatcherProvider, sureStreamAdViewabilityProvider, sureStreamAdClickTrackingPresenterProvider, sureStreamAdTrackingPresenterProvider, hlsMetadataTrackerProvider, adPlayerEventDispatcherProvider);
  }

  /**
   * Lets callers that already hold all seven dependencies construct the coordinator without
   * providers. get() is simply this method fed by provider results.
   */
  public static SureStreamCoordinator newInstance(AdOverlayCoordinator adOverlayCoordinator,
      SureStreamAdEventDispatcher sureStreamAdEventDispatcher,
      SureStreamAdViewabilityPresenter sureStreamAdViewability,
      SureStreamAdClickTrackingPresenter sureStreamAdClickTrackingPresenter,
      SureStreamAdTrackingPresenter sureStreamAdTrackingPresenter,
      HlsMetadataTracker hlsMetadataTracker, EventDispatcher<PlayerEvent.Ads> adPlayerEventDispatcher) {
    return new SureStreamCoordinator(adOverlayCoordinator, sureStreamAdEventDispatcher, sureStreamAdViewability, sureStreamAdClickTrackingPresenter, sureStreamAdTrackingPresenter, hlsMetadataTracker, adPlayerEventDispatcher);
  }
}
