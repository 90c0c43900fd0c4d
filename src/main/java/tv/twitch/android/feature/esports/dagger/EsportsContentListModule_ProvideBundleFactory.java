/*
 * Provides the content list screen's Bundle by passing the EsportsContentListFragment from
 * fragmentProvider to EsportsContentListModule.provideBundle. The content, optional game name and
 * request id factories in this package each take a Provider<Bundle>, so a Bundle is the type they
 * read their inputs from. checkNotNullFromProvides stops a null from the module with a
 * NullPointerException.
 */
package tv.twitch.android.feature.esports.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.esports.contentlist.EsportsContentListFragment;

public final class EsportsContentListModule_ProvideBundleFactory implements Factory<Bundle> {
    private final EsportsContentListModule module;
    private final Provider<EsportsContentListFragment> fragmentProvider;

    public EsportsContentListModule_ProvideBundleFactory(EsportsContentListModule esportsContentListModule, Provider<EsportsContentListFragment> provider) {
        this.module = esportsContentListModule;
        this.fragmentProvider = provider;
    }

    /**
     * The fragment is fetched on every call, and nothing is cached.
     */
    public Bundle get() {
        return provideBundle(this.module, this.fragmentProvider.get());
    }

    public static EsportsContentListModule_ProvideBundleFactory create(EsportsContentListModule esportsContentListModule, Provider<EsportsContentListFragment> provider) {
        return new EsportsContentListModule_ProvideBundleFactory(esportsContentListModule, provider);
    }

    public static Bundle provideBundle(EsportsContentListModule esportsContentListModule, EsportsContentListFragment esportsContentListFragment) {
        return Preconditions.checkNotNullFromProvides(esportsContentListModule.provideBundle(esportsContentListFragment));
    }
}
