/*
 * Supplies VodAdsCoordinatorPresenter instances by resolving eleven dependencies on demand, among
 * them a Flowable of AdEvent values, several coordinators and presenters, and a
 * ViewabilityMeasurement. The constructor and create only store the providers, and get() is the
 * one place that calls them. It passes each result, in field order, to newInstance, which invokes
 * the presenter constructor. Nothing is memoized, so each get() yields a new presenter built with
 * whatever objects the providers return at that moment.
 */
package tv.twitch.android.feature.theatre.ads;

import com.amazon.ads.video.viewability.ViewabilityMeasurement;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.ads.coordinators.AdOverlayCoordinator;
import tv.twitch.android.feature.theatre.ads.coordinators.ClientAdTrackingCoordinator;
import tv.twitch.android.feature.theatre.ads.coordinators.VodClientAdAllocationCoordinator;
import tv.twitch.android.feature.theatre.metadata.AdMetadataPresenter;
import tv.twitch.android.shared.ad.context.AdSessionContextProvider;
import tv.twitch.android.shared.ads.PlayerAdEventUpdater;
import tv.twitch.android.shared.ads.VideoAdManager;
import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.player.presenters.IVodPlayerPresenter;

public final class VodAdsCoordinatorPresenter_Factory implements Factory<VodAdsCoordinatorPresenter> {
  /**
   * Supplies the Flowable itself, not its events. This factory never subscribes to it and only
   * passes the reference on to the presenter constructor.
   */
  private final Provider<Flowable<AdEvent>> adEventsFlowableProvider;

  private final Provider<AdOverlayCoordinator> adOverlayCoordinatorProvider;

  private final Provider<ClientAdTrackingCoordinator> clientAdTrackingCoordinatorProvider;

  private final Provider<VideoAdManager> videoAdManagerProvider;

  /**
   * Despite the missing suffix, this field is a Provider wrapper like the others. Its get() yields
   * the TheatreAdsStateProvider passed as the fifth constructor argument.
   */
  private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;

  private final Provider<PlayerAdEventUpdater> playerAdEventUpdaterProvider;

  /**
   * Like theatreAdsStateProvider, this Provider is named after the type it yields. get() unwraps
   * it once per call to obtain the AdSessionContextProvider passed seventh.
   */
  private final Provider<AdSessionContextProvider> adSessionContextProvider;

  private final Provider<IVodPlayerPresenter> vodPlayerPresenterProvider;

  private final Provider<AdMetadataPresenter> adMetadataPresenterProvider;

  private final Provider<ViewabilityMeasurement> viewabilityMeasurementProvider;

  private final Provider<VodClientAdAllocationCoordinator> vodClientAdAllocationCoordinatorProvider;

  public VodAdsCoordinatorPresenter_Factory(
      Provider<Flowable<AdEvent>> adEventsFlowableProvider,
      Provider<AdOverlayCoordinator> adOverlayCoordinatorProvider,
      Provider<ClientAdTrackingCoordinator> clientAdTrackingCoordinatorProvider,
      Provider<VideoAdManager> videoAdManagerProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<PlayerAdEventUpdater> playerAdEventUpdaterProvider,
      Provider<AdSessionContextProvider> adSessionContextProvider,
      Provider<IVodPlayerPresenter> vodPlayerPresenterProvider,
      Provider<AdMetadataPresenter> adMetadataPresenterProvider,
      Provider<ViewabilityMeasurement> viewabilityMeasurementProvider,
      Provider<VodClientAdAllocationCoordinator> vodClientAdAllocationCoordinatorProvider) {
    this.adEventsFlowableProvider = adEventsFlowableProvider;
    this.adOverlayCoordinatorProvider = adOverlayCoordinatorProvider;
    this.clientAdTrackingCoordinatorProvider = clientAdTrackingCoordinatorProvider;
    this.videoAdManagerProvider = videoAdManagerProvider;
    this.theatreAdsStateProvider = theatreAdsStateProvider;
    this.playerAdEventUpdaterProvider = playerAdEventUpdaterProvider;
    this.adSessionContextProvider = adSessionContextProvider;
    this.vodPlayerPresenterProvider = vodPlayerPresenterProvider;
    this.adMetadataPresenterProvider = adMetadataPresenterProvider;
    this.viewabilityMeasurementProvider = viewabilityMeasurementProvider;
    this.vodClientAdAllocationCoordinatorProvider = vodClientAdAllocationCoordinatorProvider;
  }

