/*
 * Produces DropsInventoryApiImpl objects by resolving a GraphQL service and a drops inventory
 * parser from two providers. It passes them, in that order, to the constructor via newInstance.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.DropsInventoryApiParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class DropsInventoryApiImpl_Factory implements Factory<DropsInventoryApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  /**
   * Held as a provider, so the parser is only resolved when get runs, not when the factory is
   * built.
   */
  private final Provider<DropsInventoryApiParser> parserProvider;

  public DropsInventoryApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<DropsInventoryApiParser> parserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public DropsInventoryApiImpl get() {
    return newInstance(graphQlServiceProvider.get(), parserProvider.get());
  }

  public static DropsInventoryApiImpl_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<DropsInventoryApiParser> parserProvider) {
    return new DropsInventoryApiImpl_Factory(graphQlServiceProvider, parserProvider);
  }

  /**
   * Skips the providers; callers supply both dependencies already resolved.
   */
  public static DropsInventoryApiImpl newInstance(GraphQlService graphQlService,
      DropsInventoryApiParser parser) {
    return new DropsInventoryApiImpl(graphQlService, parser);
  }
}
