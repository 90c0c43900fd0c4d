/*
 * Supplies SquadStreamSettingsApiImpl objects from a GraphQlService provider and a
 * SquadStreamSettingsParser provider. The constructor and create only store the providers. Each
 * get asks both providers for a value and forwards the results to newInstance, which calls the
 * SquadStreamSettingsApiImpl constructor. The factory stores no instance of its own, so whether
 * repeated lookups share one API object depends on how the component scopes the binding.
 */
package tv.twitch.android.shared.api.two.squadstreamsettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class SquadStreamSettingsApiImpl_Factory implements Factory<SquadStreamSettingsApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<SquadStreamSettingsParser> squadStreamSettingsParserProvider;

  public SquadStreamSettingsApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<SquadStreamSettingsParser> squadStreamSettingsParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.squadStreamSettingsParserProvider = squadStreamSettingsParserProvider;
  }

  @Override
  public SquadStreamSettingsApiImpl get() {
    // Providers are resolved on every call, so unscoped bindings yield a new service and a new
    // parser for each API object.
    return newInstance(graphQlServiceProvider.get(), squadStreamSettingsParserProvider.get());
  }

  public static SquadStreamSettingsApiImpl_Factory create(
      Provider<GraphQlService> graphQlServiceProvider,
      Provider<SquadStreamSettingsParser> squadStreamSettingsParserProvider) {
    return new SquadStreamSettingsApiImpl_Factory(graphQlServiceProvider, squadStreamSettingsParserProvider);
  }

  /**
   * Builds directly from concrete dependencies: service first, then parser.
   */
  public static SquadStreamSettingsApiImpl newInstance(GraphQlService graphQlService,
      SquadStreamSettingsParser squadStreamSettingsParser) {
    return new SquadStreamSettingsApiImpl(graphQlService, squadStreamSettingsParser);
  }
}
