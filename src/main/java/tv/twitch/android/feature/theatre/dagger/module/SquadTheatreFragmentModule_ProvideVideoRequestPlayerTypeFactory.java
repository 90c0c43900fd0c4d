/*
 * Supplies the VideoRequestPlayerType for the Squad theatre screen by asking
 * SquadTheatreFragmentModule. The factory takes no other dependencies, so get() passes straight
 * through to the static method.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class SquadTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory implements Factory<VideoRequestPlayerType> {
  private final SquadTheatreFragmentModule module;

  public SquadTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory(
      SquadTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public VideoRequestPlayerType get() {
    return provideVideoRequestPlayerType(module);
  }

  public static SquadTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory create(
      SquadTheatreFragmentModule module) {
    return new SquadTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory(module);
  }

  public static VideoRequestPlayerType provideVideoRequestPlayerType(
      SquadTheatreFragmentModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoRequestPlayerType());
  }
}
