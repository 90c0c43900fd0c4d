/*
 * Builds VodApi objects for Dagger from four providers: a GraphQL service, a Retrofit instance and
 * two VOD model parsers. The constructor or create stores the providers, then get pulls one value
 * from each at call time and hands them to newInstance, which calls the VodApi constructor.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tv.twitch.android.api.parsers.VodModelParser;
import tv.twitch.android.core.apollo.schema.CoreVodModelParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class VodApi_Factory implements Factory<VodApi> {
  private final Provider<GraphQlService> gqlServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<CoreVodModelParser> coreVodModelParserProvider;

  private final Provider<VodModelParser> vodModelParserProvider;

  public VodApi_Factory(Provider<GraphQlService> gqlServiceProvider,
      Provider<Retrofit> retrofitProvider, Provider<CoreVodModelParser> coreVodModelParserProvider,
      Provider<VodModelParser> vodModelParserProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
    this.retrofitProvider = retrofitProvider;
    this.coreVodModelParserProvider = coreVodModelParserProvider;
    this.vodModelParserProvider = vodModelParserProvider;
  }

  @Override
  public VodApi get() {
    // Each call constructs a new VodApi. The four providers are read in the same order as the
    // constructor's parameters, and a null provider stored earlier surfaces here as a
    // NullPointerException.
    return newInstance(
        gqlServiceProvider.get(), retrofitProvider.get(), coreVodModelParserProvider.get(), vodModelParserProvider.get());
  }

  public static VodApi_Factory create(Provider<GraphQlService> gqlServiceProvider,
      Provider<Retrofit> retrofitProvider, Provider<CoreVodModelParser> coreVodModelParserProvider,
      Provider<VodModelParser> vodModelParserProvider) {
    return new VodApi_Factory(gqlServiceProvider, retrofitProvider, coreVodModelParserProvider, vodModelParserProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a VodApi without going through
   * providers.
   */
  public static VodApi newInstance(GraphQlService gqlService, Retrofit retrofit,
      CoreVodModelParser coreVodModelParser, VodModelParser vodModelParser) {
    return new VodApi(gqlService, retrofit, coreVodModelParser, vodModelParser);
  }
}
