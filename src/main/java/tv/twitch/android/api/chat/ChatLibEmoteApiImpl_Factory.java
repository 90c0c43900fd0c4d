/*
 * Supplies ChatLibEmoteApiImpl instances; get resolves the stored GraphQL service provider and
 * passes the service to newInstance, which calls the ChatLibEmoteApiImpl constructor.
 */
package tv.twitch.android.api.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class ChatLibEmoteApiImpl_Factory implements Factory<ChatLibEmoteApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  public ChatLibEmoteApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider) {
    // The provider is stored without a check and only resolved later in get, so a null provider
    // fails there rather than here.
    this.graphQlServiceProvider = graphQlServiceProvider;
  }

  @Override
  public ChatLibEmoteApiImpl get() {
    return newInstance(graphQlServiceProvider.get());
  }

  public static ChatLibEmoteApiImpl_Factory create(
      Provider<GraphQlService> graphQlServiceProvider) {
    return new ChatLibEmoteApiImpl_Factory(graphQlServiceProvider);
  }

  public static ChatLibEmoteApiImpl newInstance(GraphQlService graphQlService) {
    return new ChatLibEmoteApiImpl(graphQlService);
  }
}
