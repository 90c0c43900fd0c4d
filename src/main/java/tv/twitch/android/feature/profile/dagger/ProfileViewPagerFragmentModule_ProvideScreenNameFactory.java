/*
 * Supplies the screen-name String declared by ProfileViewPagerFragmentModule. It needs no other
 * dependencies, so it holds only the module and asks it again on every get().
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewPagerFragmentModule_ProvideScreenNameFactory implements Factory<String> {
  private final ProfileViewPagerFragmentModule module;

  public ProfileViewPagerFragmentModule_ProvideScreenNameFactory(
      ProfileViewPagerFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static ProfileViewPagerFragmentModule_ProvideScreenNameFactory create(
      ProfileViewPagerFragmentModule module) {
    return new ProfileViewPagerFragmentModule_ProvideScreenNameFactory(module);
  }

  public static String provideScreenName(ProfileViewPagerFragmentModule instance) {
    // A null screen name fails at once here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
