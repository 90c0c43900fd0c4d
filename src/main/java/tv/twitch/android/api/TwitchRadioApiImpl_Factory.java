/*
 * Creates TwitchRadioApiImpl by pairing the GraphQL service with a TwitchRadioParser. Both come
 * from providers that are stored at construction and resolved only in get().
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.TwitchRadioParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class TwitchRadioApiImpl_Factory implements Factory<TwitchRadioApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<TwitchRadioParser> twitchRadioParserProvider;

  public TwitchRadioApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<TwitchRadioParser> twitchRadioParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.twitchRadioParserProvider = twitchRadioParserProvider;
  }

  @Override
  public TwitchRadioApiImpl get() {
    // Each call fetches the service, then the parser, and builds a new object through newInstance,
    // so the construction logic lives in that one static method.
    return newInstance(graphQlServiceProvider.get(), twitchRadioParserProvider.get());
  }

  public static TwitchRadioApiImpl_Factory create(
      Provider<GraphQlService> graphQlServiceProvider,
      Provider<TwitchRadioParser> twitchRadioParserProvider) {
    return new TwitchRadioApiImpl_Factory(graphQlServiceProvider, twitchRadioParserProvider);
  }

  /**
   * Callers that already hold the objects can skip the providers by calling this directly.
   */
  public static TwitchRadioApiImpl newInstance(GraphQlService graphQlService,
      TwitchRadioParser twitchRadioParser) {
    return new TwitchRadioApiImpl(graphQlService, twitchRadioParser);
  }
}
