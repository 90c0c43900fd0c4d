/*
 * Supplies StreamInfoRouterImpl objects from a single fragment-router provider. The router is
 * resolved on each get() call and passed through newInstance() to a new StreamInfoRouterImpl.
 */
package tv.twitch.android.shared.streaminfo.router;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;

public final class StreamInfoRouterImpl_Factory implements Factory<StreamInfoRouterImpl> {
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  public StreamInfoRouterImpl_Factory(Provider<IFragmentRouter> fragmentRouterProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
  }

  @Override
  public StreamInfoRouterImpl get() {
    // Resolves the fragment router at call time rather than in the constructor, so the router used
    // is whatever the binding yields now.
    return newInstance(fragmentRouterProvider.get());
  }

  public static StreamInfoRouterImpl_Factory create(
      Provider<IFragmentRouter> fragmentRouterProvider) {
    return new StreamInfoRouterImpl_Factory(fragmentRouterProvider);
  }

  public static StreamInfoRouterImpl newInstance(IFragmentRouter fragmentRouter) {
    return new StreamInfoRouterImpl(fragmentRouter);
  }
}
