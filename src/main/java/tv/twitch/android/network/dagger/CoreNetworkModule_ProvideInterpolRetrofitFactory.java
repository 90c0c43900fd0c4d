/*
 * Builds a Retrofit for the dependency graph from eight inputs: the module, an
 * OkHttpClientFactory, three interceptors, a ready OkHttpClient, a publish subject of
 * GlobalNetworkErrorEvent and a Gson. get() resolves every provider and passes the values to the
 * static provideInterpolRetrofit. That method forwards them to the module and rejects a null
 * result. Unlike the ingest factory, it hands the module both an OkHttpClientFactory and a built
 * OkHttpClient; which one is used is decided in the module.
 */
package tv.twitch.android.network.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import tv.twitch.android.network.GlobalNetworkErrorEvent;
import tv.twitch.android.network.OkHttpClientFactory;
import tv.twitch.android.network.retrofit.ApiRequestInterceptor;
import tv.twitch.android.network.retrofit.CookieInterceptor;
import tv.twitch.android.network.retrofit.NetworkRequestTrackingInterceptor;

public final class CoreNetworkModule_ProvideInterpolRetrofitFactory implements Factory<Retrofit> {
    private final CoreNetworkModule module;
    private final Provider<ApiRequestInterceptor> apiRequestInterceptorProvider;
    private final Provider<CookieInterceptor> cookieInterceptorProvider;
    private final Provider<PublishSubject<GlobalNetworkErrorEvent>> globalNetworkErrorPublishSubjectProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<NetworkRequestTrackingInterceptor> networkRequestTrackingInterceptorProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Despite its generic name, this holds the OkHttpClientFactory provider; the constructor fills
     * it from the factoryProvider argument.
     */
    private final Provider<OkHttpClientFactory> provider;

    /**
     * The parameter order differs from the order in which the fields are declared. create passes
     * its arguments positionally in this same order, so a change to one must be made in the other.
     */
    public CoreNetworkModule_ProvideInterpolRetrofitFactory(CoreNetworkModule coreNetworkModule, Provider<OkHttpClientFactory> factoryProvider, Provider<ApiRequestInterceptor> apiRequestInterceptorProvider, Provider<CookieInterceptor> cookieInterceptorProvider, Provider<NetworkRequestTrackingInterceptor> networkRequestTrackingInterceptorProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<PublishSubject<GlobalNetworkErrorEvent>> globalNetworkErrorPublishSubjectProvider, Provider<Gson> gsonProvider) {
        this.module = coreNetworkModule;
        this.provider = factoryProvider;
        this.apiRequestInterceptorProvider = apiRequestInterceptorProvider;
        this.cookieInterceptorProvider = cookieInterceptorProvider;
        this.networkRequestTrackingInterceptorProvider = networkRequestTrackingInterceptorProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.globalNetworkErrorPublishSubjectProvider = globalNetworkErrorPublishSubjectProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // The providers are asked in argument order. If one throws, the providers after it are not
        // asked and the module is not called.
        CoreNetworkModule coreNetworkModule = this.module;
        OkHttpClientFactory okHttpClientFactory = this.provider.get();
        ApiRequestInterceptor apiRequestInterceptor = this.apiRequestInterceptorProvider.get();
        CookieInterceptor cookieInterceptor = this.cookieInterceptorProvider.get();
        NetworkRequestTrackingInterceptor networkRequestTrackingInterceptor = this.networkRequestTrackingInterceptorProvider.get();
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        // The subject is only passed along to the module; this class neither subscribes to it nor
        // emits on it.
        PublishSubject<GlobalNetworkErrorEvent> publishSubject = this.globalNetworkErrorPublishSubjectProvider.get();
        Gson gson = this.gsonProvider.get();
        // No value is cached between calls, so every get() repeats the whole chain of eight
        // lookups plus the module call.
        return CoreNetworkModule_ProvideInterpolRetrofitFactory.provideInterpolRetrofit(coreNetworkModule, okHttpClientFactory, apiRequestInterceptor, cookieInterceptor, networkRequestTrackingInterceptor, okHttpClient, publishSubject, gson);
    }

    public static CoreNetworkModule_ProvideInterpolRetrofitFactory create(CoreNetworkModule coreNetworkModule, Provider<OkHttpClientFactory> factoryProvider, Provider<ApiRequestInterceptor> apiRequestInterceptorProvider, Provider<CookieInterceptor> cookieInterceptorProvider, Provider<NetworkRequestTrackingInterceptor> networkRequestTrackingInterceptorProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<PublishSubject<GlobalNetworkErrorEvent>> globalNetworkErrorPublishSubjectProvider, Provider<Gson> gsonProvider) {
        return new CoreNetworkModule_ProvideInterpolRetrofitFactory(coreNetworkModule, factoryProvider, apiRequestInterceptorProvider, cookieInterceptorProvider, networkRequestTrackingInterceptorProvider, okHttpClientProvider, globalNetworkErrorPublishSubjectProvider, gsonProvider);
    }

    public static Retrofit provideInterpolRetrofit(CoreNetworkModule coreNetworkModule, OkHttpClientFactory okHttpClientFactory, ApiRequestInterceptor apiRequestInterceptor, CookieInterceptor cookieInterceptor, NetworkRequestTrackingInterceptor networkRequestTrackingInterceptor, OkHttpClient okHttpClient, PublishSubject<GlobalNetworkErrorEvent> publishSubject, Gson gson) {
        Retrofit provideInterpolRetrofit = coreNetworkModule.provideInterpolRetrofit(okHttpClientFactory, apiRequestInterceptor, cookieInterceptor, networkRequestTrackingInterceptor, okHttpClient, publishSubject, gson);
        // A null Retrofit from the module throws a NullPointerException here instead of being
        // returned.
        Preconditions.checkNotNullFromProvides(provideInterpolRetrofit);
        return provideInterpolRetrofit;
    }
}
