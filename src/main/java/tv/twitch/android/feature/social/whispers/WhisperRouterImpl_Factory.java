/*
 * Dagger factory that builds a new WhisperRouterImpl on each get(), giving it the fragment router
 * resolved from its provider.
 */
package tv.twitch.android.feature.social.whispers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;

public final class WhisperRouterImpl_Factory implements Factory<WhisperRouterImpl> {
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  public WhisperRouterImpl_Factory(Provider<IFragmentRouter> fragmentRouterProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
  }

  @Override
  public WhisperRouterImpl get() {
    return newInstance(fragmentRouterProvider.get());
  }

  public static WhisperRouterImpl_Factory create(
      Provider<IFragmentRouter> fragmentRouterProvider) {
    return new WhisperRouterImpl_Factory(fragmentRouterProvider);
  }

  public static WhisperRouterImpl newInstance(IFragmentRouter fragmentRouter) {
    return new WhisperRouterImpl(fragmentRouter);
  }
}
