/*
 * Wraps a single GraphQL service provider so that Dagger can obtain DebugApiImpl objects; get
 * resolves the service and passes it to newInstance.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class DebugApiImpl_Factory implements Factory<DebugApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  public DebugApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
  }

  @Override
  public DebugApiImpl get() {
    // No instance is cached: each call resolves the provider again and constructs a new
    // DebugApiImpl.
    return newInstance(graphQlServiceProvider.get());
  }

  public static DebugApiImpl_Factory create(Provider<GraphQlService> graphQlServiceProvider) {
    return new DebugApiImpl_Factory(graphQlServiceProvider);
  }

  public static DebugApiImpl newInstance(GraphQlService graphQlService) {
    return new DebugApiImpl(graphQlService);
  }
}
