/*
 * Exposes an EsportsSubDirectoryVerticalProvider through the more general
 * IVerticalDirectoryProvider type by passing it to
 * EsportsCategoryModule.provideVerticalDirectoryProvider. Consumers that depend on the interface
 * receive whatever the module returns for the concrete provider resolved on that get() call. The
 * module's result must be non-null, or checkNotNullFromProvides throws a NullPointerException.
 */
package tv.twitch.android.feature.esports.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.esports.api.vertical.EsportsSubDirectoryVerticalProvider;
import tv.twitch.android.shared.verticals.IVerticalDirectoryProvider;

public final class EsportsCategoryModule_ProvideVerticalDirectoryProviderFactory implements Factory<IVerticalDirectoryProvider> {
    /**
     * Holds a Dagger Provider of the concrete sub-directory type, not an instance of it; it is
     * unwrapped only inside get().
     */
    private final Provider<EsportsSubDirectoryVerticalProvider> esportsSubDirectoryVerticalProvider;
    private final EsportsCategoryModule module;

    public EsportsCategoryModule_ProvideVerticalDirectoryProviderFactory(EsportsCategoryModule esportsCategoryModule, Provider<EsportsSubDirectoryVerticalProvider> provider) {
        this.module = esportsCategoryModule;
        this.esportsSubDirectoryVerticalProvider = provider;
    }

    public IVerticalDirectoryProvider get() {
        return provideVerticalDirectoryProvider(this.module, this.esportsSubDirectoryVerticalProvider.get());
    }

    public static EsportsCategoryModule_ProvideVerticalDirectoryProviderFactory create(EsportsCategoryModule esportsCategoryModule, Provider<EsportsSubDirectoryVerticalProvider> provider) {
        return new EsportsCategoryModule_ProvideVerticalDirectoryProviderFactory(esportsCategoryModule, provider);
    }

    public static IVerticalDirectoryProvider provideVerticalDirectoryProvider(EsportsCategoryModule esportsCategoryModule, EsportsSubDirectoryVerticalProvider esportsSubDirectoryVerticalProvider) {
        return Preconditions.checkNotNullFromProvides(esportsCategoryModule.provideVerticalDirectoryProvider(esportsSubDirectoryVerticalProvider));
    }
}
