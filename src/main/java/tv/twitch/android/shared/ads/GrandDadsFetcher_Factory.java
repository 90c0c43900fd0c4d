/*
 * Creates GrandDadsFetcher instances from the GrandDadsApi, a Chromecast helper and an Android
 * Bundle of arguments. Each comes from a provider and is read when get is called. create stores
 * the providers, and newInstance is the single call to the fetcher constructor.
 */
package tv.twitch.android.shared.ads;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.pub.GrandDadsApi;
import tv.twitch.android.shared.chromecast.IChromecastHelper;

public final class GrandDadsFetcher_Factory implements Factory<GrandDadsFetcher> {
    /**
     * The Bundle is obtained from its provider on each get call. Which Bundle arrives is decided
     * by that binding, not by this factory.
     */
    private final Provider<Bundle> argsProvider;
    private final Provider<IChromecastHelper> chromecastHelperProvider;
    private final Provider<GrandDadsApi> grandDadsApiProvider;

    public GrandDadsFetcher_Factory(Provider<GrandDadsApi> grandDadsApiProvider, Provider<IChromecastHelper> chromecastHelperProvider, Provider<Bundle> argsProvider) {
        this.grandDadsApiProvider = grandDadsApiProvider;
        this.chromecastHelperProvider = chromecastHelperProvider;
        this.argsProvider = argsProvider;
    }

    @Override // javax.inject.Provider
    public GrandDadsFetcher get() {
        return newInstance(this.grandDadsApiProvider.get(), this.chromecastHelperProvider.get(), this.argsProvider.get());
    }

    public static GrandDadsFetcher_Factory create(Provider<GrandDadsApi> grandDadsApiProvider, Provider<IChromecastHelper> chromecastHelperProvider, Provider<Bundle> argsProvider) {
        return new GrandDadsFetcher_Factory(grandDadsApiProvider, chromecastHelperProvider, argsProvider);
    }

    public static GrandDadsFetcher newInstance(GrandDadsApi grandDadsApi, IChromecastHelper iChromecastHelper, Bundle bundle) {
        return new GrandDadsFetcher(grandDadsApi, iChromecastHelper, bundle);
    }
}
