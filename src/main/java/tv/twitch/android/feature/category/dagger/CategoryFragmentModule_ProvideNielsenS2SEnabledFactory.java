/*
 * Dagger factory for the Nielsen S2S flag. get() goes through the static provideNielsenS2SEnabled
 * to the module's own method, and that boolean is boxed into the Boolean that Factory<Boolean>
 * returns.
 */
package tv.twitch.android.feature.category.dagger;

import dagger.internal.Factory;

public final class CategoryFragmentModule_ProvideNielsenS2SEnabledFactory implements Factory<Boolean> {
  private final CategoryFragmentModule module;

  public CategoryFragmentModule_ProvideNielsenS2SEnabledFactory(CategoryFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideNielsenS2SEnabled(module);
  }

  public static CategoryFragmentModule_ProvideNielsenS2SEnabledFactory create(CategoryFragmentModule module) {
    return new CategoryFragmentModule_ProvideNielsenS2SEnabledFactory(module);
  }

  public static boolean provideNielsenS2SEnabled(CategoryFragmentModule instance) {
    return instance.provideNielsenS2SEnabled();
  }
}
