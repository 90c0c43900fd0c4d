/*
 * Dagger factory that supplies the VideoRequestPlayerType chosen by the module's no-argument
 * provideVideoRequestPlayerType.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class VodTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory implements Factory<VideoRequestPlayerType> {
  private final VodTheatreFragmentModule module;

  public VodTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory(
      VodTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public VideoRequestPlayerType get() {
    return provideVideoRequestPlayerType(module);
  }

  public static VodTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory create(
      VodTheatreFragmentModule module) {
    return new VodTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory(module);
  }

  public static VideoRequestPlayerType provideVideoRequestPlayerType(
      VodTheatreFragmentModule instance) {
    // Null is rejected with a NullPointerException. Because the module method takes no input, its
    // answer can depend only on the module's own state.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoRequestPlayerType());
  }
}
