/*
 * Fills the followApi field of an AppIndexingUpdateService that something else has already
 * constructed, rather than creating the object itself. injectMembers must run before the instance
 * uses followApi, or the field is still unset. The field is assigned directly, so it must not be
 * private.
 */
package tv.twitch.android.shared.app.indexing;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.follow.IFollowApi;

public final class AppIndexingUpdateService_MembersInjector implements MembersInjector<AppIndexingUpdateService> {
  private final Provider<IFollowApi> followApiProvider;

  public AppIndexingUpdateService_MembersInjector(Provider<IFollowApi> followApiProvider) {
    this.followApiProvider = followApiProvider;
  }

  @Override
  public void injectMembers(AppIndexingUpdateService instance) {
    // The provider is resolved at injection time, so each injected instance gets whatever
    // IFollowApi the binding currently yields.
    injectFollowApi(instance, followApiProvider.get());
  }

  public static MembersInjector<AppIndexingUpdateService> create(
      Provider<IFollowApi> followApiProvider) {
    return new AppIndexingUpdateService_MembersInjector(followApiProvider);
  }

  /**
   * Static helper that assigns the field without going through a provider. It is usable when a
   * caller already holds an IFollowApi.
   */
  public static void injectFollowApi(AppIndexingUpdateService instance, IFollowApi followApi) {
    instance.followApi = followApi;
  }
}
