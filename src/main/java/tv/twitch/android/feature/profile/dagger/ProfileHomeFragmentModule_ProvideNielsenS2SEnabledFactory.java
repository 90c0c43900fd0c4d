/*
 * Supplies the provideNielsenS2SEnabled flag from ProfileHomeFragmentModule with no other input.
 * The module is asked again on every get(), so the factory never holds on to an earlier answer,
 * and the static method returns the primitive boolean that get() boxes.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;

public final class ProfileHomeFragmentModule_ProvideNielsenS2SEnabledFactory implements Factory<Boolean> {
  private final ProfileHomeFragmentModule module;

  public ProfileHomeFragmentModule_ProvideNielsenS2SEnabledFactory(ProfileHomeFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideNielsenS2SEnabled(module);
  }

  public static ProfileHomeFragmentModule_ProvideNielsenS2SEnabledFactory create(ProfileHomeFragmentModule module) {
    return new ProfileHomeFragmentModule_ProvideNielsenS2SEnabledFactory(module);
  }

  public static boolean provideNielsenS2SEnabled(ProfileHomeFragmentModule instance) {
    return instance.provideNielsenS2SEnabled();
  }
}
