/*
 * Exposes player ad events as a read-side DataProvider of PlayerEvent.Ads. The provider is built
 * from a SharedEventDispatcher of the same event type. On each get, the factory fetches the
 * dispatcher from its provider and hands it to
 * ProdPlayerEventProviderModule.bindPlayerAdEventsProvider. Its sibling updater factory takes the
 * same kind of dispatcher, so the read and write sides are both built on a dispatcher.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.models.player.PlayerEvent;

public final class ProdPlayerEventProviderModule_BindPlayerAdEventsProviderFactory implements Factory<DataProvider<PlayerEvent.Ads>> {
    /**
     * Looked up on every get, so the dispatcher instance used follows however the graph binds it.
     */
    private final Provider<SharedEventDispatcher<PlayerEvent.Ads>> dispatcherProvider;
    private final ProdPlayerEventProviderModule module;

    public ProdPlayerEventProviderModule_BindPlayerAdEventsProviderFactory(ProdPlayerEventProviderModule module, Provider<SharedEventDispatcher<PlayerEvent.Ads>> dispatcherProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public DataProvider<PlayerEvent.Ads> get() {
        return bindPlayerAdEventsProvider(this.module, this.dispatcherProvider.get());
    }

    public static ProdPlayerEventProviderModule_BindPlayerAdEventsProviderFactory create(ProdPlayerEventProviderModule module, Provider<SharedEventDispatcher<PlayerEvent.Ads>> dispatcherProvider) {
        return new ProdPlayerEventProviderModule_BindPlayerAdEventsProviderFactory(module, dispatcherProvider);
    }

    /**
     * Throws a NullPointerException if the module returns null, so subscribers always receive a
     * provider object.
     */
    public static DataProvider<PlayerEvent.Ads> bindPlayerAdEventsProvider(ProdPlayerEventProviderModule instance, SharedEventDispatcher<PlayerEvent.Ads> dispatcher) {
        return Preconditions.checkNotNullFromProvides(instance.bindPlayerAdEventsProvider(dispatcher));
    }
}
