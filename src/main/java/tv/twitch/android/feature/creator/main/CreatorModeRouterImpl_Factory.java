/*
 * Builds CreatorModeRouterImpl objects for Dagger from one fragment-router provider: get() reads
 * the provider and hands the router to newInstance, and create only wraps a provider in a new
 * factory.
 */
package tv.twitch.android.feature.creator.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;

public final class CreatorModeRouterImpl_Factory implements Factory<CreatorModeRouterImpl> {
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  public CreatorModeRouterImpl_Factory(Provider<IFragmentRouter> fragmentRouterProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
  }

  @Override
  public CreatorModeRouterImpl get() {
    // A new router is made on each call, and the provider's scoping decides whether the fragment
    // router is shared.
    return newInstance(fragmentRouterProvider.get());
  }

  public static CreatorModeRouterImpl_Factory create(
      Provider<IFragmentRouter> fragmentRouterProvider) {
    return new CreatorModeRouterImpl_Factory(fragmentRouterProvider);
  }

  public static CreatorModeRouterImpl newInstance(IFragmentRouter fragmentRouter) {
    return new CreatorModeRouterImpl(fragmentRouter);
  }
}
