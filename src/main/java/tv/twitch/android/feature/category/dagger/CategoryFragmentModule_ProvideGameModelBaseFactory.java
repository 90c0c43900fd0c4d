/*
 * Supplies a GameModelBase that the module builds from the argument Bundle given by argsProvider.
 * The result is passed on without a null check.
 */
package tv.twitch.android.feature.category.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.base.GameModelBase;

public final class CategoryFragmentModule_ProvideGameModelBaseFactory implements Factory<GameModelBase> {
  private final CategoryFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public CategoryFragmentModule_ProvideGameModelBaseFactory(CategoryFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public GameModelBase get() {
    // The Bundle is read from argsProvider on each get(), so every injection rebuilds the model
    // from the current arguments.
    return provideGameModelBase(module, argsProvider.get());
  }

  public static CategoryFragmentModule_ProvideGameModelBaseFactory create(CategoryFragmentModule module, Provider<Bundle> argsProvider) {
    return new CategoryFragmentModule_ProvideGameModelBaseFactory(module, argsProvider);
  }

  /**
   * Static, so a module and Bundle are all that is needed. The factory adds no state or caching.
   */
  public static GameModelBase provideGameModelBase(CategoryFragmentModule instance, Bundle args) {
    return instance.provideGameModelBase(args);
  }
}
