/*
 * Fills in the fragmentRouter field of an already built ClipfinityActivity: injectMembers asks the
 * provider for a router and writes it through the static injectFragmentRouter.
 */
package tv.twitch.android.feature.clipfinity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;

public final class ClipfinityActivity_MembersInjector implements MembersInjector<ClipfinityActivity> {
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  public ClipfinityActivity_MembersInjector(Provider<IFragmentRouter> fragmentRouterProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
  }

  @Override
  public void injectMembers(ClipfinityActivity instance) {
    injectFragmentRouter(instance, fragmentRouterProvider.get());
  }

  public static MembersInjector<ClipfinityActivity> create(Provider<IFragmentRouter> fragmentRouterProvider) {
    return new ClipfinityActivity_MembersInjector(fragmentRouterProvider);
  }

  public static void injectFragmentRouter(ClipfinityActivity instance, IFragmentRouter fragmentRouter) {
    // The field is assigned directly, so it must be accessible from this package, and it stays
    // unset until injectMembers or this method runs on the instance.
    instance.fragmentRouter = fragmentRouter;
  }
}
