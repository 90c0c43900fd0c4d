/*
 * Supplies AdPollApiImpl objects through Dagger's Factory interface, using a GraphQlService
 * Provider kept from construction. Each get() call asks that provider again and builds a new
 * object through newInstance, which callers who already hold a service can also call directly.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class AdPollApiImpl_Factory implements Factory<AdPollApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  public AdPollApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
  }

  @Override
  public AdPollApiImpl get() {
    return newInstance(graphQlServiceProvider.get());
  }

  public static AdPollApiImpl_Factory create(Provider<GraphQlService> graphQlServiceProvider) {
    return new AdPollApiImpl_Factory(graphQlServiceProvider);
  }

  public static AdPollApiImpl newInstance(GraphQlService graphQlService) {
    return new AdPollApiImpl(graphQlService);
  }
}
