/*
 * Supplies a DropsInventoryProvider to the dependency graph by delegating to
 * InventoryModule.provideInventoryProvider. Each get() resolves a DropsConfig, a
 * DropsInventoryRepository and a DebugDropsInventoryProvider, in that order. It passes them, with
 * the module instance, to the static helper, which returns the module's result only if it is not
 * null. Any choice among these inputs is made inside the module method, not in this factory.
 */
package tv.twitch.android.shared.drops.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.drops.network.inventory.DebugDropsInventoryProvider;
import tv.twitch.android.shared.drops.network.inventory.DropsInventoryProvider;
import tv.twitch.android.shared.drops.network.inventory.DropsInventoryRepository;
import tv.twitch.android.shared.drops.util.DropsConfig;

public final class InventoryModule_ProvideInventoryProviderFactory implements Factory<DropsInventoryProvider> {
    private final Provider<DebugDropsInventoryProvider> debugDropsInventoryProvider;
    private final Provider<DropsConfig> dropsConfigProvider;
    private final Provider<DropsInventoryRepository> dropsInventoryRepositoryProvider;
    /**
     * Module instance that holds the real provides logic; it is stored once and called again on
     * every get().
     */
    private final InventoryModule module;

    /**
     * The parameter order is module, config, repository, debug provider, and create() uses the
     * same order. The fields are declared in a different order, so they must be matched by name,
     * not by position.
     */
    public InventoryModule_ProvideInventoryProviderFactory(InventoryModule module, Provider<DropsConfig> dropsConfigProvider, Provider<DropsInventoryRepository> dropsInventoryRepositoryProvider, Provider<DebugDropsInventoryProvider> debugDropsInventoryProvider) {
        this.module = module;
        this.dropsConfigProvider = dropsConfigProvider;
        this.dropsInventoryRepositoryProvider = dropsInventoryRepositoryProvider;
        this.debugDropsInventoryProvider = debugDropsInventoryProvider;
    }

    @Override
    public DropsInventoryProvider get() {
        return provideInventoryProvider(this.module, this.dropsConfigProvider.get(), this.dropsInventoryRepositoryProvider.get(), this.debugDropsInventoryProvider.get());
    }

    public static InventoryModule_ProvideInventoryProviderFactory create(InventoryModule module, Provider<DropsConfig> dropsConfigProvider, Provider<DropsInventoryRepository> dropsInventoryRepositoryProvider, Provider<DebugDropsInventoryProvider> debugDropsInventoryProvider) {
        return new InventoryModule_ProvideInventoryProviderFactory(module, dropsConfigProvider, dropsInventoryRepositoryProvider, debugDropsInventoryProvider);
    }

    /**
     * Static so that a component can call it with values it has already resolved.
     * checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
     * inventory provider never enters the graph.
     */
    public static DropsInventoryProvider provideInventoryProvider(InventoryModule module, DropsConfig dropsConfig, DropsInventoryRepository dropsInventoryRepository, DebugDropsInventoryProvider debugInventoryProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideInventoryProvider(dropsConfig, dropsInventoryRepository, debugInventoryProvider));
    }
}
