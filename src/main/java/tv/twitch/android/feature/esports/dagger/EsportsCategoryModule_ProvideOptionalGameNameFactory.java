/*
 * Yields the optional game name for the category screen by passing the
 * EsportsCategoryLauncherModel from its provider to EsportsCategoryModule.provideOptionalGameName.
 * The launcher model type is the one EsportsCategoryModule_ProvideCategoryLauncherModelFactory
 * builds from a Bundle. An absent name must be expressed as an empty Optional, because
 * checkNotNullFromProvides rejects a null Optional with a NullPointerException.
 */
package tv.twitch.android.feature.esports.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.esports.EsportsCategoryLauncherModel;
import tv.twitch.android.util.Optional;

public final class EsportsCategoryModule_ProvideOptionalGameNameFactory implements Factory<Optional<String>> {
    private final Provider<EsportsCategoryLauncherModel> esportsCategoryLauncherModelProvider;
    private final EsportsCategoryModule module;

    public EsportsCategoryModule_ProvideOptionalGameNameFactory(EsportsCategoryModule esportsCategoryModule, Provider<EsportsCategoryLauncherModel> provider) {
        this.module = esportsCategoryModule;
        this.esportsCategoryLauncherModelProvider = provider;
    }

    /**
     * The launcher model is resolved on each call, so this factory caches no value.
     */
    public Optional<String> get() {
        return provideOptionalGameName(this.module, this.esportsCategoryLauncherModelProvider.get());
    }

    public static EsportsCategoryModule_ProvideOptionalGameNameFactory create(EsportsCategoryModule esportsCategoryModule, Provider<EsportsCategoryLauncherModel> provider) {
        return new EsportsCategoryModule_ProvideOptionalGameNameFactory(esportsCategoryModule, provider);
    }

    public static Optional<String> provideOptionalGameName(EsportsCategoryModule esportsCategoryModule, EsportsCategoryLauncherModel esportsCategoryLauncherModel) {
        return Preconditions.checkNotNullFromProvides(esportsCategoryModule.provideOptionalGameName(esportsCategoryLauncherModel));
    }
}
