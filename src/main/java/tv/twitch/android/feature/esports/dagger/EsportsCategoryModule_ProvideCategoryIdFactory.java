/*
 * Derives the category id String from a Bundle through EsportsCategoryModule.provideCategoryId,
 * taking the Bundle from bundleProvider on each get(). checkNotNullFromProvides rejects a null id
 * with a NullPointerException, so consumers may assume a non-null id.
 */
package tv.twitch.android.feature.esports.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EsportsCategoryModule_ProvideCategoryIdFactory implements Factory<String> {
    private final Provider<Bundle> bundleProvider;
    private final EsportsCategoryModule module;

    public EsportsCategoryModule_ProvideCategoryIdFactory(EsportsCategoryModule esportsCategoryModule, Provider<Bundle> provider) {
        this.module = esportsCategoryModule;
        this.bundleProvider = provider;
    }

    /**
     * The Bundle is resolved before the module call, so any failure in producing the Bundle shows
     * up here first.
     */
    public String get() {
        return provideCategoryId(this.module, this.bundleProvider.get());
    }

    public static EsportsCategoryModule_ProvideCategoryIdFactory create(EsportsCategoryModule esportsCategoryModule, Provider<Bundle> provider) {
        return new EsportsCategoryModule_ProvideCategoryIdFactory(esportsCategoryModule, provider);
    }

    public static String provideCategoryId(EsportsCategoryModule esportsCategoryModule, Bundle bundle) {
        return Preconditions.checkNotNullFromProvides(esportsCategoryModule.provideCategoryId(bundle));
    }
}
