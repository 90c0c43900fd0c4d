/*
 * Builds VideoRouterImpl objects for the dependency graph. The graph calls create once with a
 * provider of the fragment router. Each later get asks that provider for a router and passes it to
 * newInstance, which calls the constructor.
 */
package tv.twitch.android.feature.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;

public final class VideoRouterImpl_Factory implements Factory<VideoRouterImpl> {
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  public VideoRouterImpl_Factory(Provider<IFragmentRouter> fragmentRouterProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
  }

  @Override
  public VideoRouterImpl get() {
    return newInstance(fragmentRouterProvider.get());
  }

  public static VideoRouterImpl_Factory create(Provider<IFragmentRouter> fragmentRouterProvider) {
    return new VideoRouterImpl_Factory(fragmentRouterProvider);
  }

  public static VideoRouterImpl newInstance(IFragmentRouter fragmentRouter) {
    return new VideoRouterImpl(fragmentRouter);
  }
}
