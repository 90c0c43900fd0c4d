/*
 * Dagger factory for a Boolean that the module computes without inputs; each get call asks the
 * module again, and the primitive boolean from the static helper is boxed for Factory<Boolean>.
 */
package tv.twitch.android.feature.followed.dagger;

import dagger.internal.Factory;

public final class FollowingFragmentModule_ProvideForceExoplayerFactory implements Factory<Boolean> {
  private final FollowingFragmentModule module;

  public FollowingFragmentModule_ProvideForceExoplayerFactory(FollowingFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideForceExoplayer(module);
  }

  public static FollowingFragmentModule_ProvideForceExoplayerFactory create(FollowingFragmentModule module) {
    return new FollowingFragmentModule_ProvideForceExoplayerFactory(module);
  }

  public static boolean provideForceExoplayer(FollowingFragmentModule instance) {
    return instance.provideForceExoplayer();
  }
}
