/*
 * Creates EmoteApiImpl objects for Dagger from three providers: a GraphQL service, an emote parser
 * and an emote card model parser. get resolves them in that order and passes them to newInstance,
 * which calls the constructor. create is the static way to build the factory from the same three
 * providers.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.EmoteCardModelParser;
import tv.twitch.android.api.parsers.EmoteParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class EmoteApiImpl_Factory implements Factory<EmoteApiImpl> {
  private final Provider<GraphQlService> gqlServiceProvider;

  private final Provider<EmoteParser> emoteApiParserProvider;

  private final Provider<EmoteCardModelParser> emoteCardModelParserProvider;

  public EmoteApiImpl_Factory(Provider<GraphQlService> gqlServiceProvider,
      Provider<EmoteParser> emoteApiParserProvider,
      Provider<EmoteCardModelParser> emoteCardModelParserProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
    this.emoteApiParserProvider = emoteApiParserProvider;
    this.emoteCardModelParserProvider = emoteCardModelParserProvider;
  }

  @Override
  public EmoteApiImpl get() {
    // A new EmoteApiImpl is built on every call, and each provider's get runs once per call, so
    // whether the parsers are shared between instances depends on what those providers return.
    return newInstance(gqlServiceProvider.get(), emoteApiParserProvider.get(), emoteCardModelParserProvider.get());
  }

  public static EmoteApiImpl_Factory create(Provider<GraphQlService> gqlServiceProvider,
      Provider<EmoteParser> emoteApiParserProvider,
      Provider<EmoteCardModelParser> emoteCardModelParserProvider) {
    return new EmoteApiImpl_Factory(gqlServiceProvider, emoteApiParserProvider, emoteCardModelParserProvider);
  }

  public static EmoteApiImpl newInstance(GraphQlService gqlService, EmoteParser emoteApiParser,
      EmoteCardModelParser emoteCardModelParser) {
    return new EmoteApiImpl(gqlService, emoteApiParser, emoteCardModelParser);
  }
}
