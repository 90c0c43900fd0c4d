/*
 * Builds BitsApiImpl objects for Dagger from eight providers: a Retrofit instance, a Gson, a
 * GraphQlService and five parsers for cheer info, bits products, bits balance, channel bits info
 * and sent cheers. The constructor and create only store the providers. get() resolves each one
 * and passes the results to newInstance, which calls the BitsApiImpl constructor. Retrofit and
 * Gson sit beside the GraphQL service, so this object gets both a Retrofit client and a GraphQL
 * client. The parsers all come in separately, so each can be bound or replaced on its own.
 */
package tv.twitch.android.api;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tv.twitch.android.api.parsers.BitsBalanceModelParser;
import tv.twitch.android.api.parsers.BitsProductsParser;
import tv.twitch.android.api.parsers.ChannelBitsInfoModelParser;
import tv.twitch.android.api.parsers.CheerInfoModelParser;
import tv.twitch.android.api.parsers.SendCheerParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class BitsApiImpl_Factory implements Factory<BitsApiImpl> {
  /**
   * Together with gsonProvider, provides the Retrofit-side dependencies, which sit apart from the
   * GraphQL service below.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<GraphQlService> gqlServiceProvider;

  /**
   * The five parser providers below follow the same order in the constructor, in create, in get()
   * and in newInstance, and adding a parser means keeping all four in step.
   */
  private final Provider<CheerInfoModelParser> cheerInfoModelParserProvider;

  private final Provider<BitsProductsParser> bitsProductsParserProvider;

  private final Provider<BitsBalanceModelParser> bitsBalanceModelParserProvider;

  private final Provider<ChannelBitsInfoModelParser> channelBitsInfoModelParserProvider;

  private final Provider<SendCheerParser> sendCheerParserProvider;

  public BitsApiImpl_Factory(Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider,
      Provider<GraphQlService> gqlServiceProvider,
      Provider<CheerInfoModelParser> cheerInfoModelParserProvider,
      Provider<BitsProductsParser> bitsProductsParserProvider,
      Provider<BitsBalanceModelParser> bitsBalanceModelParserProvider,
      Provider<ChannelBitsInfoModelParser> channelBitsInfoModelParserProvider,
      Provider<SendCheerParser> sendCheerParserProvider) {
    this.retrofitProvider = retrofitProvider;
    this.gsonProvider = gsonProvider;
    this.gqlServiceProvider = gqlServiceProvider;
    this.cheerInfoModelParserProvider = cheerInfoModelParserProvider;
    this.bitsProductsParserProvider = bitsProductsParserProvider;
    this.bitsBalanceModelParserProvider = bitsBalanceModelParserProvider;
    this.channelBitsInfoModelParserProvider = channelBitsInfoModelParserProvider;
    this.sendCheerParserProvider = sendCheerParserProvider;
  }

  @Override
  public BitsApiImpl get() {
    // Each provider is resolved on every call, in argument order, so a provider that throws stops
    // construction before the later providers are asked.
    return newInstance(retrofitProvider.get(), gsonProvider.get(), gqlServiceProvider.get(), cheerInfoModelParserProvider.get(), bitsProductsParserProvider.get(), bitsBalanceModelParserProvider.get(), channelBitsInfoModelParserProvider.get(), sendCheerParserProvider.get());
  }

  public static BitsApiImpl_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<Gson> gsonProvider, Provider<GraphQlService> gqlServiceProvider,
      Provider<CheerInfoModelParser> cheerInfoModelParserProvider,
      Provider<BitsProductsParser> bitsProductsParserProvider,
      Provider<BitsBalanceModelParser> bitsBalanceModelParserProvider,
      Provider<ChannelBitsInfoModelParser> channelBitsInfoModelParserProvider,
      Provider<SendCheerParser> sendCheerParserProvider) {
    // Only wraps the constructor. No provider is resolved until get() runs.
    return new BitsApiImpl_Factory(retrofitProvider, gsonProvider, gqlServiceProvider, cheerInfoModelParserProvider, bitsProductsParserProvider, bitsBalanceModelParserProvider, channelBitsInfoModelParserProvider, sendCheerParserProvider);
  }

  /**
   * The eight parameters are all of distinct types, so a mismatch with the BitsApiImpl
   * constructor's order fails at compile time.
   */
  public static BitsApiImpl newInstance(Retrofit retrofit, Gson gson, GraphQlService gqlService,
      CheerInfoModelParser cheerInfoModelParser, BitsProductsParser bitsProductsParser,
      BitsBalanceModelParser bitsBalanceModelParser,
      ChannelBitsInfoModelParser channelBitsInfoModelParser, SendCheerParser sendCheerParser) {
    return new BitsApiImpl(retrofit, gson, gqlService, cheerInfoModelParser, bitsProductsParser, bitsBalanceModelParser, channelBitsInfoModelParser, sendCheerParser);
  }
}
