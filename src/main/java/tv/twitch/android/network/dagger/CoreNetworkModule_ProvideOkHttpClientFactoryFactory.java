/*
 * Exposes the module's OkHttpClientFactory to the graph. It needs no other dependency, so get()
 * only calls the module through the static provideOkHttpClientFactory. The Spade, usher and
 * Interpol factories in this package each take a Provider of this type.
 */
package tv.twitch.android.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.network.OkHttpClientFactory;

public final class CoreNetworkModule_ProvideOkHttpClientFactoryFactory implements Factory<OkHttpClientFactory> {
    private final CoreNetworkModule module;

    public CoreNetworkModule_ProvideOkHttpClientFactoryFactory(CoreNetworkModule coreNetworkModule) {
        this.module = coreNetworkModule;
    }

    @Override
    public OkHttpClientFactory get() {
        return provideOkHttpClientFactory(this.module);
    }

    public static CoreNetworkModule_ProvideOkHttpClientFactoryFactory create(CoreNetworkModule coreNetworkModule) {
        return new CoreNetworkModule_ProvideOkHttpClientFactoryFactory(coreNetworkModule);
    }

    public static OkHttpClientFactory provideOkHttpClientFactory(CoreNetworkModule coreNetworkModule) {
        OkHttpClientFactory provideOkHttpClientFactory = coreNetworkModule.provideOkHttpClientFactory();
        // A null from the module becomes a NullPointerException here, before any dependent factory
        // can use it.
        Preconditions.checkNotNullFromProvides(provideOkHttpClientFactory);
        return provideOkHttpClientFactory;
    }
}
