/*
 * Supplies the game id string from MainVideoListModule. Both get() and the static provideGameId
 * call the module's provideGameId on every request, with no caching and no null check.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;

public final class MainVideoListModule_ProvideGameIdFactory implements Factory<String> {
  private final MainVideoListModule module;

  public MainVideoListModule_ProvideGameIdFactory(MainVideoListModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideGameId(module);
  }

  public static MainVideoListModule_ProvideGameIdFactory create(MainVideoListModule module) {
    return new MainVideoListModule_ProvideGameIdFactory(module);
  }

  public static String provideGameId(MainVideoListModule instance) {
    return instance.provideGameId();
  }
}
