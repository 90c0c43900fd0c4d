/*
 * Supplies the game name for the clips feed by calling ProfileClipsFeedListFragmentModule's
 * provideGameName on each request. The factory holds only the module, takes no other input and
 * applies no null check to the String it returns.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;

public final class ProfileClipsFeedListFragmentModule_ProvideGameNameFactory implements Factory<String> {
  private final ProfileClipsFeedListFragmentModule module;

  public ProfileClipsFeedListFragmentModule_ProvideGameNameFactory(ProfileClipsFeedListFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideGameName(module);
  }

  public static ProfileClipsFeedListFragmentModule_ProvideGameNameFactory create(ProfileClipsFeedListFragmentModule module) {
    return new ProfileClipsFeedListFragmentModule_ProvideGameNameFactory(module);
  }

  public static String provideGameName(ProfileClipsFeedListFragmentModule instance) {
    return instance.provideGameName();
  }
}
