/*
 * Supplies the screen name String for the profile info screen from the module's provideScreenName,
 * with no other inputs. The static provideScreenName wraps the call and throws a
 * NullPointerException if the module returns null. get() repeats the call every time it runs.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileInfoFragmentModule_ProvideScreenNameFactory implements Factory<String> {
  private final ProfileInfoFragmentModule module;

  public ProfileInfoFragmentModule_ProvideScreenNameFactory(ProfileInfoFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static ProfileInfoFragmentModule_ProvideScreenNameFactory create(
      ProfileInfoFragmentModule module) {
    return new ProfileInfoFragmentModule_ProvideScreenNameFactory(module);
  }

  public static String provideScreenName(ProfileInfoFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
