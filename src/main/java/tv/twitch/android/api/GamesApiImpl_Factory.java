/*
 * Creates GamesApiImpl objects for Dagger from a GraphQL service, a top games query response
 * parser and a game model parser. get resolves the three providers and passes them to newInstance,
 * which calls the GamesApiImpl constructor. create wraps the providers in a new factory.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.GameModelParser;
import tv.twitch.android.api.parsers.TopGamesQueryResponseParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class GamesApiImpl_Factory implements Factory<GamesApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  /**
   * Parser for top games query responses. The GameModelParser below is a separate dependency,
   * which is also injected by other factories in this package such as FollowApi_Factory.
   */
  private final Provider<TopGamesQueryResponseParser> topGamesQueryResponseParserProvider;

  private final Provider<GameModelParser> gameModelParserProvider;

  public GamesApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<TopGamesQueryResponseParser> topGamesQueryResponseParserProvider,
      Provider<GameModelParser> gameModelParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.topGamesQueryResponseParserProvider = topGamesQueryResponseParserProvider;
    this.gameModelParserProvider = gameModelParserProvider;
  }

  @Override
  public GamesApiImpl get() {
    // Each call builds a new GamesApiImpl from three fresh provider lookups.
    return newInstance(graphQlServiceProvider.get(), topGamesQueryResponseParserProvider.get(), gameModelParserProvider.get());
  }

  public static GamesApiImpl_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<TopGamesQueryResponseParser> topGamesQueryResponseParserProvider,
      Provider<GameModelParser> gameModelParserProvider) {
    return new GamesApiImpl_Factory(graphQlServiceProvider, topGamesQueryResponseParserProvider, gameModelParserProvider);
  }

  public static GamesApiImpl newInstance(GraphQlService graphQlService,
      TopGamesQueryResponseParser topGamesQueryResponseParser,
      GameModelParser gameModelParser) {
    return new GamesApiImpl(graphQlService, topGamesQueryResponseParser, gameModelParser);
  }
}
