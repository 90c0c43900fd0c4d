/*
 * Provides the Bundle for the esports category screen by passing the fragment from
 * fragmentProvider to EsportsCategoryModule.provideBundle. The fragment is resolved again on every
 * get(). The result goes through Preconditions.checkNotNullFromProvides, so a null from the module
 * fails with a NullPointerException here instead of reaching a consumer later.
 */
package tv.twitch.android.feature.esports.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.esports.category.EsportsCategoryFragment;

public final class EsportsCategoryModule_ProvideBundleFactory implements Factory<Bundle> {
    private final EsportsCategoryModule module;
    private final Provider<EsportsCategoryFragment> fragmentProvider;

    public EsportsCategoryModule_ProvideBundleFactory(EsportsCategoryModule esportsCategoryModule, Provider<EsportsCategoryFragment> provider) {
        this.module = esportsCategoryModule;
        this.fragmentProvider = provider;
    }

    public Bundle get() {
        return provideBundle(this.module, this.fragmentProvider.get());
    }

    public static EsportsCategoryModule_ProvideBundleFactory create(EsportsCategoryModule esportsCategoryModule, Provider<EsportsCategoryFragment> provider) {
        return new EsportsCategoryModule_ProvideBundleFactory(esportsCategoryModule, provider);
    }

    /**
     * Static form used by get(), callable by anyone who already has the fragment.
     */
    public static Bundle provideBundle(EsportsCategoryModule esportsCategoryModule, EsportsCategoryFragment esportsCategoryFragment) {
        return Preconditions.checkNotNullFromProvides(esportsCategoryModule.provideBundle(esportsCategoryFragment));
    }
}
