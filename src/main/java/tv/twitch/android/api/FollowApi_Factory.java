/*
 * Builds FollowApi objects for Dagger from four providers: a GraphQL service, a parser for the
 * current user's follows query response, a game model parser and a follow response parser. get
 * resolves all four and hands them to newInstance, which calls the FollowApi constructor.
 * FollowResponseParser lives in this package, so it needs no import, unlike the parsers taken from
 * the parsers package.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.CurrentUserFollowsQueryResponseParser;
import tv.twitch.android.api.parsers.GameModelParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class FollowApi_Factory implements Factory<FollowApi> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<CurrentUserFollowsQueryResponseParser> currentUserFollowsQueryResponseParserProvider;

  private final Provider<GameModelParser> gameModelParserProvider;

  /**
   * Unlike the other three dependencies, this type comes from the api package itself rather than
   * the parsers or network packages.
   */
  private final Provider<FollowResponseParser> followResponseParserProvider;

  public FollowApi_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<CurrentUserFollowsQueryResponseParser> currentUserFollowsQueryResponseParserProvider,
      Provider<GameModelParser> gameModelParserProvider,
      Provider<FollowResponseParser> followResponseParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.currentUserFollowsQueryResponseParserProvider = currentUserFollowsQueryResponseParserProvider;
    this.gameModelParserProvider = gameModelParserProvider;
    this.followResponseParserProvider = followResponseParserProvider;
  }

  @Override
  public FollowApi get() {
    // Four provider lookups happen on each call, left to right, and a new FollowApi is returned
    // each time; nothing is cached between calls.
    return newInstance(graphQlServiceProvider.get(), currentUserFollowsQueryResponseParserProvider.get(), gameModelParserProvider.get(), followResponseParserProvider.get());
  }

  public static FollowApi_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<CurrentUserFollowsQueryResponseParser> currentUserFollowsQueryResponseParserProvider,
      Provider<GameModelParser> gameModelParserProvider,
      Provider<FollowResponseParser> followResponseParserProvider) {
    return new FollowApi_Factory(graphQlServiceProvider, currentUserFollowsQueryResponseParserProvider, gameModelParserProvider, followResponseParserProvider);
  }

  public static FollowApi newInstance(GraphQlService graphQlService,
      CurrentUserFollowsQueryResponseParser currentUserFollowsQueryResponseParser,
      GameModelParser gameModelParser, FollowResponseParser followResponseParser) {
    return new FollowApi(graphQlService, currentUserFollowsQueryResponseParser, gameModelParser, followResponseParser);
  }
}
