/*
 * Supplies CategorySelectorScope values by asking a GameBroadcastCategoryFragmentBindingModule for
 * one on every get() and rejecting a null result, so callers never receive null from this factory.
 */
package tv.twitch.android.broadcast.onboarding.category;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.CategorySelectorScope;

public final class GameBroadcastCategoryFragmentBindingModule_ProvideCategorySelectorScopeFactory implements Factory<CategorySelectorScope> {
  /**
   * The module whose provideCategorySelectorScope() is called on each request; it is set once in
   * the constructor and never replaced.
   */
  private final GameBroadcastCategoryFragmentBindingModule module;

  public GameBroadcastCategoryFragmentBindingModule_ProvideCategorySelectorScopeFactory(
      GameBroadcastCategoryFragmentBindingModule module) {
    this.module = module;
  }

  @Override
  public CategorySelectorScope get() {
    return provideCategorySelectorScope(module);
  }

  public static GameBroadcastCategoryFragmentBindingModule_ProvideCategorySelectorScopeFactory create(
      GameBroadcastCategoryFragmentBindingModule module) {
    return new GameBroadcastCategoryFragmentBindingModule_ProvideCategorySelectorScopeFactory(module);
  }

  public static CategorySelectorScope provideCategorySelectorScope(
      GameBroadcastCategoryFragmentBindingModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, and
    // otherwise hands the value back unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideCategorySelectorScope());
  }
}
