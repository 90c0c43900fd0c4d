/*
 * Supplies ChatHistoryApiImpl objects wired with a GraphQL service and a chat history parser.
 * Providers are stored at construction and only resolved inside get, which forwards both values to
 * newInstance and so to the ChatHistoryApiImpl constructor.
 */
package tv.twitch.android.api.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.ChatHistoryParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class ChatHistoryApiImpl_Factory implements Factory<ChatHistoryApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<ChatHistoryParser> chatHistoryParserProvider;

  public ChatHistoryApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<ChatHistoryParser> chatHistoryParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.chatHistoryParserProvider = chatHistoryParserProvider;
  }

  @Override
  public ChatHistoryApiImpl get() {
    // The service is resolved before the parser, matching the order of newInstance's parameters,
    // and each call yields a fresh ChatHistoryApiImpl.
    return newInstance(graphQlServiceProvider.get(), chatHistoryParserProvider.get());
  }

  public static ChatHistoryApiImpl_Factory create(
      Provider<GraphQlService> graphQlServiceProvider,
      Provider<ChatHistoryParser> chatHistoryParserProvider) {
    return new ChatHistoryApiImpl_Factory(graphQlServiceProvider, chatHistoryParserProvider);
  }

  /**
   * Static, so a ChatHistoryApiImpl can be built without a factory object once both dependencies
   * are resolved.
   */
  public static ChatHistoryApiImpl newInstance(GraphQlService graphQlService,
      ChatHistoryParser chatHistoryParser) {
    return new ChatHistoryApiImpl(graphQlService, chatHistoryParser);
  }
}
