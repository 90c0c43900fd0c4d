/*
 * Supplies BlockingApi objects to a Dagger graph from one GraphQL service provider. get() reads
 * the provider and passes the service to newInstance, which calls the BlockingApi constructor.
 */
package tv.twitch.android.shared.api.two.blocking;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class BlockingApi_Factory implements Factory<BlockingApi> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  public BlockingApi_Factory(Provider<GraphQlService> graphQlServiceProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
  }

  @Override
  public BlockingApi get() {
    // Makes a new BlockingApi on each call, even when the provider hands back the same service
    // every time.
    return newInstance(graphQlServiceProvider.get());
  }

  public static BlockingApi_Factory create(Provider<GraphQlService> graphQlServiceProvider) {
    return new BlockingApi_Factory(graphQlServiceProvider);
  }

  public static BlockingApi newInstance(GraphQlService graphQlService) {
    return new BlockingApi(graphQlService);
  }
}
