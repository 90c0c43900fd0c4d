/*
 * Supplies a Retrofit to the Dagger graph by taking an OkHttpClient and a Gson from their
 * providers and passing both to the module's ingest builder method. The static
 * provideIngestRetrofit lets a caller that already holds the two values skip the providers. get()
 * fetches them fresh on every call.
 */
package tv.twitch.android.network.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * get() keeps no copy of its result, so each call asks both providers again and invokes the module
 * again. Whether the same Retrofit comes back is up to the module and the providers.
 */
public final class CoreNetworkModule_ProvideIngestRetrofitFactory implements Factory<Retrofit> {
    private final CoreNetworkModule module;
    private final Provider<OkHttpClient> defaultOkHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    public CoreNetworkModule_ProvideIngestRetrofitFactory(CoreNetworkModule coreNetworkModule, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        this.module = coreNetworkModule;
        this.defaultOkHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        CoreNetworkModule coreNetworkModule = this.module;
        // The client is requested before the Gson; if its provider throws, the Gson provider and
        // the module are never reached.
        OkHttpClient okHttpClient = this.defaultOkHttpClientProvider.get();
        Gson gson = this.gsonProvider.get();
        return CoreNetworkModule_ProvideIngestRetrofitFactory.provideIngestRetrofit(coreNetworkModule, okHttpClient, gson);
    }

    public static CoreNetworkModule_ProvideIngestRetrofitFactory create(CoreNetworkModule coreNetworkModule, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        return new CoreNetworkModule_ProvideIngestRetrofitFactory(coreNetworkModule, okHttpClientProvider, gsonProvider);
    }

    public static Retrofit provideIngestRetrofit(CoreNetworkModule coreNetworkModule, OkHttpClient okHttpClient, Gson gson) {
        Retrofit provideIngestRetrofit = coreNetworkModule.provideIngestRetrofit(okHttpClient, gson);
        // A null from the module turns into a NullPointerException here, so callers never receive
        // null.
        Preconditions.checkNotNullFromProvides(provideIngestRetrofit);
        return provideIngestRetrofit;
    }
}
