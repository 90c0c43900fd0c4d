/*
 * Assembles BountyImpressionPresenter from six providers: the bounty API, a BountyFetcher, an
 * impression tracker, a PlayerTimer, a vendor-consent source and an ad-property pub-sub client.
 * get fetches one value from each provider in constructor order and passes them to newInstance,
 * which is the only caller of the presenter constructor. The presenter takes a BountyApi both
 * directly and inside the BountyFetcher, since BountyFetcher_Factory above also builds its fetcher
 * from a BountyApi.
 */
package tv.twitch.android.shared.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.player.BountyApi;
import tv.twitch.android.shared.player.ads.pubsub.AdPropertyPubSubClient;
import tv.twitch.android.shared.player.trackers.BountyImpressionTracker;
import tv.twitch.android.shared.player.trackers.PlayerTimer;
import tv.twitch.android.shared.privacy.VendorConsentProvider;

public final class BountyImpressionPresenter_Factory implements Factory<BountyImpressionPresenter> {
  private final Provider<BountyApi> bountyApiProvider;

  private final Provider<BountyFetcher> bountyFetcherProvider;

  private final Provider<BountyImpressionTracker> bountyImpressionTrackerProvider;

  private final Provider<PlayerTimer> playerTimerProvider;

  private final Provider<VendorConsentProvider> vendorConsentProvider;

  private final Provider<AdPropertyPubSubClient> adPropertyPubSubClientProvider;

  public BountyImpressionPresenter_Factory(Provider<BountyApi> bountyApiProvider,
      Provider<BountyFetcher> bountyFetcherProvider,
      Provider<BountyImpressionTracker> bountyImpressionTrackerProvider,
      Provider<PlayerTimer> playerTimerProvider,
      Provider<VendorConsentProvider> vendorConsentProvider,
      Provider<AdPropertyPubSubClient> adPropertyPubSubClientProvider) {
    this.bountyApiProvider = bountyApiProvider;
    this.bountyFetcherProvider = bountyFetcherProvider;
    this.bountyImpressionTrackerProvider = bountyImpressionTrackerProvider;
    this.playerTimerProvider = playerTimerProvider;
    this.vendorConsentProvider = vendorConsentProvider;
    this.adPropertyPubSubClientProvider = adPropertyPubSubClientProvider;
  }

  @Override
  public BountyImpressionPresenter get() {
    // Every call requests all six dependencies again and returns a new presenter; nothing is
    // cached here. A provider that throws stops construction before the constructor is reached.
    return newInstance(bountyApiProvider.get(), bountyFetcherProvider.get(), bountyImpressionTrackerProvider.get(), playerTimerProvider.get(), vendorConsentProvider.get(), adPropertyPubSubClientProvider.get());
  }

  /**
   * Returns a factory around the providers without touching any of them, so building the factory
   * does not yet require the six dependencies to exist.
   */
  public static BountyImpressionPresenter_Factory create(Provider<BountyApi> bountyApiProvider,
      Provider<BountyFetcher> bountyFetcherProvider,
      Provider<BountyImpressionTracker> bountyImpressionTrackerProvider,
      Provider<PlayerTimer> playerTimerProvider,
      Provider<VendorConsentProvider> vendorConsentProvider,
      Provider<AdPropertyPubSubClient> adPropertyPubSubClientProvider) {
    return new BountyImpressionPresenter_Factory(bountyApiProvider, bountyFetcherProvider, bountyImpressionTrackerProvider, playerTimerProvider, vendorConsentProvider, adPropertyPubSubClientProvider);
  }

  /**
   * Direct construction path for callers that already hold all six dependencies and need no
   * providers.
   */
  public static BountyImpressionPresenter newInstance(BountyApi bountyApi,
      BountyFetcher bountyFetcher, BountyImpressionTracker bountyImpressionTracker,
      PlayerTimer playerTimer, VendorConsentProvider vendorConsentProvider,
      AdPropertyPubSubClient adPropertyPubSubClient) {
    return new BountyImpressionPresenter(bountyApi, bountyFetcher, bountyImpressionTracker, playerTimer, vendorConsentProvider, adPropertyPubSubClient);
  }
}
