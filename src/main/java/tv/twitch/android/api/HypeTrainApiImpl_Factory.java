/*
 * Produces HypeTrainApiImpl objects by resolving a GraphQL service and a hype train GraphQL parser
 * from their providers and passing both to the constructor through newInstance.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.HypeTrainGqlParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class HypeTrainApiImpl_Factory implements Factory<HypeTrainApiImpl> {
  private final Provider<GraphQlService> gqlServiceProvider;

  private final Provider<HypeTrainGqlParser> gqlParserProvider;

  public HypeTrainApiImpl_Factory(Provider<GraphQlService> gqlServiceProvider,
      Provider<HypeTrainGqlParser> gqlParserProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
    this.gqlParserProvider = gqlParserProvider;
  }

  @Override
  public HypeTrainApiImpl get() {
    // The service is resolved before the parser, and no HypeTrainApiImpl is reused between calls.
    return newInstance(gqlServiceProvider.get(), gqlParserProvider.get());
  }

  public static HypeTrainApiImpl_Factory create(Provider<GraphQlService> gqlServiceProvider,
      Provider<HypeTrainGqlParser> gqlParserProvider) {
    return new HypeTrainApiImpl_Factory(gqlServiceProvider, gqlParserProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static HypeTrainApiImpl newInstance(GraphQlService gqlService,
      HypeTrainGqlParser gqlParser) {
    return new HypeTrainApiImpl(gqlService, gqlParser);
  }
}
