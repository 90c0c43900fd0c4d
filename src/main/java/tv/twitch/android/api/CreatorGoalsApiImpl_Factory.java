/*
 * Builds CreatorGoalsApiImpl objects for Dagger by taking a GraphQL service and a creator goals
 * parser from two providers and handing them to the constructor through newInstance.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.CreatorGoalsParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class CreatorGoalsApiImpl_Factory implements Factory<CreatorGoalsApiImpl> {
  private final Provider<GraphQlService> gqlServiceProvider;

  private final Provider<CreatorGoalsParser> gqlParserProvider;

  public CreatorGoalsApiImpl_Factory(Provider<GraphQlService> gqlServiceProvider,
      Provider<CreatorGoalsParser> gqlParserProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
    this.gqlParserProvider = gqlParserProvider;
  }

  @Override
  public CreatorGoalsApiImpl get() {
    // The service provider is read before the parser provider, and every call constructs a fresh
    // CreatorGoalsApiImpl rather than reusing an earlier one.
    return newInstance(gqlServiceProvider.get(), gqlParserProvider.get());
  }

  public static CreatorGoalsApiImpl_Factory create(Provider<GraphQlService> gqlServiceProvider,
      Provider<CreatorGoalsParser> gqlParserProvider) {
    return new CreatorGoalsApiImpl_Factory(gqlServiceProvider, gqlParserProvider);
  }

  public static CreatorGoalsApiImpl newInstance(GraphQlService gqlService, CreatorGoalsParser gqlParser) {
    return new CreatorGoalsApiImpl(gqlService, gqlParser);
  }
}
