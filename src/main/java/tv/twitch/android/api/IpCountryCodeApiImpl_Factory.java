/*
 * Lets Dagger obtain IpCountryCodeApiImpl objects from a single GraphQL service provider: create
 * wraps the provider, and get passes the resolved service to newInstance.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class IpCountryCodeApiImpl_Factory implements Factory<IpCountryCodeApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  public IpCountryCodeApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
  }

  @Override
  public IpCountryCodeApiImpl get() {
    // Resolves the service again and constructs a separate IpCountryCodeApiImpl on every call,
    // with no caching between calls.
    return newInstance(graphQlServiceProvider.get());
  }

  public static IpCountryCodeApiImpl_Factory create(
      Provider<GraphQlService> graphQlServiceProvider) {
    return new IpCountryCodeApiImpl_Factory(graphQlServiceProvider);
  }

  public static IpCountryCodeApiImpl newInstance(GraphQlService graphQlService) {
    return new IpCountryCodeApiImpl(graphQlService);
  }
}
