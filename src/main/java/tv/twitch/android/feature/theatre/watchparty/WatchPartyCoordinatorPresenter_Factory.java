/*
 * Builds WatchPartyCoordinatorPresenter objects for Dagger from five providers that are stored at
 * construction and left untouched until get(). The get() method asks every provider for a value
 * and passes the values to newInstance, which calls the presenter constructor with them in the
 * same order. The create method builds the factory itself, and newInstance can also be called
 * directly by code that already holds the five resolved dependencies.
 */
package tv.twitch.android.feature.theatre.watchparty;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.feature.theatre.metadata.WatchPartyMetadataFetcher;
import tv.twitch.android.models.streams.StreamModel;
import tv.twitch.android.provider.experiments.helpers.WatchPartyExperiment;
import tv.twitch.android.shared.theatre.data.pub.TheatreInitializationTierProvider;
import tv.twitch.android.watchparty.WatchPartyPubSubClient;

public final class WatchPartyCoordinatorPresenter_Factory implements Factory<WatchPartyCoordinatorPresenter> {
  private final Provider<WatchPartyPubSubClient> watchPartyPubSubHelperProvider;

  private final Provider<WatchPartyMetadataFetcher> watchPartyMetadataFetcherProvider;

  private final Provider<WatchPartyExperiment> watchPartyExperimentProvider;

  private final Provider<TheatreInitializationTierProvider> theatreInitializationTierProvider;

  private final Provider<DataProvider<StreamModel>> streamModelProvider;

  /**
   * Only stores the providers; no get() runs here, so nothing is resolved until the factory's own
   * get() is called.
   */
  public WatchPartyCoordinatorPresenter_Factory(
      Provider<WatchPartyPubSubClient> watchPartyPubSubHelperProvider,
      Provider<WatchPartyMetadataFetcher> watchPartyMetadataFetcherProvider,
      Provider<WatchPartyExperiment> watchPartyExperimentProvider,
      Provider<TheatreInitializationTierProvider> theatreInitializationTierProvider,
      Provider<DataProvider<StreamModel>> streamModelProvider) {
    this.watchPartyPubSubHelperProvider = watchPartyPubSubHelperProvider;
    this.watchPartyMetadataFetcherProvider = watchPartyMetadataFetcherProvider;
    this.watchPartyExperimentProvider = watchPartyExperimentProvider;
    this.theatreInitializationTierProvider = theatreInitializationTierProvider;
    this.streamModelProvider = streamModelProvider;
  }

  @Override
  public WatchPartyCoordinatorPresenter get() {
    // Java evaluates these arguments left to right, so the pub-sub client is resolved first and
    // the stream-model data provider last; if any get() throws, no presenter is built.
    return newInstance(watchPartyPubSubHelperProvider.get(), watchPartyMetadataFetcherProvider.get(), watchPartyExperimentProvider.get(), theatreInitializationTierProvider.get(), streamModelProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; its parameter order must stay the same as
   * the constructor's, because the arguments are matched by position.
   */
  public static WatchPartyCoordinatorPresenter_Factory create(
      Provider<WatchPartyPubSubClient> watchPartyPubSubHelperProvider,
      Provider<WatchPartyMetadataFetcher> watchPartyMetadataFetcherProvider,
      Provider<WatchPartyExperiment> watchPartyExperimentProvider,
      Provider<TheatreInitializationTierProvider> theatreInitializationTierProvider,
      Provider<DataProvider<StreamModel>> streamModelProvider) {
    return new WatchPartyCoordinatorPresenter_Factory(watchPartyPubSubHelperProvider, watchPartyMetadataFetcherProvider, watchPartyExperimentProvider, theatreInitializationTierProvider, streamModelProvider);
  }

  /**
   * Skips the providers entirely and builds a presenter from values already in hand; each call
   * returns a new presenter.
   */
  public static WatchPartyCoordinatorPresenter newInstance(WatchPartyPubSubClient watchPartyPubSubHelper, WatchPartyMetadataFetcher watchPartyMetadataFetcher, WatchPartyExperiment watchPartyExperiment, TheatreInitializationTierProvider theatreInitializationTierProvider, DataProvider<StreamModel> streamModel) {
    return new WatchPartyCoordinatorPresenter(watchPartyPubSubHelper, watchPartyMetadataFetcher, watchPartyExperiment, theatreInitializationTierProvider, streamModel);
  }
}
