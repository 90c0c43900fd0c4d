/*
 * Builds a Retrofit for the graph from an OkHttpClientFactory, an ApiRequestInterceptor, a host
 * string, the global network error subject and a Gson. get() pulls each value from its provider in
 * argument order and passes them to provideUsherRetrofit, which calls the module. Only the factory
 * is passed here, not a built OkHttpClient. This differs from the Kraken and ingest factories,
 * which receive a ready client.
 */
package tv.twitch.android.network.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tv.twitch.android.network.GlobalNetworkErrorEvent;
import tv.twitch.android.network.OkHttpClientFactory;
import tv.twitch.android.network.retrofit.ApiRequestInterceptor;

public final class CoreNetworkModule_ProvideUsherRetrofitFactory implements Factory<Retrofit> {
    private final Provider<ApiRequestInterceptor> apiRequestInterceptorProvider;
    private final Provider<PublishSubject<GlobalNetworkErrorEvent>> globalNetworkErrorPublishSubjectProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;
    private final CoreNetworkModule module;
    /**
     * This provider is read once per get() call. If it returns a different string on a later call,
     * only Retrofits built after that call are affected.
     */
    private final Provider<String> usherHostProvider;

    /**
     * The factoryProvider argument is stored in okHttpClientFactoryProvider. create forwards its
     * arguments positionally in this order, so the two signatures must change together.
     */
    public CoreNetworkModule_ProvideUsherRetrofitFactory(CoreNetworkModule coreNetworkModule, Provider<OkHttpClientFactory> factoryProvider, Provider<ApiRequestInterceptor> apiRequestInterceptorProvider, Provider<String> usherHostProvider, Provider<PublishSubject<GlobalNetworkErrorEvent>> globalNetworkErrorPublishSubjectProvider, Provider<Gson> gsonProvider) {
        this.module = coreNetworkModule;
        this.okHttpClientFactoryProvider = factoryProvider;
        this.apiRequestInterceptorProvider = apiRequestInterceptorProvider;
        this.usherHostProvider = usherHostProvider;
        this.globalNetworkErrorPublishSubjectProvider = globalNetworkErrorPublishSubjectProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        CoreNetworkModule coreNetworkModule = this.module;
        OkHttpClientFactory okHttpClientFactory = this.okHttpClientFactoryProvider.get();
        ApiRequestInterceptor apiRequestInterceptor = this.apiRequestInterceptorProvider.get();
        // The host is fetched after the factory and the interceptor. If an earlier provider
        // throws, the host provider is never asked and the module is not called.
        String usherHost = this.usherHostProvider.get();
        PublishSubject<GlobalNetworkErrorEvent> publishSubject = this.globalNetworkErrorPublishSubjectProvider.get();
        Gson gson = this.gsonProvider.get();
        // Every get() call repeats all five lookups and the module call, because this class stores
        // no result.
        return CoreNetworkModule_ProvideUsherRetrofitFactory.provideUsherRetrofit(coreNetworkModule, okHttpClientFactory, apiRequestInterceptor, usherHost, publishSubject, gson);
    }

    public static CoreNetworkModule_ProvideUsherRetrofitFactory create(CoreNetworkModule coreNetworkModule, Provider<OkHttpClientFactory> factoryProvider, Provider<ApiRequestInterceptor> apiRequestInterceptorProvider, Provider<String> usherHostProvider, Provider<PublishSubject<GlobalNetworkErrorEvent>> globalNetworkErrorPublishSubjectProvider, Provider<Gson> gsonProvider) {
        return new CoreNetworkModule_ProvideUsherRetrofitFactory(coreNetworkModule, factoryProvider, apiRequestInterceptorProvider, usherHostProvider, globalNetworkErrorPublishSubjectProvider, gsonProvider);
    }

    /**
     * A null result from the module throws a NullPointerException rather
     * than being returned.
     */
    public static Retrofit provideUsherRetrofit(CoreNetworkModule coreNetworkModule, OkHttpClientFactory okHttpClientFactory, ApiRequestInterceptor apiRequestInterceptor, String usherHost, PublishSubject<GlobalNetworkErrorEvent> publishSubject, Gson gson) {
        return Preconditions.checkNotNullFromProvides(coreNetworkModule.provideUsherRetrofit(okHttpClientFactory, apiRequestInterceptor, usherHost, publishSubject, gson));
    }
}
