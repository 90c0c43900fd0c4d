/*
 * Supplies WhispersApi instances by resolving a GraphQL service provider and a whispers parser
 * provider, then passing both values to the WhispersApi constructor through newInstance.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.WhispersParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class WhispersApi_Factory implements Factory<WhispersApi> {
  private final Provider<GraphQlService> gqlServiceProvider;

  private final Provider<WhispersParser> whispersParserProvider;

  public WhispersApi_Factory(Provider<GraphQlService> gqlServiceProvider,
      Provider<WhispersParser> whispersParserProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
    this.whispersParserProvider = whispersParserProvider;
  }

  @Override
  public WhispersApi get() {
    // Both providers are resolved on every call, so each get returns a new WhispersApi built from
    // whatever the providers hand back at that moment.
    return newInstance(gqlServiceProvider.get(), whispersParserProvider.get());
  }

  public static WhispersApi_Factory create(Provider<GraphQlService> gqlServiceProvider,
      Provider<WhispersParser> whispersParserProvider) {
    return new WhispersApi_Factory(gqlServiceProvider, whispersParserProvider);
  }

  public static WhispersApi newInstance(GraphQlService gqlService,
      WhispersParser whispersParser) {
    return new WhispersApi(gqlService, whispersParser);
  }
}
