/*
 * Supplies the VideoRequestPlayerType binding straight from ClipEditTimeActivityModule, with no
 * provider inputs. Each get() calls provideVideoRequestPlayerType again instead of reusing an
 * earlier value.
 */
package tv.twitch.android.feature.theatre.clipedit.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class ClipEditTimeActivityModule_ProvideVideoRequestPlayerTypeFactory implements Factory<VideoRequestPlayerType> {
  private final ClipEditTimeActivityModule module;

  public ClipEditTimeActivityModule_ProvideVideoRequestPlayerTypeFactory(
      ClipEditTimeActivityModule module) {
    this.module = module;
  }

  @Override
  public VideoRequestPlayerType get() {
    return provideVideoRequestPlayerType(module);
  }

  public static ClipEditTimeActivityModule_ProvideVideoRequestPlayerTypeFactory create(
      ClipEditTimeActivityModule module) {
    return new ClipEditTimeActivityModule_ProvideVideoRequestPlayerTypeFactory(module);
  }

  public static VideoRequestPlayerType provideVideoRequestPlayerType(
      ClipEditTimeActivityModule module) {
    // The value is null-checked, so a null from the module fails with a NullPointerException here
    // rather than reaching the code that injects the player type.
    return Preconditions.checkNotNullFromProvides(module.provideVideoRequestPlayerType());
  }
}
