/*
 * Binds the VideoRequestPlayerType chosen by FollowingFragmentModule into Dagger. The factory
 * keeps the module from construction. Each get() goes through the static
 * provideVideoRequestPlayerType, so whichever value the module returns at that moment is what gets
 * injected.
 */
package tv.twitch.android.feature.followed.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class FollowingFragmentModule_ProvideVideoRequestPlayerTypeFactory implements Factory<VideoRequestPlayerType> {
  private final FollowingFragmentModule module;

  public FollowingFragmentModule_ProvideVideoRequestPlayerTypeFactory(
      FollowingFragmentModule module) {
    this.module = module;
  }

  @Override
  public VideoRequestPlayerType get() {
    return provideVideoRequestPlayerType(module);
  }

  public static FollowingFragmentModule_ProvideVideoRequestPlayerTypeFactory create(
      FollowingFragmentModule module) {
    return new FollowingFragmentModule_ProvideVideoRequestPlayerTypeFactory(module);
  }

  public static VideoRequestPlayerType provideVideoRequestPlayerType(
      FollowingFragmentModule instance) {
    // checkNotNullFromProvides rejects a null player type with a NullPointerException. Code that
    // receives this binding can therefore use the value without a null check.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoRequestPlayerType());
  }
}
