/*
 * Exposes the AdsHttpClient interface by handing a resolved DefaultHttpClient to
 * ClientSideAdsModule.provideAdsHttpClient, so dependents asking for AdsHttpClient receive
 * whatever that module method returns; a null return fails through Preconditions.
 */
package com.amazon.ads.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientSideAdsModule_ProvideAdsHttpClientFactory implements Factory<AdsHttpClient> {
    private final ClientSideAdsModule module;

    private final Provider<DefaultHttpClient> defaultHttpClientProvider;

    public ClientSideAdsModule_ProvideAdsHttpClientFactory(ClientSideAdsModule module,
            Provider<DefaultHttpClient> defaultHttpClientProvider) {
        this.module = module;
        this.defaultHttpClientProvider = defaultHttpClientProvider;
    }

    @Override
    public AdsHttpClient get() {
        return provideAdsHttpClient(module, defaultHttpClientProvider.get());
    }

    public static ClientSideAdsModule_ProvideAdsHttpClientFactory create(ClientSideAdsModule module,
            Provider<DefaultHttpClient> defaultHttpClientProvider) {
        return new ClientSideAdsModule_ProvideAdsHttpClientFactory(module, defaultHttpClientProvider);
    }

    /**
     * Static form of get(): the caller supplies the DefaultHttpClient directly, and the null check
     * on the module's result still applies.
     */
    public static AdsHttpClient provideAdsHttpClient(ClientSideAdsModule instance, DefaultHttpClient defaultHttpClient) {
        return Preconditions.checkNotNullFromProvides(instance.provideAdsHttpClient(defaultHttpClient));
    }
}
