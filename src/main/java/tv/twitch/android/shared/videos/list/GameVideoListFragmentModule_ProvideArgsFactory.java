/*
 * Provides the fragment's argument Bundle for Dagger by delegating to
 * GameVideoListFragmentModule.provideArgs. get() reads the fragment from its provider and passes
 * it, with the stored module, to the static provideArgs. That method checks the result for null
 * before returning it.
 */
package tv.twitch.android.shared.videos.list;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameVideoListFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final GameVideoListFragmentModule module;

  private final Provider<GameVideoListFragment> fragmentProvider;

  public GameVideoListFragmentModule_ProvideArgsFactory(GameVideoListFragmentModule module,
      Provider<GameVideoListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideArgs(module, fragmentProvider.get());
  }

  public static GameVideoListFragmentModule_ProvideArgsFactory create(
      GameVideoListFragmentModule module, Provider<GameVideoListFragment> fragmentProvider) {
    return new GameVideoListFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(GameVideoListFragmentModule instance,
      GameVideoListFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. A missing
    // Bundle therefore fails at injection time instead of later inside the presenter or fetcher.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
