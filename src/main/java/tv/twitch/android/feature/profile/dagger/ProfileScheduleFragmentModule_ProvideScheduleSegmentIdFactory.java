/*
 * Supplies the schedule segment id String, which the module reads from an argument Bundle. get()
 * resolves the Bundle from argsProvider and passes it to the static provideScheduleSegmentId.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileScheduleFragmentModule_ProvideScheduleSegmentIdFactory implements Factory<String> {
  private final ProfileScheduleFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public ProfileScheduleFragmentModule_ProvideScheduleSegmentIdFactory(
      ProfileScheduleFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    return provideScheduleSegmentId(module, argsProvider.get());
  }

  public static ProfileScheduleFragmentModule_ProvideScheduleSegmentIdFactory create(
      ProfileScheduleFragmentModule module, Provider<Bundle> argsProvider) {
    return new ProfileScheduleFragmentModule_ProvideScheduleSegmentIdFactory(module, argsProvider);
  }

  public static String provideScheduleSegmentId(ProfileScheduleFragmentModule instance,
      Bundle bundle) {
    // Unlike the other factories here, this one has no null check, so a null id from the module is
    // returned as is to whoever requests it.
    return instance.provideScheduleSegmentId(bundle);
  }
}
