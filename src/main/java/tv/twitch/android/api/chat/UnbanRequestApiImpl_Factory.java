/*
 * Creates UnbanRequestApiImpl objects wired with a GraphQL service and an unban request parser.
 * Both providers are stored at construction, then resolved inside get and forwarded to
 * newInstance, which calls the UnbanRequestApiImpl constructor.
 */
package tv.twitch.android.api.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.UnbanRequestParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class UnbanRequestApiImpl_Factory implements Factory<UnbanRequestApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<UnbanRequestParser> unbanRequestParserProvider;

  public UnbanRequestApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<UnbanRequestParser> unbanRequestParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.unbanRequestParserProvider = unbanRequestParserProvider;
  }

  @Override
  public UnbanRequestApiImpl get() {
    // Providers are resolved per call, so each get returns a separate UnbanRequestApiImpl built
    // from the current provider values.
    return newInstance(graphQlServiceProvider.get(), unbanRequestParserProvider.get());
  }

  public static UnbanRequestApiImpl_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<UnbanRequestParser> unbanRequestParserProvider) {
    return new UnbanRequestApiImpl_Factory(graphQlServiceProvider, unbanRequestParserProvider);
  }

  /**
   * Can build an UnbanRequestApiImpl directly from resolved dependencies without any provider.
   */
  public static UnbanRequestApiImpl newInstance(GraphQlService graphQlService,
      UnbanRequestParser unbanRequestParser) {
    return new UnbanRequestApiImpl(graphQlService, unbanRequestParser);
  }
}
