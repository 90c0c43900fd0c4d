/*
 * Supplies the category fragment's argument Bundle by having the module take it from the
 * CategoryFragment given by fragmentProvider. The game name and filters config factories here take
 * a Provider<Bundle>, and this factory can fill it.
 */
package tv.twitch.android.feature.category.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.category.CategoryFragment;

public final class CategoryFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final CategoryFragmentModule module;

  private final Provider<CategoryFragment> fragmentProvider;

  public CategoryFragmentModule_ProvideArgsFactory(CategoryFragmentModule module,
      Provider<CategoryFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is fetched at each get, so the Bundle comes from whichever fragment the graph
    // holds at that moment.
    return provideArgs(module, fragmentProvider.get());
  }

  public static CategoryFragmentModule_ProvideArgsFactory create(CategoryFragmentModule module,
      Provider<CategoryFragment> fragmentProvider) {
    return new CategoryFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(CategoryFragmentModule instance, CategoryFragment fragment) {
    // A null Bundle from the module fails here with a NullPointerException, not later in a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
