/*
 * Supplies a VideoType by calling HostedTheatreFragmentModule.provideVideoType each time get() is
 * called.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.player.VideoType;

public final class HostedTheatreFragmentModule_ProvideVideoTypeFactory implements Factory<VideoType> {
  /**
   * The factory holds the module, not the value, so nothing is cached and every get() calls the
   * module again.
   */
  private final HostedTheatreFragmentModule module;

  public HostedTheatreFragmentModule_ProvideVideoTypeFactory(HostedTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public VideoType get() {
    return provideVideoType(module);
  }

  public static HostedTheatreFragmentModule_ProvideVideoTypeFactory create(
      HostedTheatreFragmentModule module) {
    return new HostedTheatreFragmentModule_ProvideVideoTypeFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static VideoType provideVideoType(HostedTheatreFragmentModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideVideoType());
  }
}