  /**
   * Resolution runs in field order, adEventsFlowableProvider first and
   * vodClientAdAllocationCoordinatorProvider last. If a later provider throws, the values already
   * obtained are discarded, the exception leaves get(), and no presenter is created.
   */
  @Override
  public VodAdsCoordinatorPresenter get() {
    return newInstance(adEventsFlowableProvider.get(), adOverlayCoordinatorProvider.get(), clientAdTrackingCoordinatorProvider.get(), videoAdManagerProvider.get(), theatreAdsStateProvider.get(), playerAdEventUpdaterProvider.get(), adSessionContextProvider.get(), vodPlayerPresenterProvider.get(), adMetadataPresenterProvider.get(), viewabilityMeasurementProvider.get(), vodClientAdAllocationCoordinatorProvider.get());
  }

  /**
   * Wraps the constructor so the graph can obtain the factory without resolving any of the eleven
   * providers. The providers are used only later, by get().
   */
  public static VodAdsCoordinatorPresenter_Factory create(
      Provider<Flowable<AdEvent>> adEventsFlowableProvider,
      Provider<AdOverlayCoordinator> adOverlayCoordinatorProvider,
      Provider<ClientAdTrackingCoordinator> clientAdTrackingCoordinatorProvider,
      Provider<VideoAdManager> videoAdManagerProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<PlayerAdEventUpdater> playerAdEventUpdaterProvider,
      Provider<AdSessionContextProvider> adSessionContextProvider,
      Provider<IVodPlayerPresenter> vodPlayerPresenterProvider,
      Provider<AdMetadataPresenter> adMetadataPresenterProvider,
      Provider<ViewabilityMeasurement> viewabilityMeasurementProvider,
      Provider<VodClientAdAllocationCoordinator> vodClientAdAllocationCoordinatorProvider) {
    return new VodAdsCoordinatorPresenter_Factory(adEventsFlowableProvider, adOverlayCoordinatorProvider, clientAdTrackingCoordinatorProvider, videoAdManagerProvider, theatreAdsStateProvider, playerAdEventUpdaterProvider, adSessionContextProvider, vodPlayerPresenterProvider, adMetadataPresenterProvider, viewabilityMeasurementProvider, vodClientAdAllocationCoordinatorProvider);
  }

  /**
   * All eleven parameter types differ, so a swapped argument fails to compile instead of silently
   * miswiring the presenter. The order must still follow the VodAdsCoordinatorPresenter
   * constructor exactly, from adEventsFlowable to vodClientAdAllocationCoordinator.
   */
  public static VodAdsCoordinatorPresenter newInstance(Flowable<AdEvent> adEventsFlowable,
      AdOverlayCoordinator adOverlayCoordinator,
      ClientAdTrackingCoordinator clientAdTrackingCoordinator, VideoAdManager videoAdManager,
      TheatreAdsStateProvider theatreAdsStateProvider, PlayerAdEventUpdater playerAdEventUpdater,
      AdSessionContextProvider adSessionContextProvider, IVodPlayerPresenter vodPlayerPresenter,
      AdMetadataPresenter adMetadataPresenter, ViewabilityMeasurement viewabilityMeasurement,
      VodClientAdAllocationCoordinator vodClientAdAllocationCoordinator) {
    return new VodAdsCoordinatorPresenter(adEventsFlowable, adOverlayCoordinator, clientAdTrackingCoordinator, videoAdManager, theatreAdsStateProvider, playerAdEventUpdater, adSessionContextProvider, vodPlayerPresenter, adMetadataPresenter, viewabilityMeasurement, vodClientAdAllocationCoordinator);
  }
}
