/*
 * Turns the screen's argument Bundle into an EsportsCategoryLauncherModel by calling
 * EsportsCategoryModule.provideCategoryLauncherModel. The Bundle is fetched from argsProvider each
 * time get() runs. The module's result must be non-null, or checkNotNullFromProvides throws. The
 * launcher model type built here is the input that the optional game name factory in this package
 * takes.
 */
package tv.twitch.android.feature.esports.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.esports.EsportsCategoryLauncherModel;

public final class EsportsCategoryModule_ProvideCategoryLauncherModelFactory implements Factory<EsportsCategoryLauncherModel> {
    private final Provider<Bundle> argsProvider;
    private final EsportsCategoryModule module;

    public EsportsCategoryModule_ProvideCategoryLauncherModelFactory(EsportsCategoryModule esportsCategoryModule, Provider<Bundle> provider) {
        this.module = esportsCategoryModule;
        this.argsProvider = provider;
    }

    /**
     * Order on each call: the Bundle first, then the module's conversion of it.
     */
    public EsportsCategoryLauncherModel get() {
        return provideCategoryLauncherModel(this.module, this.argsProvider.get());
    }

    public static EsportsCategoryModule_ProvideCategoryLauncherModelFactory create(EsportsCategoryModule esportsCategoryModule, Provider<Bundle> provider) {
        return new EsportsCategoryModule_ProvideCategoryLauncherModelFactory(esportsCategoryModule, provider);
    }

    public static EsportsCategoryLauncherModel provideCategoryLauncherModel(EsportsCategoryModule esportsCategoryModule, Bundle bundle) {
        return Preconditions.checkNotNullFromProvides(esportsCategoryModule.provideCategoryLauncherModel(bundle));
    }
}
