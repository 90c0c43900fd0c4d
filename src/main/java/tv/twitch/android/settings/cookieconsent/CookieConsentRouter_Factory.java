/*
 * Supplies CookieConsentRouter instances by reading an IFragmentRouter from its provider and
 * passing it to the router's constructor.
 */
package tv.twitch.android.settings.cookieconsent;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;

public final class CookieConsentRouter_Factory implements Factory<CookieConsentRouter> {
    private final Provider<IFragmentRouter> fragmentRouterProvider;

    public CookieConsentRouter_Factory(Provider<IFragmentRouter> fragmentRouterProvider) {
        this.fragmentRouterProvider = fragmentRouterProvider;
    }

    @Override // javax.inject.Provider
    public CookieConsentRouter get() {
        // The fragment router is fetched again on every call, so a new CookieConsentRouter is
        // built each time.
        return newInstance(this.fragmentRouterProvider.get());
    }

    public static CookieConsentRouter_Factory create(Provider<IFragmentRouter> fragmentRouterProvider) {
        return new CookieConsentRouter_Factory(fragmentRouterProvider);
    }

    public static CookieConsentRouter newInstance(IFragmentRouter fragmentRouter) {
        return new CookieConsentRouter(fragmentRouter);
    }
}
