/*
 * Supplies the screen name String for the profile loading screen. get() calls the static
 * provideScreenName, which asks the module with no other inputs and throws a NullPointerException
 * if the result is null. The value is fetched anew on every call.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileLoadingFragmentModule_ProvideScreenNameFactory implements Factory<String> {
  private final ProfileLoadingFragmentModule module;

  public ProfileLoadingFragmentModule_ProvideScreenNameFactory(ProfileLoadingFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static ProfileLoadingFragmentModule_ProvideScreenNameFactory create(
      ProfileLoadingFragmentModule module) {
    return new ProfileLoadingFragmentModule_ProvideScreenNameFactory(module);
  }

  public static String provideScreenName(ProfileLoadingFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
