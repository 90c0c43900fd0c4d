/*
 * Exposes a CategoryHeaderDimenProvider as the shared FilterableHeaderDimenProvider type by
 * routing it through the module's provideFilterableHeaderDimenProvider. Filterable content code
 * then depends only on the shared type. The category-specific provider comes from
 * categoryHeaderDimenProvider.
 */
package tv.twitch.android.feature.category.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.category.CategoryHeaderDimenProvider;
import tv.twitch.android.shared.filterable.content.FilterableHeaderDimenProvider;

public final class CategoryFragmentModule_ProvideFilterableHeaderDimenProviderFactory implements Factory<FilterableHeaderDimenProvider> {
  private final CategoryFragmentModule module;

  private final Provider<CategoryHeaderDimenProvider> categoryHeaderDimenProvider;

  public CategoryFragmentModule_ProvideFilterableHeaderDimenProviderFactory(
      CategoryFragmentModule module,
      Provider<CategoryHeaderDimenProvider> categoryHeaderDimenProvider) {
    this.module = module;
    this.categoryHeaderDimenProvider = categoryHeaderDimenProvider;
  }

  @Override
  public FilterableHeaderDimenProvider get() {
    // The category provider is fetched at each get before the module turns it into the shared
    // type.
    return provideFilterableHeaderDimenProvider(module, categoryHeaderDimenProvider.get());
  }

  public static CategoryFragmentModule_ProvideFilterableHeaderDimenProviderFactory create(
      CategoryFragmentModule module,
      Provider<CategoryHeaderDimenProvider> categoryHeaderDimenProvider) {
    return new CategoryFragmentModule_ProvideFilterableHeaderDimenProviderFactory(module, categoryHeaderDimenProvider);
  }

  public static FilterableHeaderDimenProvider provideFilterableHeaderDimenProvider(
      CategoryFragmentModule instance, CategoryHeaderDimenProvider categoryHeaderDimenProvider) {
    // A null result throws a NullPointerException, so it never reaches the filterable content
    // code.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterableHeaderDimenProvider(categoryHeaderDimenProvider));
  }
}
