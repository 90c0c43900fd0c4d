/*
 * Supplies the screen name String for filterable content straight from the module's
 * provideScreenNameForFilterableContent, with no inputs. It uses a different module method from
 * the plain screen name factory.
 */
package tv.twitch.android.feature.category.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryFragmentModule_ProvideScreenNameForFilterableContentFactory implements Factory<String> {
  private final CategoryFragmentModule module;

  public CategoryFragmentModule_ProvideScreenNameForFilterableContentFactory(
      CategoryFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Nothing is cached; every get calls the module.
    return provideScreenNameForFilterableContent(module);
  }

  public static CategoryFragmentModule_ProvideScreenNameForFilterableContentFactory create(
      CategoryFragmentModule module) {
    return new CategoryFragmentModule_ProvideScreenNameForFilterableContentFactory(module);
  }

  public static String provideScreenNameForFilterableContent(CategoryFragmentModule instance) {
    // A null value fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenNameForFilterableContent());
  }
}
