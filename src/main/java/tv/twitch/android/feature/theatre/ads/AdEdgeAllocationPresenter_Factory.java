/*
 * Builds AdEdgeAllocationPresenter objects for Dagger from ten providers covering the ad session
 * context, the ad edge API client, an AdEvent dispatcher, VAST parsing and conversion, event
 * reporting, ad tracking, eligibility fetching, HLS metadata tracking and a data provider of
 * player ad events. create stores the providers without calling them. get resolves each once per
 * call and hands the results to newInstance, which calls the presenter's constructor in the same
 * order as the fields.
 */
package tv.twitch.android.feature.theatre.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.models.player.PlayerEvent;
import tv.twitch.android.shared.ad.context.AdSessionContextProvider;
import tv.twitch.android.shared.ad.edge.api.eligibility.AdEdgeEligibilityFetcher;
import tv.twitch.android.shared.ad.vast.parser.pub.VastConverter;
import tv.twitch.android.shared.ad.vast.parser.pub.VastParser;
import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.ads.pub.AdEdgeApiClient;
import tv.twitch.android.shared.ads.tracking.AdTracker;
import tv.twitch.android.shared.ads.tracking.EventReporterKt;
import tv.twitch.android.shared.player.HlsMetadataTracker;

public final class AdEdgeAllocationPresenter_Factory implements Factory<AdEdgeAllocationPresenter> {
  /**
   * Named like the type it supplies: it is a Provider of an AdSessionContextProvider, and the
   * presenter receives the resolved context provider.
   */
  private final Provider<AdSessionContextProvider> adSessionContextProvider;

  private final Provider<AdEdgeApiClient> adEdgeApiClientProvider;

  /**
   * The dispatcher is typed to AdEvent, so the presenter receives one that carries ad events only.
   */
  private final Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider;

  /**
   * The VAST parser and converter come from separate bindings; the presenter gets both and they
   * can be swapped independently.
   */
  private final Provider<VastParser> vastParserProvider;

  private final Provider<VastConverter> vastConverterProvider;

  private final Provider<EventReporterKt> eventReporterKtProvider;

  private final Provider<AdTracker> adTrackerProvider;

  private final Provider<AdEdgeEligibilityFetcher> adEdgeEligibilityFetcherProvider;

  private final Provider<HlsMetadataTracker> hlsMetadataTrackerProvider;

  /**
   * A Provider that yields a DataProvider of PlayerEvent.Ads; get passes the DataProvider itself
   * to the presenter, not this Provider.
   */
  private final Provider<DataProvider<PlayerEvent.Ads>> playerAdEventDataProvider;

  public AdEdgeAllocationPresenter_Factory(Provider<AdSessionContextProvider> adSessionContextProvider,
      Provider<AdEdgeApiClient> adEdgeApiClientProvider,
      Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider,
      Provider<VastParser> vastParserProvider, Provider<VastConverter> vastConverterProvider,
      Provider<EventReporterKt> eventReporterKtProvider, Provider<AdTracker> adTrackerProvider,
      Provider<AdEdgeEligibilityFetcher> adEdgeEligibilityFetcherProvider,
      Provider<HlsMetadataTracker> hlsMetadataTrackerProvider,
      Provider<DataProvider<PlayerEvent.Ads>> playerAdEventDataProvider) {
    this.adSessionContextProvider = adSessionContextProvider;
    this.adEdgeApiClientProvider = adEdgeApiClientProvider;
    this.adEventDispatcherProvider = adEventDispatcherProvider;
    this.vastParserProvider = vastParserProvider;
    this.vastConverterProvider = vastConverterProvider;
    this.eventReporterKtProvider = eventReporterKtProvider;
    this.adTrackerProvider = adTrackerProvider;
    this.adEdgeEligibilityFetcherProvider = adEdgeEligibilityFetcherProvider;
    this.hlsMetadataTrackerProvider = hlsMetadataTrackerProvider;
    this.playerAdEventDataProvider = playerAdEventDataProvider;
  }

  @Override
  public AdEdgeAllocationPresenter get() {
    // All ten providers are called left to right in parameter order; if one throws, the remaining
    // ones are skipped and no presenter is built. Each call makes a new presenter unless the
    // underlying bindings are scoped.
    return newInstance(adSessionContextProvider.get(), adEdgeApiClientProvider.get(), adEventDispatcherProvider.get(), vastParserProvider.get(), vastConverterProvider.get(), eventReporterKtProvider.get(), adTrackerProvider.get(), adEdgeEligibilityFetcherProvider.get(), hlsMetadataTrackerProvider.get(), playerAdEventDataProvider.get());
  }

  public static AdEdgeAllocationPresenter_Factory create(
      Provider<AdSessionContextProvider> adSessionContextProvider,
      Provider<AdEdgeApiClient> adEdgeApiClientProvider,
      Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider,
      Provider<VastParser> vastParserProvider, Provider<VastConverter> vastConverterProvider,
      Provider<EventReporterKt> eventReporterKtProvider, Provider<AdTracker> adTrackerProvider,
      Provider<AdEdgeEligibilityFetcher> adEdgeEligibilityFetcherProvider,
      Provider<HlsMetadataTracker> hlsMetadataTrackerProvider,
      Provider<DataProvider<PlayerEvent.Ads>> playerAdEventDataProvider) {
    // Keeps the providers unresolved, so no ad client, parser or tracker is created until get
    // runs.
    return new AdEdgeAllocationPresenter_Factory(adSessionContextProvider, adEdgeApiClientProvider, adEventDispatcherProvider, vastParserProvider, vastConverterProvider, eventReporterKtProvider, adTrackerProvider, adEdgeEligibilityFetcherProvider, hlsMetadataTrackerProvider, playerAdEventDataProvider);
  }

  public static AdEdgeAllocationPresenter newInstance(AdSessionContextProvider adSessionContextProvider,
      AdEdgeApiClient adEdgeApiClient, EventDispatcher<AdEvent> adEventDispatcher,
      VastParser vastParser, VastConverter vastConverter, EventReporterKt eventReporterKt,
      AdTracker adTracker, AdEdgeEligibilityFetcher adEdgeEligibilityFetcher,
      HlsMetadataTracker hlsMetadataTracker, DataProvider<PlayerEvent.Ads> playerAdEventDataProvider) {
    // Builds a presenter straight from ready values without providers; arguments must follow the
    // constructor's order, session context provider first and the player ad event data provider
    // last.
    return new AdEdgeAllocationPresenter(adSessionContextProvider, adEdgeApiClient, adEventDispatcher, vastParser, vastConverter, eventReporterKt, adTracker, adEdgeEligibilityFetcher, hlsMetadataTracker, playerAdEventDataProvider);
  }
}
