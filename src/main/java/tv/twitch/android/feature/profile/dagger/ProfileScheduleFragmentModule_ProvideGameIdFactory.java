/*
 * Supplies the game id for the schedule screen by calling
 * ProfileScheduleFragmentModule.provideGameId on each request. It takes no input beyond the
 * module, keeps no cache and does not check the String for null.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;

public final class ProfileScheduleFragmentModule_ProvideGameIdFactory implements Factory<String> {
  private final ProfileScheduleFragmentModule module;

  public ProfileScheduleFragmentModule_ProvideGameIdFactory(ProfileScheduleFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideGameId(module);
  }

  public static ProfileScheduleFragmentModule_ProvideGameIdFactory create(ProfileScheduleFragmentModule module) {
    return new ProfileScheduleFragmentModule_ProvideGameIdFactory(module);
  }

  public static String provideGameId(ProfileScheduleFragmentModule instance) {
    return instance.provideGameId();
  }
}
