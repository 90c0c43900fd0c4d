/*
 * Dagger factory for the item count per request. get() goes through the static
 * provideItemsPerRequest to the module's own method, and that int is boxed into the Integer that
 * Factory<Integer> returns.
 */
package tv.twitch.android.feature.category.dagger;

import dagger.internal.Factory;

public final class CategoryFragmentModule_ProvideItemsPerRequestFactory implements Factory<Integer> {
  private final CategoryFragmentModule module;

  public CategoryFragmentModule_ProvideItemsPerRequestFactory(CategoryFragmentModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideItemsPerRequest(module);
  }

  public static CategoryFragmentModule_ProvideItemsPerRequestFactory create(CategoryFragmentModule module) {
    return new CategoryFragmentModule_ProvideItemsPerRequestFactory(module);
  }

  public static int provideItemsPerRequest(CategoryFragmentModule instance) {
    return instance.provideItemsPerRequest();
  }
}
