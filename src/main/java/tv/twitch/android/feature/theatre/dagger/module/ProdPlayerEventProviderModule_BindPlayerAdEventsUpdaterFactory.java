/*
 * Exposes player ad events as a write-side DataUpdater of PlayerEvent.Ads, built from a
 * SharedEventDispatcher. On each get, the factory fetches the dispatcher from dispatcherProvider
 * and passes it to ProdPlayerEventProviderModule.bindPlayerAdEventsUpdater. It has the same
 * constructor shape as the provider factory, so both sides of the ad event stream are assembled
 * from one dispatcher type.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.models.player.PlayerEvent;

public final class ProdPlayerEventProviderModule_BindPlayerAdEventsUpdaterFactory implements Factory<DataUpdater<PlayerEvent.Ads>> {
    /**
     * The dispatcher is requested on every get rather than held, so scoping of that binding
     * decides whether updaters share it.
     */
    private final Provider<SharedEventDispatcher<PlayerEvent.Ads>> dispatcherProvider;
    private final ProdPlayerEventProviderModule module;

    public ProdPlayerEventProviderModule_BindPlayerAdEventsUpdaterFactory(ProdPlayerEventProviderModule module, Provider<SharedEventDispatcher<PlayerEvent.Ads>> dispatcherProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public DataUpdater<PlayerEvent.Ads> get() {
        return bindPlayerAdEventsUpdater(this.module, this.dispatcherProvider.get());
    }

    public static ProdPlayerEventProviderModule_BindPlayerAdEventsUpdaterFactory create(ProdPlayerEventProviderModule module, Provider<SharedEventDispatcher<PlayerEvent.Ads>> dispatcherProvider) {
        return new ProdPlayerEventProviderModule_BindPlayerAdEventsUpdaterFactory(module, dispatcherProvider);
    }

    /**
     * Throws a NullPointerException when the module returns null, so publishers of ad events never
     * hold a null updater.
     */
    public static DataUpdater<PlayerEvent.Ads> bindPlayerAdEventsUpdater(ProdPlayerEventProviderModule instance, SharedEventDispatcher<PlayerEvent.Ads> dispatcher) {
        return Preconditions.checkNotNullFromProvides(instance.bindPlayerAdEventsUpdater(dispatcher));
    }
}
