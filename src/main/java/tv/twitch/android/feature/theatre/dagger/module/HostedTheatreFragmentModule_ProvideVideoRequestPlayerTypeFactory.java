/*
 * Supplies a VideoRequestPlayerType from HostedTheatreFragmentModule to the Dagger graph. get()
 * and the static provideVideoRequestPlayerType share one path: ask the module for the value, then
 * reject a null result.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class HostedTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory implements Factory<VideoRequestPlayerType> {
  private final HostedTheatreFragmentModule module;

  public HostedTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory(
      HostedTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public VideoRequestPlayerType get() {
    return provideVideoRequestPlayerType(module);
  }

  public static HostedTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory create(
      HostedTheatreFragmentModule module) {
    return new HostedTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory(module);
  }

  /**
   * Static, so code that holds the module can get the value without a factory instance;
   * checkNotNullFromProvides throws NullPointerException when the module returns null.
   */
  public static VideoRequestPlayerType provideVideoRequestPlayerType(
      HostedTheatreFragmentModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideVideoRequestPlayerType());
  }
}
