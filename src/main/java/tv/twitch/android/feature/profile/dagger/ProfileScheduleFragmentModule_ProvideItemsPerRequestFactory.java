/*
 * Supplies the schedule screen's items-per-request count. Each get() calls
 * ProfileScheduleFragmentModule.provideItemsPerRequest through the static method below and boxes
 * the int result.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;

public final class ProfileScheduleFragmentModule_ProvideItemsPerRequestFactory implements Factory<Integer> {
  private final ProfileScheduleFragmentModule module;

  public ProfileScheduleFragmentModule_ProvideItemsPerRequestFactory(ProfileScheduleFragmentModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideItemsPerRequest(module);
  }

  public static ProfileScheduleFragmentModule_ProvideItemsPerRequestFactory create(ProfileScheduleFragmentModule module) {
    return new ProfileScheduleFragmentModule_ProvideItemsPerRequestFactory(module);
  }

  /**
   * Exposes the unboxed int, so callers that need a primitive avoid the Integer from get().
   */
  public static int provideItemsPerRequest(ProfileScheduleFragmentModule instance) {
    return instance.provideItemsPerRequest();
  }
}
