/*
 * Builds PollDataSource objects from eight providers covering the polls API, pub-sub, poll message
 * parsing, bits, billing, the account manager and experiments. The constructor and create only
 * store the providers. get reads all eight, in field order, and passes them to newInstance, which
 * calls the PollDataSource constructor with the same argument order. Every get yields a new data
 * source.
 */
package tv.twitch.android.shared.polls;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.pubsub.PubSubController;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.api.pub.bits.BitsApi;
import tv.twitch.android.shared.bits.billing.BitsIAPManager;
import tv.twitch.android.shared.bits.pubsub.BitsPubSubClient;
import tv.twitch.android.shared.polls.model.PollPubSubModelParser;
import tv.twitch.android.shared.polls.pub.PollsApi;

public final class PollDataSource_Factory implements Factory<PollDataSource> {
  /**
   * This field is named pollApiProvider while the constructor and newInstance parameter types say
   * PollsApi. Only the field name differs, not the type.
   */
  private final Provider<PollsApi> pollApiProvider;

  private final Provider<PubSubController> pubSubControllerProvider;

  private final Provider<PollPubSubModelParser> pollPubSubModelParserProvider;

  /**
   * Bits API, billing manager and bits pub-sub client are three separate dependencies. The factory
   * does not combine them or check them against each other.
   */
  private final Provider<BitsApi> bitsApiProvider;

  private final Provider<BitsIAPManager> bitsIAPManagerProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<BitsPubSubClient> bitsPubSubClientProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  /**
   * Assigns each provider to its field without reading it. A null provider is only noticed later,
   * when get dereferences it.
   */
  public PollDataSource_Factory(Provider<PollsApi> pollApiProvider,
      Provider<PubSubController> pubSubControllerProvider,
      Provider<PollPubSubModelParser> pollPubSubModelParserProvider,
      Provider<BitsApi> bitsApiProvider, Provider<BitsIAPManager> bitsIAPManagerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<BitsPubSubClient> bitsPubSubClientProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.pollApiProvider = pollApiProvider;
    this.pubSubControllerProvider = pubSubControllerProvider;
    this.pollPubSubModelParserProvider = pollPubSubModelParserProvider;
    this.bitsApiProvider = bitsApiProvider;
    this.bitsIAPManagerProvider = bitsIAPManagerProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.bitsPubSubClientProvider = bitsPubSubClientProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public PollDataSource get() {
    // Reads each of the eight providers once per call. A provider that throws stops construction
    // before PollDataSource is created, and providers later in the list are not read. The eight
    // types are all different, so swapped arguments fail to compile.
    return newInstance(pollApiProvider.get(), pubSubControllerProvider.get(), pollPubSubModelParserProvider.get(), bitsApiProvider.get(), bitsIAPManagerProvider.get(), twitchAccountManagerProvider.get(), bitsPubSubClientProvider.get(), experimentHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers and resolves nothing.
   */
  public static PollDataSource_Factory create(Provider<PollsApi> pollApiProvider,
      Provider<PubSubController> pubSubControllerProvider,
      Provider<PollPubSubModelParser> pollPubSubModelParserProvider,
      Provider<BitsApi> bitsApiProvider, Provider<BitsIAPManager> bitsIAPManagerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<BitsPubSubClient> bitsPubSubClientProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new PollDataSource_Factory(pollApiProvider, pubSubControllerProvider, pollPubSubModelParserProvider, bitsApiProvider, bitsIAPManagerProvider, twitchAccountManagerProvider, bitsPubSubClientProvider, experimentHelperProvider);
  }

  /**
   * Passes already-resolved objects straight to the PollDataSource constructor. Any change to that
   * constructor's parameters must be mirrored here, in get and in create.
   */
  public static PollDataSource newInstance(PollsApi pollApi, PubSubController pubSubController,
      PollPubSubModelParser pollPubSubModelParser, BitsApi bitsApi,
      BitsIAPManager bitsIAPManager, TwitchAccountManager twitchAccountManager,
      BitsPubSubClient bitsPubSubClient, ExperimentHelper experimentHelper) {
    return new PollDataSource(pollApi, pubSubController, pollPubSubModelParser, bitsApi, bitsIAPManager, twitchAccountManager, bitsPubSubClient, experimentHelper);
  }
}
