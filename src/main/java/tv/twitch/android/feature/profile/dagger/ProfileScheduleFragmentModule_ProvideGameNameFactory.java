/*
 * Supplies the schedule screen's game name. get() goes through the static provideGameName to the
 * module's method of the same name on every call, and the String comes back as the module returns
 * it, null included.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;

public final class ProfileScheduleFragmentModule_ProvideGameNameFactory implements Factory<String> {
  private final ProfileScheduleFragmentModule module;

  public ProfileScheduleFragmentModule_ProvideGameNameFactory(ProfileScheduleFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideGameName(module);
  }

  public static ProfileScheduleFragmentModule_ProvideGameNameFactory create(ProfileScheduleFragmentModule module) {
    return new ProfileScheduleFragmentModule_ProvideGameNameFactory(module);
  }

  public static String provideGameName(ProfileScheduleFragmentModule instance) {
    return instance.provideGameName();
  }
}
