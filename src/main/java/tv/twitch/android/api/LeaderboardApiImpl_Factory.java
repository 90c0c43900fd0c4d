/*
 * Creates LeaderboardApiImpl objects for Dagger from a GraphQL service provider and a leaderboard
 * parser provider, passing the resolved pair to the constructor via newInstance.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.LeaderboardParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class LeaderboardApiImpl_Factory implements Factory<LeaderboardApiImpl> {
  private final Provider<GraphQlService> gqlServiceProvider;

  private final Provider<LeaderboardParser> leaderboardParserProvider;

  public LeaderboardApiImpl_Factory(Provider<GraphQlService> gqlServiceProvider,
      Provider<LeaderboardParser> leaderboardParserProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
    this.leaderboardParserProvider = leaderboardParserProvider;
  }

  @Override
  public LeaderboardApiImpl get() {
    // Both providers are read on every call, service first, and each call returns a new
    // LeaderboardApiImpl.
    return newInstance(gqlServiceProvider.get(), leaderboardParserProvider.get());
  }

  public static LeaderboardApiImpl_Factory create(Provider<GraphQlService> gqlServiceProvider,
      Provider<LeaderboardParser> leaderboardParserProvider) {
    return new LeaderboardApiImpl_Factory(gqlServiceProvider, leaderboardParserProvider);
  }

  /**
   * Takes an already resolved service and parser, so it can be used without any providers.
   */
  public static LeaderboardApiImpl newInstance(GraphQlService gqlService,
      LeaderboardParser leaderboardParser) {
    return new LeaderboardApiImpl(gqlService, leaderboardParser);
  }
}
