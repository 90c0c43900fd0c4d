/*
 * Supplies the profile home screen name String by calling the module's provideScreenName each time
 * get() runs. The static provideScreenName wraps that call and throws a NullPointerException if
 * the module yields null.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileHomeFragmentModule_ProvideScreenNameFactory implements Factory<String> {
  private final ProfileHomeFragmentModule module;

  /**
   * Holds only the module; this binding needs no other inputs.
   */
  public ProfileHomeFragmentModule_ProvideScreenNameFactory(ProfileHomeFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static ProfileHomeFragmentModule_ProvideScreenNameFactory create(
      ProfileHomeFragmentModule module) {
    return new ProfileHomeFragmentModule_ProvideScreenNameFactory(module);
  }

  public static String provideScreenName(ProfileHomeFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
