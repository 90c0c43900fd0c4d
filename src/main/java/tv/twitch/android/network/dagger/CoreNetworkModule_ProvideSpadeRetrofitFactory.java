/*
 * Supplies a Retrofit that the module builds from an OkHttpClientFactory alone; no Gson,
 * interceptor or error subject is involved on this path. get() fetches the factory and calls the
 * static provideSpadeRetrofit. That method wraps the module call in Dagger's null check, so a null
 * result throws instead of being returned.
 */
package tv.twitch.android.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tv.twitch.android.network.OkHttpClientFactory;

public final class CoreNetworkModule_ProvideSpadeRetrofitFactory implements Factory<Retrofit> {
    private final Provider<OkHttpClientFactory> factoryProvider;
    private final CoreNetworkModule module;

    public CoreNetworkModule_ProvideSpadeRetrofitFactory(CoreNetworkModule coreNetworkModule, Provider<OkHttpClientFactory> factoryProvider) {
        this.module = coreNetworkModule;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Retrofit get() {
        // Each call asks for the factory again; any reuse of the factory comes from how that
        // provider is bound.
        return provideSpadeRetrofit(this.module, this.factoryProvider.get());
    }

    public static CoreNetworkModule_ProvideSpadeRetrofitFactory create(CoreNetworkModule coreNetworkModule, Provider<OkHttpClientFactory> factoryProvider) {
        return new CoreNetworkModule_ProvideSpadeRetrofitFactory(coreNetworkModule, factoryProvider);
    }

    public static Retrofit provideSpadeRetrofit(CoreNetworkModule coreNetworkModule, OkHttpClientFactory okHttpClientFactory) {
        return Preconditions.checkNotNullFromProvides(coreNetworkModule.provideSpadeRetrofit(okHttpClientFactory));
    }
}
