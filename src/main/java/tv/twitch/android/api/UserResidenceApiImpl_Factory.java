/*
 * Supplies UserResidenceApiImpl objects whose single dependency is the GraphQL service, obtained
 * from a provider each time get() runs.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class UserResidenceApiImpl_Factory implements Factory<UserResidenceApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  public UserResidenceApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
  }

  @Override
  public UserResidenceApiImpl get() {
    // There is no caching, so two get() calls make two provider lookups and create two instances.
    // A null provider throws a NullPointerException here.
    return newInstance(graphQlServiceProvider.get());
  }

  public static UserResidenceApiImpl_Factory create(
      Provider<GraphQlService> graphQlServiceProvider) {
    return new UserResidenceApiImpl_Factory(graphQlServiceProvider);
  }

  public static UserResidenceApiImpl newInstance(GraphQlService graphQlService) {
    return new UserResidenceApiImpl(graphQlService);
  }
}
