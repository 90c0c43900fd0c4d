/*
 * Builds the ICreatorGoalsDataSource binding by delegating to
 * CreatorGoalsModule.provideDataSource. get() resolves the build config and debug preferences
 * right away. It passes the debug and regular data-source providers on unresolved, so the module
 * method decides which of them, if any, gets constructed. The returned value is null-checked
 * before it reaches the caller.
 */
package tv.twitch.android.shared.creator.goals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.shared.commerce.debug.CommerceDebugSharedPreferenceFile;
import tv.twitch.android.shared.creator.goals.data.CreatorGoalsDataSource;
import tv.twitch.android.shared.creator.goals.data.CreatorGoalsDebugDataSource;
import tv.twitch.android.shared.creator.goals.data.ICreatorGoalsDataSource;

public final class CreatorGoalsModule_ProvideDataSourceFactory implements Factory<ICreatorGoalsDataSource> {
    private final Provider<BuildConfigUtil> buildConfigUtilProvider;
    private final Provider<CreatorGoalsDataSource> dataSourceProvider;
    private final Provider<CreatorGoalsDebugDataSource> debugDataSourceProvider;
    private final Provider<CommerceDebugSharedPreferenceFile> debugPrefsProvider;
    private final CreatorGoalsModule module;

    /**
     * The arguments map in order: provider to build config, provider2 to debug preferences,
     * provider3 to the debug data source and provider4 to the regular data source; create passes
     * them on in the same order.
     */
    public CreatorGoalsModule_ProvideDataSourceFactory(CreatorGoalsModule module, Provider<BuildConfigUtil> provider, Provider<CommerceDebugSharedPreferenceFile> provider2, Provider<CreatorGoalsDebugDataSource> provider3, Provider<CreatorGoalsDataSource> provider4) {
        this.module = module;
        this.buildConfigUtilProvider = provider;
        this.debugPrefsProvider = provider2;
        this.debugDataSourceProvider = provider3;
        this.dataSourceProvider = provider4;
    }

    @Override
    public ICreatorGoalsDataSource get() {
        // The last two arguments stay Provider objects rather than values, so this call builds
        // neither data source itself; one is built only if the module method calls get() on it.
        return provideDataSource(this.module, this.buildConfigUtilProvider.get(), this.debugPrefsProvider.get(), this.debugDataSourceProvider, this.dataSourceProvider);
    }

    public static CreatorGoalsModule_ProvideDataSourceFactory create(CreatorGoalsModule module, Provider<BuildConfigUtil> provider, Provider<CommerceDebugSharedPreferenceFile> provider2, Provider<CreatorGoalsDebugDataSource> provider3, Provider<CreatorGoalsDataSource> provider4) {
        return new CreatorGoalsModule_ProvideDataSourceFactory(module, provider, provider2, provider3, provider4);
    }

    public static ICreatorGoalsDataSource provideDataSource(CreatorGoalsModule instance, BuildConfigUtil buildConfigUtil, CommerceDebugSharedPreferenceFile debugPrefs, Provider<CreatorGoalsDebugDataSource> debugDataSourceProvider, Provider<CreatorGoalsDataSource> dataSourceProvider) {
        // checkNotNullFromProvides throws if the module method returns null, so get() never hands
        // back null.
        return Preconditions.checkNotNullFromProvides(instance.provideDataSource(buildConfigUtil, debugPrefs, debugDataSourceProvider, dataSourceProvider));
    }
}
