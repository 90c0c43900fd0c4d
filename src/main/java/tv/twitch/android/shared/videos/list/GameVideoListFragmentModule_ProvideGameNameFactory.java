/*
 * Provides the game name string for Dagger through GameVideoListFragmentModule.provideGameName.
 * Each get() fetches the fragment from its provider, calls the module through the static
 * provideGameName, and fails on a null result.
 */
package tv.twitch.android.shared.videos.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameVideoListFragmentModule_ProvideGameNameFactory implements Factory<String> {
  private final GameVideoListFragmentModule module;

  private final Provider<GameVideoListFragment> fragmentProvider;

  public GameVideoListFragmentModule_ProvideGameNameFactory(GameVideoListFragmentModule module,
      Provider<GameVideoListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideGameName(module, fragmentProvider.get());
  }

  public static GameVideoListFragmentModule_ProvideGameNameFactory create(
      GameVideoListFragmentModule module, Provider<GameVideoListFragment> fragmentProvider) {
    return new GameVideoListFragmentModule_ProvideGameNameFactory(module, fragmentProvider);
  }

  public static String provideGameName(GameVideoListFragmentModule instance,
      GameVideoListFragment fragment) {
    // A null from the module raises a NullPointerException here. Downstream String injection
    // points, such as the fetcher's game name, therefore never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideGameName(fragment));
  }
}
