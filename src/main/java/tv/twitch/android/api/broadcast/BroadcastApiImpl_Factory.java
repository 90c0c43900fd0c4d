/*
 * Creates BroadcastApiImpl instances for Dagger; get resolves the single GraphQL service provider
 * and passes the result to newInstance, which invokes the constructor.
 */
package tv.twitch.android.api.broadcast;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class BroadcastApiImpl_Factory implements Factory<BroadcastApiImpl> {
  private final Provider<GraphQlService> gqlServiceProvider;

  public BroadcastApiImpl_Factory(Provider<GraphQlService> gqlServiceProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
  }

  @Override
  public BroadcastApiImpl get() {
    return newInstance(gqlServiceProvider.get());
  }

  /**
   * Equivalent to the constructor and adds no checks, so a null provider only fails when get is
   * called.
   */
  public static BroadcastApiImpl_Factory create(Provider<GraphQlService> gqlServiceProvider) {
    return new BroadcastApiImpl_Factory(gqlServiceProvider);
  }

  public static BroadcastApiImpl newInstance(GraphQlService gqlService) {
    return new BroadcastApiImpl(gqlService);
  }
}
