/*
 * Creates ChatDebugApiImpl instances from a single GraphQL service provider. create or the
 * constructor stores the provider, and each get resolves it and hands the service to newInstance.
 */
package tv.twitch.android.api.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class ChatDebugApiImpl_Factory implements Factory<ChatDebugApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  public ChatDebugApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
  }

  @Override
  public ChatDebugApiImpl get() {
    // No instance is kept, so repeated calls give separate ChatDebugApiImpl objects.
    return newInstance(graphQlServiceProvider.get());
  }

  public static ChatDebugApiImpl_Factory create(Provider<GraphQlService> graphQlServiceProvider) {
    return new ChatDebugApiImpl_Factory(graphQlServiceProvider);
  }

  public static ChatDebugApiImpl newInstance(GraphQlService graphQlService) {
    return new ChatDebugApiImpl(graphQlService);
  }
}
