/*
 * Supplies the FragmentDelegate that CategoryFragmentModule builds from the CategoryFragment taken
 * from fragmentProvider. It is the only factory here that rejects a null result, through Dagger's
 * Preconditions.
 */
package tv.twitch.android.feature.category.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.FragmentDelegate;
import tv.twitch.android.feature.category.CategoryFragment;

public final class CategoryFragmentModule_ProvideFragmentDelegateFactory implements Factory<FragmentDelegate> {
  private final CategoryFragmentModule module;

  private final Provider<CategoryFragment> fragmentProvider;

  public CategoryFragmentModule_ProvideFragmentDelegateFactory(CategoryFragmentModule module, Provider<CategoryFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentDelegate get() {
    // The fragment is fetched from fragmentProvider on each get(), so the delegate is built for
    // whatever fragment that provider returns at the time.
    return provideFragmentDelegate(module, fragmentProvider.get());
  }

  public static CategoryFragmentModule_ProvideFragmentDelegateFactory create(CategoryFragmentModule module, Provider<CategoryFragment> fragmentProvider) {
    return new CategoryFragmentModule_ProvideFragmentDelegateFactory(module, fragmentProvider);
  }

  public static FragmentDelegate provideFragmentDelegate(CategoryFragmentModule instance, CategoryFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing delegate fails here rather than at some later use.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentDelegate(fragment));
  }
}
