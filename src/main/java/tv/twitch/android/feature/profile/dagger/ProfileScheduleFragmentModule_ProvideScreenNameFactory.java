/*
 * Supplies the screen-name String for dependency injection by asking ProfileScheduleFragmentModule
 * for it each time get() runs; no value is kept between calls.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileScheduleFragmentModule_ProvideScreenNameFactory implements Factory<String> {
  private final ProfileScheduleFragmentModule module;

  public ProfileScheduleFragmentModule_ProvideScreenNameFactory(ProfileScheduleFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static ProfileScheduleFragmentModule_ProvideScreenNameFactory create(ProfileScheduleFragmentModule module) {
    return new ProfileScheduleFragmentModule_ProvideScreenNameFactory(module);
  }

  public static String provideScreenName(ProfileScheduleFragmentModule instance) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException, so
    // injection sites never receive a null screen name.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
