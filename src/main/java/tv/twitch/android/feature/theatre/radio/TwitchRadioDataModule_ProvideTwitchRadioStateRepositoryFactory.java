/*
 * Supplies the StateObserverRepository of the radio active state, the input that the sibling
 * provider and updater factories take through their repository Provider. It needs nothing but the
 * module: get() calls the module's no-argument provide method.
 */
package tv.twitch.android.feature.theatre.radio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.shared.theatre.data.pub.model.TwitchRadioActiveState;

public final class TwitchRadioDataModule_ProvideTwitchRadioStateRepositoryFactory implements Factory<StateObserverRepository<TwitchRadioActiveState>> {
    private final TwitchRadioDataModule module;

    public TwitchRadioDataModule_ProvideTwitchRadioStateRepositoryFactory(TwitchRadioDataModule module) {
        this.module = module;
    }

    @Override
    public StateObserverRepository<TwitchRadioActiveState> get() {
        // Each call goes back to the module and nothing is cached here, so any sharing of one
        // repository across callers has to come from outside this factory.
        return provideTwitchRadioStateRepository(this.module);
    }

    public static TwitchRadioDataModule_ProvideTwitchRadioStateRepositoryFactory create(TwitchRadioDataModule module) {
        return new TwitchRadioDataModule_ProvideTwitchRadioStateRepositoryFactory(module);
    }

    /**
     * A null from the module makes checkNotNullFromProvides throw NullPointerException.
     */
    public static StateObserverRepository<TwitchRadioActiveState> provideTwitchRadioStateRepository(TwitchRadioDataModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideTwitchRadioStateRepository());
    }
}
