/*
 * Supplies the result of CategoryFragmentModule's provideForceExoplayer() to the injector, boxed
 * to Boolean by get().
 */
package tv.twitch.android.feature.category.dagger;

import dagger.internal.Factory;

public final class CategoryFragmentModule_ProvideForceExoplayerFactory implements Factory<Boolean> {
  private final CategoryFragmentModule module;

  public CategoryFragmentModule_ProvideForceExoplayerFactory(CategoryFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideForceExoplayer(module);
  }

  public static CategoryFragmentModule_ProvideForceExoplayerFactory create(CategoryFragmentModule module) {
    return new CategoryFragmentModule_ProvideForceExoplayerFactory(module);
  }

  /**
   * Static, so a module alone is enough to read the flag, and nothing is cached between calls.
   */
  public static boolean provideForceExoplayer(CategoryFragmentModule instance) {
    return instance.provideForceExoplayer();
  }
}
