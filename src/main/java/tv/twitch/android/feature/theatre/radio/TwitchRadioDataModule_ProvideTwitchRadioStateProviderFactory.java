/*
 * Supplies Dagger with a DataProvider of the radio active state, the read side of that state. Each
 * get() first asks the injected repository Provider for a StateObserverRepository, then hands it
 * to the module's provide method and null-checks the result before returning it.
 */
package tv.twitch.android.feature.theatre.radio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.shared.theatre.data.pub.model.TwitchRadioActiveState;

public final class TwitchRadioDataModule_ProvideTwitchRadioStateProviderFactory implements Factory<DataProvider<TwitchRadioActiveState>> {
    private final TwitchRadioDataModule module;
    private final Provider<StateObserverRepository<TwitchRadioActiveState>> repositoryProvider;

    public TwitchRadioDataModule_ProvideTwitchRadioStateProviderFactory(TwitchRadioDataModule module, Provider<StateObserverRepository<TwitchRadioActiveState>> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DataProvider<TwitchRadioActiveState> get() {
        // The repository is resolved again on every call, so which instance the returned
        // DataProvider wraps is decided by how repositoryProvider is bound. This factory keeps no
        // instance of its own.
        return provideTwitchRadioStateProvider(this.module, this.repositoryProvider.get());
    }

    public static TwitchRadioDataModule_ProvideTwitchRadioStateProviderFactory create(TwitchRadioDataModule module, Provider<StateObserverRepository<TwitchRadioActiveState>> repositoryProvider) {
        return new TwitchRadioDataModule_ProvideTwitchRadioStateProviderFactory(module, repositoryProvider);
    }

    /**
     * Static, so a caller that already holds a module and a repository can use it without a
     * factory instance. checkNotNullFromProvides throws NullPointerException if the module returns
     * null, so a null DataProvider is never handed on.
     */
    public static DataProvider<TwitchRadioActiveState> provideTwitchRadioStateProvider(TwitchRadioDataModule instance, StateObserverRepository<TwitchRadioActiveState> repository) {
        return Preconditions.checkNotNullFromProvides(instance.provideTwitchRadioStateProvider(repository));
    }
}
