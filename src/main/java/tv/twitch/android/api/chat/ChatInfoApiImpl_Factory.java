/*
 * Builds ChatInfoApiImpl objects from four dependencies: a GraphQL service plus parsers for
 * chatters, chat rules and chat restrictions. The four providers are held in final fields and are
 * resolved together in get, whose results are passed to newInstance in the constructor's parameter
 * order.
 */
package tv.twitch.android.api.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.ChatRestrictionsParser;
import tv.twitch.android.api.parsers.ChatRulesParser;
import tv.twitch.android.api.parsers.ChattersParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class ChatInfoApiImpl_Factory implements Factory<ChatInfoApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<ChattersParser> chattersParserProvider;

  private final Provider<ChatRulesParser> chatRulesParserProvider;

  private final Provider<ChatRestrictionsParser> chatRestrictionsParserProvider;

  public ChatInfoApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<ChattersParser> chattersParserProvider,
      Provider<ChatRulesParser> chatRulesParserProvider,
      Provider<ChatRestrictionsParser> chatRestrictionsParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.chattersParserProvider = chattersParserProvider;
    this.chatRulesParserProvider = chatRulesParserProvider;
    this.chatRestrictionsParserProvider = chatRestrictionsParserProvider;
  }

  @Override
  public ChatInfoApiImpl get() {
    // Every call resolves all four providers and builds a new ChatInfoApiImpl. If any provider
    // throws, the exception propagates and no instance is produced.
    return newInstance(
        graphQlServiceProvider.get(), chattersParserProvider.get(), chatRulesParserProvider.get(), chatRestrictionsParserProvider.get());
  }

  public static ChatInfoApiImpl_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<ChattersParser> chattersParserProvider,
      Provider<ChatRulesParser> chatRulesParserProvider,
      Provider<ChatRestrictionsParser> chatRestrictionsParserProvider) {
    // Same as calling the constructor; it adds no checks or caching.
    return new ChatInfoApiImpl_Factory(graphQlServiceProvider, chattersParserProvider, chatRulesParserProvider, chatRestrictionsParserProvider);
  }

  /**
   * Takes dependencies that are already resolved, so it can construct a ChatInfoApiImpl outside
   * the provider path.
   */
  public static ChatInfoApiImpl newInstance(GraphQlService graphQlService,
      ChattersParser chattersParser, ChatRulesParser chatRulesParser,
      ChatRestrictionsParser chatRestrictionsParser) {
    return new ChatInfoApiImpl(graphQlService, chattersParser, chatRulesParser, chatRestrictionsParser);
  }
}
