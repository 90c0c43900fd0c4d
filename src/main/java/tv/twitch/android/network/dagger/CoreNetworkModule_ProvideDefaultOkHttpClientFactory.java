/*
 * Dagger factory for the default OkHttpClient. On each get(), it pulls an OkHttpClientFactory and
 * three interceptors from their providers: API request headers, cookies and request tracking. It
 * passes them to CoreNetworkModule.provideDefaultOkHttpClient, and the returned client must be
 * non-null.
 */
package tv.twitch.android.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tv.twitch.android.network.OkHttpClientFactory;
import tv.twitch.android.network.retrofit.ApiRequestInterceptor;
import tv.twitch.android.network.retrofit.CookieInterceptor;
import tv.twitch.android.network.retrofit.NetworkRequestTrackingInterceptor;

public final class CoreNetworkModule_ProvideDefaultOkHttpClientFactory
        implements Factory<OkHttpClient> {
    private final CoreNetworkModule module;

    private final Provider<OkHttpClientFactory> factoryProvider;

    /**
     * Interceptor that the module hands to the default client alongside the cookie and tracking
     * interceptors.
     */
    private final Provider<ApiRequestInterceptor> apiRequestInterceptorProvider;

    private final Provider<CookieInterceptor> cookieInterceptorProvider;

    /**
     * Request-tracking interceptor, resolved fresh from its provider each time a client is built.
     */
    private final Provider<NetworkRequestTrackingInterceptor> networkRequestTrackingInterceptorProvider;

    public CoreNetworkModule_ProvideDefaultOkHttpClientFactory(
            CoreNetworkModule module,
            Provider<OkHttpClientFactory> factoryProvider,
            Provider<ApiRequestInterceptor> apiRequestInterceptorProvider,
            Provider<CookieInterceptor> cookieInterceptorProvider,
            Provider<NetworkRequestTrackingInterceptor> networkRequestTrackingInterceptorProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
        this.apiRequestInterceptorProvider = apiRequestInterceptorProvider;
        this.cookieInterceptorProvider = cookieInterceptorProvider;
        this.networkRequestTrackingInterceptorProvider = networkRequestTrackingInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // Dependencies are resolved in argument order just before the call. A provider that throws
        // stops the build before the module is invoked.
        return provideDefaultOkHttpClient(
                module,
                factoryProvider.get(),
                apiRequestInterceptorProvider.get(),
                cookieInterceptorProvider.get(),
                networkRequestTrackingInterceptorProvider.get());
    }

    /**
     * A new factory is built on each call, holding the module and the four providers for later
     * get() calls.
     */
    public static CoreNetworkModule_ProvideDefaultOkHttpClientFactory
    create(CoreNetworkModule module, Provider<OkHttpClientFactory> factoryProvider,
           Provider<ApiRequestInterceptor> apiRequestInterceptorProvider,
           Provider<CookieInterceptor> cookieInterceptorProvider,
           Provider<NetworkRequestTrackingInterceptor> networkRequestTrackingInterceptorProvider) {
        return new CoreNetworkModule_ProvideDefaultOkHttpClientFactory(module, factoryProvider,
                apiRequestInterceptorProvider, cookieInterceptorProvider,
                networkRequestTrackingInterceptorProvider);
    }

    /**
     * Static form used when the dependencies are already resolved. It passes the factory and
     * interceptors to the module in the same order as get().
     */
    public static OkHttpClient provideDefaultOkHttpClient(CoreNetworkModule instance,
                                                          OkHttpClientFactory factory,
                                                          ApiRequestInterceptor apiRequestInterceptor,
                                                          CookieInterceptor cookieInterceptor,
                                                          NetworkRequestTrackingInterceptor networkRequestTrackingInterceptor) {
        // A null client from the module throws here.
        return Preconditions.checkNotNullFromProvides(instance.provideDefaultOkHttpClient(factory,
                apiRequestInterceptor, cookieInterceptor, networkRequestTrackingInterceptor));
    }
}
