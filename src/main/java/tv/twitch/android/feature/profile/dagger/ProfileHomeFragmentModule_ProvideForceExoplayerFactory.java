/*
 * Supplies the provideForceExoplayer flag from ProfileHomeFragmentModule, asking the module again
 * on every get().
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;

public final class ProfileHomeFragmentModule_ProvideForceExoplayerFactory implements Factory<Boolean> {
  private final ProfileHomeFragmentModule module;

  public ProfileHomeFragmentModule_ProvideForceExoplayerFactory(ProfileHomeFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideForceExoplayer(module);
  }

  public static ProfileHomeFragmentModule_ProvideForceExoplayerFactory create(ProfileHomeFragmentModule module) {
    return new ProfileHomeFragmentModule_ProvideForceExoplayerFactory(module);
  }

  /**
   * Returns a primitive boolean that get() boxes to Boolean, so the flag cannot come back as null.
   */
  public static boolean provideForceExoplayer(ProfileHomeFragmentModule instance) {
    return instance.provideForceExoplayer();
  }
}
