/*
 * Supplies RaidSettingsApiImpl objects from a RaidSettingsParser provider and a GraphQlService
 * provider. Here the parser comes first, because newInstance passes it first to the
 * RaidSettingsApiImpl constructor. Each get resolves both providers and builds a new API object.
 * Any sharing depends on the enclosing component's scope.
 */
package tv.twitch.android.shared.api.two.raidsettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class RaidSettingsApiImpl_Factory implements Factory<RaidSettingsApiImpl> {
  private final Provider<RaidSettingsParser> raidSettingsParserProvider;

  private final Provider<GraphQlService> graphQlServiceProvider;

  public RaidSettingsApiImpl_Factory(Provider<RaidSettingsParser> raidSettingsParserProvider,
      Provider<GraphQlService> graphQlServiceProvider) {
    this.raidSettingsParserProvider = raidSettingsParserProvider;
    this.graphQlServiceProvider = graphQlServiceProvider;
  }

  @Override
  public RaidSettingsApiImpl get() {
    // The argument order here (parser, then service) must stay in step with newInstance. Swapping
    // the parameters would not compile because their types differ.
    return newInstance(raidSettingsParserProvider.get(), graphQlServiceProvider.get());
  }

  public static RaidSettingsApiImpl_Factory create(
      Provider<RaidSettingsParser> raidSettingsParserProvider,
      Provider<GraphQlService> graphQlServiceProvider) {
    return new RaidSettingsApiImpl_Factory(raidSettingsParserProvider, graphQlServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static RaidSettingsApiImpl newInstance(RaidSettingsParser raidSettingsParser,
      GraphQlService graphQlService) {
    return new RaidSettingsApiImpl(raidSettingsParser, graphQlService);
  }
}
