/*
 * Builds IrlBroadcastRouterImpl instances for Dagger from an IFragmentRouter provider. Each get
 * call asks the provider for a router and passes it to newInstance, which calls the constructor.
 * newInstance can also be called directly when a router is already at hand, with no provider
 * needed.
 */
package tv.twitch.android.feature.broadcast.irl.routing;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;

public final class IrlBroadcastRouterImpl_Factory implements Factory<IrlBroadcastRouterImpl> {
    private final Provider<IFragmentRouter> fragmentRouterProvider;

    public IrlBroadcastRouterImpl_Factory(Provider<IFragmentRouter> fragmentRouterProvider) {
        this.fragmentRouterProvider = fragmentRouterProvider;
    }

    @Override
    public IrlBroadcastRouterImpl get() {
        return newInstance(fragmentRouterProvider.get());
    }

    public static IrlBroadcastRouterImpl_Factory create(
            Provider<IFragmentRouter> fragmentRouterProvider) {
        return new IrlBroadcastRouterImpl_Factory(fragmentRouterProvider);
    }

    public static IrlBroadcastRouterImpl newInstance(IFragmentRouter fragmentRouter) {
        return new IrlBroadcastRouterImpl(fragmentRouter);
    }
}
