/*
 * Builds a SettingsRouterImpl from an IFragmentRouter. create wraps the provider in a factory, get
 * fetches a router from that provider on every call and passes it to newInstance, and newInstance
 * simply calls the constructor. Each get therefore yields a new SettingsRouterImpl.
 */
package tv.twitch.android.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;

public final class SettingsRouterImpl_Factory implements Factory<SettingsRouterImpl> {
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  public SettingsRouterImpl_Factory(Provider<IFragmentRouter> fragmentRouterProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
  }

  @Override
  public SettingsRouterImpl get() {
    return newInstance(fragmentRouterProvider.get());
  }

  public static SettingsRouterImpl_Factory create(
      Provider<IFragmentRouter> fragmentRouterProvider) {
    return new SettingsRouterImpl_Factory(fragmentRouterProvider);
  }

  public static SettingsRouterImpl newInstance(IFragmentRouter fragmentRouter) {
    return new SettingsRouterImpl(fragmentRouter);
  }
}
