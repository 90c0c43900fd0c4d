/*
 * Builds an EsportsRouterImpl from three routers. get() asks each Provider in turn for the
 * fragment router, the intent router and the player router, then passes them to newInstance. Each
 * call therefore yields a new EsportsRouterImpl unless a caller caches it.
 */
package tv.twitch.android.feature.esports;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.IntentRouter;
import tv.twitch.android.shared.player.routing.PlayerRouter;

public final class EsportsRouterImpl_Factory implements Factory<EsportsRouterImpl> {
    private final Provider<IFragmentRouter> fragmentRouterProvider;
    private final Provider<IntentRouter> intentRouterProvider;
    private final Provider<PlayerRouter> playerRouterProvider;

    public EsportsRouterImpl_Factory(Provider<IFragmentRouter> fragmentRouterProvider, Provider<IntentRouter> intentRouterProvider, Provider<PlayerRouter> playerRouterProvider) {
        this.fragmentRouterProvider = fragmentRouterProvider;
        this.intentRouterProvider = intentRouterProvider;
        this.playerRouterProvider = playerRouterProvider;
    }

    @Override // javax.inject.Provider
    public EsportsRouterImpl get() {
        return newInstance(this.fragmentRouterProvider.get(), this.intentRouterProvider.get(), this.playerRouterProvider.get());
    }

    /**
     * create only stores the Providers; none of them is asked for a value until get() runs.
     */
    public static EsportsRouterImpl_Factory create(Provider<IFragmentRouter> fragmentRouterProvider, Provider<IntentRouter> intentRouterProvider, Provider<PlayerRouter> playerRouterProvider) {
        return new EsportsRouterImpl_Factory(fragmentRouterProvider, intentRouterProvider, playerRouterProvider);
    }

    /**
     * newInstance lets code that already holds the three routers build the router directly. The
     * constructor's argument order of fragment, intent, player must be kept.
     */
    public static EsportsRouterImpl newInstance(IFragmentRouter fragmentRouter, IntentRouter intentRouter, PlayerRouter playerRouter) {
        return new EsportsRouterImpl(fragmentRouter, intentRouter, playerRouter);
    }
}
