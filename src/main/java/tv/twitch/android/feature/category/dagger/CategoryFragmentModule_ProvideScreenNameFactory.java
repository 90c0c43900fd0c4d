/*
 * Supplies a screen name String taken straight from the module, with no inputs.
 */
package tv.twitch.android.feature.category.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryFragmentModule_ProvideScreenNameFactory implements Factory<String> {
  private final CategoryFragmentModule module;

  public CategoryFragmentModule_ProvideScreenNameFactory(CategoryFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Each get asks the module again; nothing is cached here.
    return provideScreenName(module);
  }

  public static CategoryFragmentModule_ProvideScreenNameFactory create(
      CategoryFragmentModule module) {
    return new CategoryFragmentModule_ProvideScreenNameFactory(module);
  }

  public static String provideScreenName(CategoryFragmentModule instance) {
    // Rejects a null name with a NullPointerException, so consumers can rely on a non-null String.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
