/*
 * Supplies InventoryRouter instances for the dependency graph: get() pulls a fragment router and a
 * category router from their providers, hands both to the module's provideInventoryRouter, and
 * rejects a null result. The static create builds the factory from the module and the two
 * providers, and the static provideInventoryRouter does the module call and null check on
 * instances already in hand.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.CategoryRouter;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.InventoryRouter;

public final class RoutersModule_ProvideInventoryRouterFactory implements Factory<InventoryRouter> {
  private final RoutersModule module;

  private final Provider<IFragmentRouter> fragmentRouterProvider;

  private final Provider<CategoryRouter> categoryRouterProvider;

  public RoutersModule_ProvideInventoryRouterFactory(
      RoutersModule module,
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<CategoryRouter> categoryRouterProvider) {
    this.module = module;
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.categoryRouterProvider = categoryRouterProvider;
  }

  @Override
  public InventoryRouter get() {
    // Both providers are asked again on every call, the fragment router first since Java evaluates
    // arguments left to right; this factory keeps no result between calls.
    return provideInventoryRouter(module, fragmentRouterProvider.get(), categoryRouterProvider.get());
  }

  public static RoutersModule_ProvideInventoryRouterFactory create(
      RoutersModule module,
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<CategoryRouter> categoryRouterProvider) {
    return new RoutersModule_ProvideInventoryRouterFactory(module, fragmentRouterProvider, categoryRouterProvider);
  }

  public static InventoryRouter provideInventoryRouter(RoutersModule instance,
      IFragmentRouter fragmentRouter, CategoryRouter categoryRouter) {
    return Preconditions.checkNotNullFromProvides(instance.provideInventoryRouter(fragmentRouter, categoryRouter));
  }
}
