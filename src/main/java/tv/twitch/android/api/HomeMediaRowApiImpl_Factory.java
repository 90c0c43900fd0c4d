/*
 * Builds HomeMediaRowApiImpl objects from a GraphQL service, a VOD model parser and a stream model
 * parser. get resolves the providers and passes them to newInstance, which calls the constructor
 * in that order. create gives a factory over the same providers.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.StreamModelParser;
import tv.twitch.android.core.apollo.schema.CoreVodModelParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class HomeMediaRowApiImpl_Factory implements Factory<HomeMediaRowApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  /**
   * Named for VOD models but typed as a provider of CoreVodModelParser, which comes from the core
   * apollo schema package rather than the api parsers package.
   */
  private final Provider<CoreVodModelParser> vodModelParserProvider;

  private final Provider<StreamModelParser> streamModelParserProvider;

  public HomeMediaRowApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<CoreVodModelParser> vodModelParserProvider,
      Provider<StreamModelParser> streamModelParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.vodModelParserProvider = vodModelParserProvider;
    this.streamModelParserProvider = streamModelParserProvider;
  }

  @Override
  public HomeMediaRowApiImpl get() {
    // Every call yields a new HomeMediaRowApiImpl with freshly resolved dependencies.
    return newInstance(graphQlServiceProvider.get(), vodModelParserProvider.get(), streamModelParserProvider.get());
  }

  public static HomeMediaRowApiImpl_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<CoreVodModelParser> vodModelParserProvider,
      Provider<StreamModelParser> streamModelParserProvider) {
    return new HomeMediaRowApiImpl_Factory(graphQlServiceProvider, vodModelParserProvider, streamModelParserProvider);
  }

  public static HomeMediaRowApiImpl newInstance(GraphQlService graphQlService,
      CoreVodModelParser vodModelParser, StreamModelParser streamModelParser) {
    return new HomeMediaRowApiImpl(graphQlService, vodModelParser, streamModelParser);
  }
}
