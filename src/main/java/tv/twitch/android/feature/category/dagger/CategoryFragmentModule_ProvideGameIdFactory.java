/*
 * Supplies the game id String from CategoryFragmentModule's provideGameId(), which takes no
 * arguments.
 */
package tv.twitch.android.feature.category.dagger;

import dagger.internal.Factory;

public final class CategoryFragmentModule_ProvideGameIdFactory implements Factory<String> {
  private final CategoryFragmentModule module;

  public CategoryFragmentModule_ProvideGameIdFactory(CategoryFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideGameId(module);
  }

  public static CategoryFragmentModule_ProvideGameIdFactory create(CategoryFragmentModule module) {
    return new CategoryFragmentModule_ProvideGameIdFactory(module);
  }

  /**
   * Static, so callers can read the id from a module directly. It is returned with no null check.
   */
  public static String provideGameId(CategoryFragmentModule instance) {
    return instance.provideGameId();
  }
}
