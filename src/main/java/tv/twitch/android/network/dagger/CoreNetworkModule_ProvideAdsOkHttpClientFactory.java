/*
 * Dagger factory that supplies the OkHttpClient used for ads. It delegates to
 * CoreNetworkModule.provideAdsOkHttpClient, passing an OkHttpClientFactory taken from its
 * provider.
 */
package tv.twitch.android.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tv.twitch.android.network.OkHttpClientFactory;

public final class CoreNetworkModule_ProvideAdsOkHttpClientFactory implements Factory<OkHttpClient> {
    private final CoreNetworkModule module;

    private final Provider<OkHttpClientFactory> factoryProvider;

    public CoreNetworkModule_ProvideAdsOkHttpClientFactory(CoreNetworkModule module,
                                                           Provider<OkHttpClientFactory> factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public OkHttpClient get() {
        // The provider is read on each get(), so any caching depends on how the graph scopes this
        // binding.
        return provideAdsOkHttpClient(module, factoryProvider.get());
    }

    public static CoreNetworkModule_ProvideAdsOkHttpClientFactory create(CoreNetworkModule module,
                                                                         Provider<OkHttpClientFactory> factoryProvider) {
        return new CoreNetworkModule_ProvideAdsOkHttpClientFactory(module, factoryProvider);
    }

    public static OkHttpClient provideAdsOkHttpClient(CoreNetworkModule instance,
                                                      OkHttpClientFactory factory) {
        // checkNotNullFromProvides throws if the module method returns null, so a null client
        // fails here and never reaches the injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideAdsOkHttpClient(factory));
    }
}
