/*
 * Builds BountyApiImpl objects for Dagger from a Retrofit provider and a GraphQlService provider.
 * get() resolves both on each call and hands them to newInstance. newInstance is the single place
 * that calls the BountyApiImpl constructor, and direct callers can use it too.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tv.twitch.android.network.graphql.GraphQlService;

public final class BountyApiImpl_Factory implements Factory<BountyApiImpl> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<GraphQlService> graphQlServiceProvider;

  public BountyApiImpl_Factory(Provider<Retrofit> retrofitProvider,
      Provider<GraphQlService> graphQlServiceProvider) {
    this.retrofitProvider = retrofitProvider;
    this.graphQlServiceProvider = graphQlServiceProvider;
  }

  @Override
  public BountyApiImpl get() {
    // Retrofit is resolved before the GraphQL service, in the same order as the constructor
    // parameters.
    return newInstance(retrofitProvider.get(), graphQlServiceProvider.get());
  }

  public static BountyApiImpl_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<GraphQlService> graphQlServiceProvider) {
    return new BountyApiImpl_Factory(retrofitProvider, graphQlServiceProvider);
  }

  public static BountyApiImpl newInstance(Retrofit retrofit, GraphQlService graphQlService) {
    return new BountyApiImpl(retrofit, graphQlService);
  }
}
