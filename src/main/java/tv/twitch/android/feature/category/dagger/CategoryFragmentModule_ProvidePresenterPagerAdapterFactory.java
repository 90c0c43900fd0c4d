/*
 * Creates the PresenterPagerAdapter for the category screen by passing a
 * FilterableContentPageProvider to the module's providePresenterPagerAdapter. The page provider is
 * the only input, so the module builds the adapter from nothing but that object.
 */
package tv.twitch.android.feature.category.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.PresenterPagerAdapter;
import tv.twitch.android.shared.filterable.content.FilterableContentPageProvider;

public final class CategoryFragmentModule_ProvidePresenterPagerAdapterFactory implements Factory<PresenterPagerAdapter> {
  private final CategoryFragmentModule module;

  /**
   * Source of the page provider, resolved at each get.
   */
  private final Provider<FilterableContentPageProvider> categoryPageProvider;

  public CategoryFragmentModule_ProvidePresenterPagerAdapterFactory(CategoryFragmentModule module,
      Provider<FilterableContentPageProvider> categoryPageProvider) {
    this.module = module;
    this.categoryPageProvider = categoryPageProvider;
  }

  @Override
  public PresenterPagerAdapter get() {
    // Each get resolves the page provider and asks the module for an adapter again; nothing is
    // cached in this class.
    return providePresenterPagerAdapter(module, categoryPageProvider.get());
  }

  public static CategoryFragmentModule_ProvidePresenterPagerAdapterFactory create(
      CategoryFragmentModule module,
      Provider<FilterableContentPageProvider> categoryPageProvider) {
    return new CategoryFragmentModule_ProvidePresenterPagerAdapterFactory(module, categoryPageProvider);
  }

  public static PresenterPagerAdapter providePresenterPagerAdapter(
      CategoryFragmentModule instance, FilterableContentPageProvider categoryPageProvider) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenterPagerAdapter(categoryPageProvider));
  }
}
