/*
 * Dagger factory that creates a PlayableChannelFollowingStatusProvider from a Playable and an
 * IFollowApi. The providers are stored at construction and resolved only inside get, which hands
 * both values to newInstance. create and newInstance are the static entry points for building the
 * factory or the object directly.
 */
package tv.twitch.android.feature.theatre.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.Playable;
import tv.twitch.android.shared.api.pub.follow.IFollowApi;

public final class PlayableChannelFollowingStatusProvider_Factory implements Factory<PlayableChannelFollowingStatusProvider> {
  private final Provider<Playable> playableProvider;

  private final Provider<IFollowApi> followApiProvider;

  public PlayableChannelFollowingStatusProvider_Factory(Provider<Playable> playableProvider,
      Provider<IFollowApi> followApiProvider) {
    this.playableProvider = playableProvider;
    this.followApiProvider = followApiProvider;
  }

  @Override
  public PlayableChannelFollowingStatusProvider get() {
    // Resolves both providers on each call, so every get yields a new status provider object.
    return newInstance(playableProvider.get(), followApiProvider.get());
  }

  public static PlayableChannelFollowingStatusProvider_Factory create(
      Provider<Playable> playableProvider, Provider<IFollowApi> followApiProvider) {
    return new PlayableChannelFollowingStatusProvider_Factory(playableProvider, followApiProvider);
  }

  public static PlayableChannelFollowingStatusProvider newInstance(Playable playable,
      IFollowApi followApi) {
    return new PlayableChannelFollowingStatusProvider(playable, followApi);
  }
}
