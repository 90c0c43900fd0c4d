/*
 * Lets Dagger produce DropsApi objects from one GraphQL service provider, with create as the
 * static entry point and newInstance for direct construction.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class DropsApi_Factory implements Factory<DropsApi> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  public DropsApi_Factory(Provider<GraphQlService> graphQlServiceProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
  }

  @Override
  public DropsApi get() {
    // The provider is resolved on every call, so each result is a separate DropsApi object.
    return newInstance(graphQlServiceProvider.get());
  }

  public static DropsApi_Factory create(Provider<GraphQlService> graphQlServiceProvider) {
    return new DropsApi_Factory(graphQlServiceProvider);
  }

  public static DropsApi newInstance(GraphQlService graphQlService) {
    return new DropsApi(graphQlService);
  }
}
