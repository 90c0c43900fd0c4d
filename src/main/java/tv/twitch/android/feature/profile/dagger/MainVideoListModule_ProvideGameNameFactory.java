/*
 * Supplies the game name string from MainVideoListModule. get() forwards to the static
 * provideGameName, which asks the module again on each request, so nothing is cached and a null
 * result passes through unchecked.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;

public final class MainVideoListModule_ProvideGameNameFactory implements Factory<String> {
  private final MainVideoListModule module;

  public MainVideoListModule_ProvideGameNameFactory(MainVideoListModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideGameName(module);
  }

  public static MainVideoListModule_ProvideGameNameFactory create(MainVideoListModule module) {
    return new MainVideoListModule_ProvideGameNameFactory(module);
  }

  public static String provideGameName(MainVideoListModule instance) {
    return instance.provideGameName();
  }
}
