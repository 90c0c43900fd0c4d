/*
 * Extracts the request id String from the argument Bundle with
 * EsportsContentListModule.provideRequestId, resolving the Bundle from argsProvider each time
 * get() runs. Consumers can rely on a non-null id, since a null from the module makes
 * checkNotNullFromProvides throw a NullPointerException.
 */
package tv.twitch.android.feature.esports.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EsportsContentListModule_ProvideRequestIdFactory implements Factory<String> {
    private final Provider<Bundle> argsProvider;
    private final EsportsContentListModule module;

    public EsportsContentListModule_ProvideRequestIdFactory(EsportsContentListModule esportsContentListModule, Provider<Bundle> provider) {
        this.module = esportsContentListModule;
        this.argsProvider = provider;
    }

    /**
     * There is no caching: each call reads the id again from whatever Bundle the provider returns
     * at that moment.
     */
    public String get() {
        return provideRequestId(this.module, this.argsProvider.get());
    }

    public static EsportsContentListModule_ProvideRequestIdFactory create(EsportsContentListModule esportsContentListModule, Provider<Bundle> provider) {
        return new EsportsContentListModule_ProvideRequestIdFactory(esportsContentListModule, provider);
    }

    public static String provideRequestId(EsportsContentListModule esportsContentListModule, Bundle bundle) {
        return Preconditions.checkNotNullFromProvides(esportsContentListModule.provideRequestId(bundle));
    }
}
