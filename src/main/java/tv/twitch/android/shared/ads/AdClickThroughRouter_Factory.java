/*
 * Supplies AdClickThroughRouter instances by pairing a BrowserRouter with an Experience, each read
 * from its own provider when get is called; create wraps the providers and newInstance holds the
 * single constructor call.
 */
package tv.twitch.android.shared.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.routing.routers.BrowserRouter;

public final class AdClickThroughRouter_Factory implements Factory<AdClickThroughRouter> {
    private final Provider<BrowserRouter> browserRouterProvider;
    private final Provider<Experience> experienceProvider;

    public AdClickThroughRouter_Factory(Provider<BrowserRouter> browserRouterProvider, Provider<Experience> experienceProvider) {
        this.browserRouterProvider = browserRouterProvider;
        this.experienceProvider = experienceProvider;
    }

    @Override // javax.inject.Provider
    public AdClickThroughRouter get() {
        // Both providers are queried on every call, so whether two routers share a BrowserRouter
        // depends only on how those providers are bound.
        return newInstance(this.browserRouterProvider.get(), this.experienceProvider.get());
    }

    public static AdClickThroughRouter_Factory create(Provider<BrowserRouter> browserRouterProvider, Provider<Experience> experienceProvider) {
        return new AdClickThroughRouter_Factory(browserRouterProvider, experienceProvider);
    }

    public static AdClickThroughRouter newInstance(BrowserRouter browserRouter, Experience experience) {
        return new AdClickThroughRouter(browserRouter, experience);
    }
}
