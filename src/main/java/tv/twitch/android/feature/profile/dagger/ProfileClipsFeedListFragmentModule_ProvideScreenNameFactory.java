/*
 * Supplies the screen name String for the clips feed list by calling the module's
 * provideScreenName with no further inputs. The call goes through a static method that throws a
 * NullPointerException when the module returns null.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileClipsFeedListFragmentModule_ProvideScreenNameFactory implements Factory<String> {
  private final ProfileClipsFeedListFragmentModule module;

  public ProfileClipsFeedListFragmentModule_ProvideScreenNameFactory(
      ProfileClipsFeedListFragmentModule module) {
    this.module = module;
  }

  /**
   * Calls the module again on every request; the value is not cached.
   */
  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static ProfileClipsFeedListFragmentModule_ProvideScreenNameFactory create(
      ProfileClipsFeedListFragmentModule module) {
    return new ProfileClipsFeedListFragmentModule_ProvideScreenNameFactory(module);
  }

  public static String provideScreenName(ProfileClipsFeedListFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
