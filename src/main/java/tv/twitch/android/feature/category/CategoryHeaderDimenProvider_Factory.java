/*
 * Creates CategoryHeaderDimenProvider objects for Dagger from a single HasCollapsibleActionBar
 * provider, which it resolves again on every get() call.
 */
package tv.twitch.android.feature.category;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.HasCollapsibleActionBar;

public final class CategoryHeaderDimenProvider_Factory implements Factory<CategoryHeaderDimenProvider> {
  private final Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider;

  public CategoryHeaderDimenProvider_Factory(
      Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider) {
    this.hasCollapsibleActionBarProvider = hasCollapsibleActionBarProvider;
  }

  @Override
  public CategoryHeaderDimenProvider get() {
    // The provider is read when get() runs, not when the factory is built, so the action-bar
    // dependency is not needed until then. Each call returns a new object.
    return newInstance(hasCollapsibleActionBarProvider.get());
  }

  public static CategoryHeaderDimenProvider_Factory create(
      Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider) {
    return new CategoryHeaderDimenProvider_Factory(hasCollapsibleActionBarProvider);
  }

  public static CategoryHeaderDimenProvider newInstance(
      HasCollapsibleActionBar hasCollapsibleActionBar) {
    return new CategoryHeaderDimenProvider(hasCollapsibleActionBar);
  }
}
