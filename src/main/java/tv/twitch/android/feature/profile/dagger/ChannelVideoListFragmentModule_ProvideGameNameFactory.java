/*
 * Dagger factory for the game name string. Each get calls the module's provider method, which
 * takes no inputs, unlike the game id factory.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;

public final class ChannelVideoListFragmentModule_ProvideGameNameFactory implements Factory<String> {
  private final ChannelVideoListFragmentModule module;

  public ChannelVideoListFragmentModule_ProvideGameNameFactory(ChannelVideoListFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideGameName(module);
  }

  public static ChannelVideoListFragmentModule_ProvideGameNameFactory create(ChannelVideoListFragmentModule module) {
    return new ChannelVideoListFragmentModule_ProvideGameNameFactory(module);
  }

  public static String provideGameName(ChannelVideoListFragmentModule instance) {
    // The value is returned as the module gives it, with no null check in this factory.
    return instance.provideGameName();
  }
}
