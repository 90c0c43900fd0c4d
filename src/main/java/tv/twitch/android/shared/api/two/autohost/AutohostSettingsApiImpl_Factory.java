/*
 * Supplies AutohostSettingsApiImpl objects to a Dagger graph from two providers, one for the
 * GraphQL service and one for the autohost settings parser. get() takes one value from each and
 * passes them to newInstance, which runs the AutohostSettingsApiImpl constructor.
 */
package tv.twitch.android.shared.api.two.autohost;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class AutohostSettingsApiImpl_Factory implements Factory<AutohostSettingsApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<AutohostSettingsParser> autohostSettingsParserProvider;

  public AutohostSettingsApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<AutohostSettingsParser> autohostSettingsParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.autohostSettingsParserProvider = autohostSettingsParserProvider;
  }

  @Override
  public AutohostSettingsApiImpl get() {
    // Asks the graph service provider before the parser provider and builds a new object on every
    // call.
    return newInstance(graphQlServiceProvider.get(), autohostSettingsParserProvider.get());
  }

  public static AutohostSettingsApiImpl_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<AutohostSettingsParser> autohostSettingsParserProvider) {
    return new AutohostSettingsApiImpl_Factory(graphQlServiceProvider, autohostSettingsParserProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the object without providers.
   */
  public static AutohostSettingsApiImpl newInstance(GraphQlService graphQlService,
      AutohostSettingsParser autohostSettingsParser) {
    return new AutohostSettingsApiImpl(graphQlService, autohostSettingsParser);
  }
}
