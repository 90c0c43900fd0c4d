/*
 * Creates BountyFetcher objects from a single BountyApi provider. get draws the API and
 * newInstance passes it to the constructor.
 */
package tv.twitch.android.shared.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.player.BountyApi;

public final class BountyFetcher_Factory implements Factory<BountyFetcher> {
  private final Provider<BountyApi> bountyApiProvider;

  public BountyFetcher_Factory(Provider<BountyApi> bountyApiProvider) {
    this.bountyApiProvider = bountyApiProvider;
  }

  @Override
  public BountyFetcher get() {
    return newInstance(bountyApiProvider.get());
  }

  /**
   * Holds the provider unread until get is called.
   */
  public static BountyFetcher_Factory create(Provider<BountyApi> bountyApiProvider) {
    return new BountyFetcher_Factory(bountyApiProvider);
  }

  public static BountyFetcher newInstance(BountyApi bountyApi) {
    return new BountyFetcher(bountyApi);
  }
}
