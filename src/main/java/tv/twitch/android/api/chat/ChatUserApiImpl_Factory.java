/*
 * Builds ChatUserApiImpl objects from a GraphQL service, a ChatUserParserImpl and a chat status
 * model parser. The three providers are captured at construction, and get resolves them in
 * constructor order and hands the values to newInstance, which calls the ChatUserApiImpl
 * constructor.
 */
package tv.twitch.android.api.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.ChatStatusModelParser;
import tv.twitch.android.api.parsers.ChatUserParserImpl;
import tv.twitch.android.network.graphql.GraphQlService;

public final class ChatUserApiImpl_Factory implements Factory<ChatUserApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<ChatUserParserImpl> chatUserParserProvider;

  private final Provider<ChatStatusModelParser> chatStatusModelParserProvider;

  public ChatUserApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<ChatUserParserImpl> chatUserParserProvider,
      Provider<ChatStatusModelParser> chatStatusModelParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.chatUserParserProvider = chatUserParserProvider;
    this.chatStatusModelParserProvider = chatStatusModelParserProvider;
  }

  @Override
  public ChatUserApiImpl get() {
    // Each call produces a new ChatUserApiImpl from the values the providers return at that
    // moment; nothing is cached in the factory.
    return newInstance(
        graphQlServiceProvider.get(), chatUserParserProvider.get(), chatStatusModelParserProvider.get());
  }

  public static ChatUserApiImpl_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<ChatUserParserImpl> chatUserParserProvider,
      Provider<ChatStatusModelParser> chatStatusModelParserProvider) {
    return new ChatUserApiImpl_Factory(graphQlServiceProvider, chatUserParserProvider, chatStatusModelParserProvider);
  }

  /**
   * Static path for building a ChatUserApiImpl when the three dependencies are already resolved.
   */
  public static ChatUserApiImpl newInstance(GraphQlService graphQlService,
      ChatUserParserImpl chatUserParser, ChatStatusModelParser chatStatusModelParser) {
    return new ChatUserApiImpl(graphQlService, chatUserParser, chatStatusModelParser);
  }
}
