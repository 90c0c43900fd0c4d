/*
 * Supplies GuestStarApi objects through Dagger's Factory interface, combining a GraphQlService
 * with a GuestStarSessionParser. Each get() call asks both providers for a value and passes them
 * to newInstance, which calls the constructor. create only stores the providers, so no dependency
 * is resolved until get() runs.
 */
package tv.twitch.android.shared.gueststar.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class GuestStarApi_Factory implements Factory<GuestStarApi> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<GuestStarSessionParser> guestStarSessionParserProvider;

  public GuestStarApi_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<GuestStarSessionParser> guestStarSessionParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.guestStarSessionParserProvider = guestStarSessionParserProvider;
  }

  @Override
  public GuestStarApi get() {
    // Whether these two arguments are fresh or shared objects depends on the providers' own
    // scoping, not on this class.
    return newInstance(graphQlServiceProvider.get(), guestStarSessionParserProvider.get());
  }

  public static GuestStarApi_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<GuestStarSessionParser> guestStarSessionParserProvider) {
    return new GuestStarApi_Factory(graphQlServiceProvider, guestStarSessionParserProvider);
  }

  public static GuestStarApi newInstance(GraphQlService graphQlService,
      GuestStarSessionParser guestStarSessionParser) {
    return new GuestStarApi(graphQlService, guestStarSessionParser);
  }
}
