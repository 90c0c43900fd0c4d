/*
 * Builds RequestInfoApiImpl objects for dependency injection from a single provider of the GraphQL
 * service. get() resolves that provider and hands the result to newInstance, which calls the
 * constructor.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class RequestInfoApiImpl_Factory implements Factory<RequestInfoApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  public RequestInfoApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
  }

  @Override
  public RequestInfoApiImpl get() {
    // Nothing is cached here, so each call asks the provider again and returns a new
    // RequestInfoApiImpl.
    return newInstance(graphQlServiceProvider.get());
  }

  public static RequestInfoApiImpl_Factory create(
      Provider<GraphQlService> graphQlServiceProvider) {
    return new RequestInfoApiImpl_Factory(graphQlServiceProvider);
  }

  public static RequestInfoApiImpl newInstance(GraphQlService graphQlService) {
    return new RequestInfoApiImpl(graphQlService);
  }
}
