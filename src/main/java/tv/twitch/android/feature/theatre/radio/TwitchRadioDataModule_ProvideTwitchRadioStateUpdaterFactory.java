/*
 * Supplies the write side of the radio active state, a DataUpdater that the module builds from a
 * StateObserverRepository, the same type the provider factory takes. get() resolves the repository
 * through the injected Provider, passes it to the module and null-checks what comes back.
 */
package tv.twitch.android.feature.theatre.radio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.shared.theatre.data.pub.model.TwitchRadioActiveState;

public final class TwitchRadioDataModule_ProvideTwitchRadioStateUpdaterFactory implements Factory<DataUpdater<TwitchRadioActiveState>> {
    private final TwitchRadioDataModule module;
    private final Provider<StateObserverRepository<TwitchRadioActiveState>> repositoryProvider;

    public TwitchRadioDataModule_ProvideTwitchRadioStateUpdaterFactory(TwitchRadioDataModule module, Provider<StateObserverRepository<TwitchRadioActiveState>> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DataUpdater<TwitchRadioActiveState> get() {
        // The repository is resolved on each call, so which instance the updater wraps is decided
        // by repositoryProvider. The factory holds no repository itself and never reads one before
        // get().
        return provideTwitchRadioStateUpdater(this.module, this.repositoryProvider.get());
    }

    public static TwitchRadioDataModule_ProvideTwitchRadioStateUpdaterFactory create(TwitchRadioDataModule module, Provider<StateObserverRepository<TwitchRadioActiveState>> repositoryProvider) {
        return new TwitchRadioDataModule_ProvideTwitchRadioStateUpdaterFactory(module, repositoryProvider);
    }

    /**
     * Static, so it can be called with an already resolved repository and no factory instance.
     * checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    public static DataUpdater<TwitchRadioActiveState> provideTwitchRadioStateUpdater(TwitchRadioDataModule instance, StateObserverRepository<TwitchRadioActiveState> repository) {
        return Preconditions.checkNotNullFromProvides(instance.provideTwitchRadioStateUpdater(repository));
    }
}
