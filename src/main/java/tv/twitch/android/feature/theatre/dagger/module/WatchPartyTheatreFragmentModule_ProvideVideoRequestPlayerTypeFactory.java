/*
 * Provides the VideoRequestPlayerType for the watch party screen, asking the module on each get().
 * The static helper rejects a null result.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class WatchPartyTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory implements
    Factory<VideoRequestPlayerType> {
  private final WatchPartyTheatreFragmentModule module;

  public WatchPartyTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory(
      WatchPartyTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public VideoRequestPlayerType get() {
    // The factory has no dependencies, so the module alone decides the player type.
    return provideVideoRequestPlayerType(module);
  }

  public static WatchPartyTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory create(
      WatchPartyTheatreFragmentModule module) {
    return new WatchPartyTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory(module);
  }

  public static VideoRequestPlayerType provideVideoRequestPlayerType(
      WatchPartyTheatreFragmentModule instance) {
    // A null player type throws NullPointerException and is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoRequestPlayerType());
  }
}
