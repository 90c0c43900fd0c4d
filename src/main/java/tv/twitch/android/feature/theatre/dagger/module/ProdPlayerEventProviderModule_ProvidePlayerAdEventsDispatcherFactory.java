/*
 * Supplies the SharedEventDispatcher of PlayerEvent.Ads that the ad event provider and updater
 * factories take as input. This factory needs only the module, so it sits at the root of that
 * chain. Each get calls ProdPlayerEventProviderModule.providePlayerAdEventsDispatcher.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.models.player.PlayerEvent;

public final class ProdPlayerEventProviderModule_ProvidePlayerAdEventsDispatcherFactory implements Factory<SharedEventDispatcher<PlayerEvent.Ads>> {
    private final ProdPlayerEventProviderModule module;

    public ProdPlayerEventProviderModule_ProvidePlayerAdEventsDispatcherFactory(ProdPlayerEventProviderModule module) {
        this.module = module;
    }

    @Override
    public SharedEventDispatcher<PlayerEvent.Ads> get() {
        return providePlayerAdEventsDispatcher(this.module);
    }

    public static ProdPlayerEventProviderModule_ProvidePlayerAdEventsDispatcherFactory create(ProdPlayerEventProviderModule module) {
        return new ProdPlayerEventProviderModule_ProvidePlayerAdEventsDispatcherFactory(module);
    }

    /**
     * Throws a NullPointerException if the module returns null, so the dependent provider and
     * updater factories always receive a dispatcher.
     */
    public static SharedEventDispatcher<PlayerEvent.Ads> providePlayerAdEventsDispatcher(ProdPlayerEventProviderModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePlayerAdEventsDispatcher());
    }
}
