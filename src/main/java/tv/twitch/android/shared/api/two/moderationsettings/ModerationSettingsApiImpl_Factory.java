/*
 * Supplies ModerationSettingsApiImpl objects from a GraphQlService provider and a
 * ModerationSettingsParser provider. Each get resolves both providers and forwards them to
 * newInstance, which calls the constructor. The factory keeps no built instance, so reuse depends
 * on the component's scope.
 */
package tv.twitch.android.shared.api.two.moderationsettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class ModerationSettingsApiImpl_Factory implements Factory<ModerationSettingsApiImpl> {
  private final Provider<GraphQlService> gqlServiceProvider;

  private final Provider<ModerationSettingsParser> parserProvider;

  public ModerationSettingsApiImpl_Factory(Provider<GraphQlService> gqlServiceProvider,
      Provider<ModerationSettingsParser> parserProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public ModerationSettingsApiImpl get() {
    // Resolves the service first and then the parser, the same order that newInstance and the
    // constructor expect.
    return newInstance(gqlServiceProvider.get(), parserProvider.get());
  }

  public static ModerationSettingsApiImpl_Factory create(
      Provider<GraphQlService> gqlServiceProvider,
      Provider<ModerationSettingsParser> parserProvider) {
    return new ModerationSettingsApiImpl_Factory(gqlServiceProvider, parserProvider);
  }

  /**
   * Lets callers that already hold the service and parser build the API object without providers.
   */
  public static ModerationSettingsApiImpl newInstance(GraphQlService gqlService,
      ModerationSettingsParser parser) {
    return new ModerationSettingsApiImpl(gqlService, parser);
  }
}
