/*
 * Supplies the game id String to Dagger. get and the static provideGameId both just call the
 * module's provideGameId, again on every request.
 */
package tv.twitch.android.shared.videos.list;

import dagger.internal.Factory;

public final class GameVideoListFragmentModule_ProvideGameIdFactory implements Factory<String> {
  private final GameVideoListFragmentModule module;

  public GameVideoListFragmentModule_ProvideGameIdFactory(GameVideoListFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideGameId(module);
  }

  public static GameVideoListFragmentModule_ProvideGameIdFactory create(GameVideoListFragmentModule module) {
    return new GameVideoListFragmentModule_ProvideGameIdFactory(module);
  }

  public static String provideGameId(GameVideoListFragmentModule instance) {
    return instance.provideGameId();
  }
}
