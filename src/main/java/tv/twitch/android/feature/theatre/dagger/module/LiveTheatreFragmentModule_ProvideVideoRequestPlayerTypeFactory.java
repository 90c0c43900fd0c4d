/*
 * Provides the VideoRequestPlayerType for the live theatre by calling the module's no-argument
 * method on each get(); the value depends only on the module, not on any other binding.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class LiveTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory implements Factory<VideoRequestPlayerType> {
  private final LiveTheatreFragmentModule module;

  public LiveTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory(
      LiveTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public VideoRequestPlayerType get() {
    return provideVideoRequestPlayerType(module);
  }

  public static LiveTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory create(
      LiveTheatreFragmentModule module) {
    return new LiveTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory(module);
  }

  /**
   * A null from the module is turned into a NullPointerException here, so injection sites never
   * receive a null player type.
   */
  public static VideoRequestPlayerType provideVideoRequestPlayerType(
      LiveTheatreFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoRequestPlayerType());
  }
}
