/*
 * Provides the VideoType for the watch party screen by calling the module's provideVideoType on
 * every get(). A null result throws NullPointerException.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.player.VideoType;

public final class WatchPartyTheatreFragmentModule_ProvideVideoTypeFactory implements Factory<VideoType> {
  private final WatchPartyTheatreFragmentModule module;

  public WatchPartyTheatreFragmentModule_ProvideVideoTypeFactory(
      WatchPartyTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public VideoType get() {
    return provideVideoType(module);
  }

  public static WatchPartyTheatreFragmentModule_ProvideVideoTypeFactory create(
      WatchPartyTheatreFragmentModule module) {
    return new WatchPartyTheatreFragmentModule_ProvideVideoTypeFactory(module);
  }

  public static VideoType provideVideoType(WatchPartyTheatreFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoType());
  }
}
