/*
 * Supplies ChatBadgesApi objects to a Dagger graph from two providers: one for the GraphQL service
 * and one for ChatBadgeParser, the type that ChatBadgeParser_Factory makes from a Context. get()
 * reads both and passes them to newInstance, which runs the ChatBadgesApi constructor.
 */
package tv.twitch.android.shared.api.two.chatbadges;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class ChatBadgesApi_Factory implements Factory<ChatBadgesApi> {
  private final Provider<GraphQlService> gqlServiceProvider;

  private final Provider<ChatBadgeParser> chatBadgeParserProvider;

  public ChatBadgesApi_Factory(Provider<GraphQlService> gqlServiceProvider,
      Provider<ChatBadgeParser> chatBadgeParserProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
    this.chatBadgeParserProvider = chatBadgeParserProvider;
  }

  @Override
  public ChatBadgesApi get() {
    // Asks the service provider before the parser provider and returns a new ChatBadgesApi on
    // every call. Each new object gets a fresh ChatBadgeParser only if the parser provider makes
    // one.
    return newInstance(gqlServiceProvider.get(), chatBadgeParserProvider.get());
  }

  public static ChatBadgesApi_Factory create(Provider<GraphQlService> gqlServiceProvider,
      Provider<ChatBadgeParser> chatBadgeParserProvider) {
    return new ChatBadgesApi_Factory(gqlServiceProvider, chatBadgeParserProvider);
  }

  /**
   * Serves callers that already hold a service and a parser, skipping providers entirely.
   */
  public static ChatBadgesApi newInstance(GraphQlService gqlService,
      ChatBadgeParser chatBadgeParser) {
    return new ChatBadgesApi(gqlService, chatBadgeParser);
  }
}
