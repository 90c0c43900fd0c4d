/*
 * Builds ChatIdentityApiImpl instances for Dagger's Factory interface from a GraphQlService and a
 * ChatIdentityParser held in two providers. The constructor and create only store the providers,
 * so nothing is fetched until get runs. Each get call asks both providers and returns a new
 * ChatIdentityApiImpl.
 */
package tv.twitch.android.shared.api.two.chatidentity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class ChatIdentityApiImpl_Factory implements Factory<ChatIdentityApiImpl> {
  private final Provider<GraphQlService> gqlServiceProvider;

  private final Provider<ChatIdentityParser> chatIdentityParserProvider;

  public ChatIdentityApiImpl_Factory(Provider<GraphQlService> gqlServiceProvider,
      Provider<ChatIdentityParser> chatIdentityParserProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
    this.chatIdentityParserProvider = chatIdentityParserProvider;
  }

  @Override
  public ChatIdentityApiImpl get() {
    // Arguments are evaluated left to right, so the service provider is asked before the parser
    // provider. If the first one throws, the second is never called.
    return newInstance(gqlServiceProvider.get(), chatIdentityParserProvider.get());
  }

  public static ChatIdentityApiImpl_Factory create(Provider<GraphQlService> gqlServiceProvider,
      Provider<ChatIdentityParser> chatIdentityParserProvider) {
    return new ChatIdentityApiImpl_Factory(gqlServiceProvider, chatIdentityParserProvider);
  }

  public static ChatIdentityApiImpl newInstance(GraphQlService gqlService,
      ChatIdentityParser chatIdentityParser) {
    return new ChatIdentityApiImpl(gqlService, chatIdentityParser);
  }
}
