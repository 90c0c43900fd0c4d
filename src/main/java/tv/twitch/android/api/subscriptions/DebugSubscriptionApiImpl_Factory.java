/*
 * Builds DebugSubscriptionApiImpl instances for the dependency graph from a GraphQL service and a
 * debug subscription model parser, each taken from its own provider. create wraps the two
 * providers in a factory, and get resolves them and passes them to newInstance. Code that already
 * holds both dependencies can call newInstance directly and skip the providers.
 */
package tv.twitch.android.api.subscriptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class DebugSubscriptionApiImpl_Factory implements Factory<DebugSubscriptionApiImpl> {
  private final Provider<GraphQlService> gqlServiceProvider;

  private final Provider<DebugSubscriptionModelParser> debugSubscriptionModelParserProvider;

  public DebugSubscriptionApiImpl_Factory(Provider<GraphQlService> gqlServiceProvider,
      Provider<DebugSubscriptionModelParser> debugSubscriptionModelParserProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
    this.debugSubscriptionModelParserProvider = debugSubscriptionModelParserProvider;
  }

  @Override
  public DebugSubscriptionApiImpl get() {
    // Both providers are asked again on every call and nothing is cached here, so whether the
    // dependencies are shared depends on how those providers are scoped.
    return newInstance(gqlServiceProvider.get(), debugSubscriptionModelParserProvider.get());
  }

  public static DebugSubscriptionApiImpl_Factory create(
      Provider<GraphQlService> gqlServiceProvider,
      Provider<DebugSubscriptionModelParser> debugSubscriptionModelParserProvider) {
    return new DebugSubscriptionApiImpl_Factory(gqlServiceProvider, debugSubscriptionModelParserProvider);
  }

  public static DebugSubscriptionApiImpl newInstance(GraphQlService gqlService,
      DebugSubscriptionModelParser debugSubscriptionModelParser) {
    return new DebugSubscriptionApiImpl(gqlService, debugSubscriptionModelParser);
  }
}
