/*
 * Dagger factory that builds the OkHttpClient for the watch party SDK through WatchPartySdkModule.
 * get() resolves an OkHttpClientFactory, a WatchPartyNetworkInterceptorFactory and two String IDs.
 * The static provide method then passes all of them to the module and rejects a null client. The
 * two IDs come from String providers, so each call to get() also runs those providers.
 */
package tv.twitch.android.shared.watchpartysdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tv.twitch.android.network.OkHttpClientFactory;
import tv.twitch.android.shared.watchpartysdk.api.WatchPartyNetworkInterceptorFactory;

public final class WatchPartySdkModule_ProvideOkHttpClient$shared_watch_parties_sdk_releaseFactory implements Factory<OkHttpClient> {
    /**
     * Both ID fields have the type Provider<String>, so only constructor position tells them
     * apart: the third argument is the device type ID and the fourth is the device ID.
     */
    private final Provider<String> deviceIdProvider;
    private final Provider<String> deviceTypeIdProvider;
    private final Provider<WatchPartyNetworkInterceptorFactory> interceptorFactoryProvider;
    private final WatchPartySdkModule module;
    private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

    public WatchPartySdkModule_ProvideOkHttpClient$shared_watch_parties_sdk_releaseFactory(WatchPartySdkModule watchPartySdkModule, Provider<OkHttpClientFactory> provider, Provider<WatchPartyNetworkInterceptorFactory> provider2, Provider<String> provider3, Provider<String> provider4) {
        this.module = watchPartySdkModule;
        this.okHttpClientFactoryProvider = provider;
        this.interceptorFactoryProvider = provider2;
        this.deviceTypeIdProvider = provider3;
        this.deviceIdProvider = provider4;
    }

    @Override // javax.inject.Provider
    public OkHttpClient get() {
        // Arguments go to the module as client factory, interceptor factory, device type ID,
        // device ID; swapping the last two would still compile but pass the wrong values.
        return provideOkHttpClient$shared_watch_parties_sdk_release(this.module, this.okHttpClientFactoryProvider.get(), this.interceptorFactoryProvider.get(), this.deviceTypeIdProvider.get(), this.deviceIdProvider.get());
    }

    public static WatchPartySdkModule_ProvideOkHttpClient$shared_watch_parties_sdk_releaseFactory create(WatchPartySdkModule watchPartySdkModule, Provider<OkHttpClientFactory> provider, Provider<WatchPartyNetworkInterceptorFactory> provider2, Provider<String> provider3, Provider<String> provider4) {
        return new WatchPartySdkModule_ProvideOkHttpClient$shared_watch_parties_sdk_releaseFactory(watchPartySdkModule, provider, provider2, provider3, provider4);
    }

    public static OkHttpClient provideOkHttpClient$shared_watch_parties_sdk_release(WatchPartySdkModule watchPartySdkModule, OkHttpClientFactory okHttpClientFactory, WatchPartyNetworkInterceptorFactory watchPartyNetworkInterceptorFactory, String deviceTypeId, String deviceId) {
        return Preconditions.checkNotNullFromProvides(watchPartySdkModule.provideOkHttpClient$shared_watch_parties_sdk_release(okHttpClientFactory, watchPartyNetworkInterceptorFactory, deviceTypeId, deviceId));
    }
}
