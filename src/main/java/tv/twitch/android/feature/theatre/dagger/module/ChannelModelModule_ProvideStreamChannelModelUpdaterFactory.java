/*
 * Supplies the DataUpdater<ChannelModel> binding by passing a
 * StateObserverRepository<ChannelModel> to ChannelModelModule.provideStreamChannelModelUpdater. It
 * takes the same repository type as the DataProvider factory in this package, so the updater and
 * the provider can be wired to one shared repository.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.channel.ChannelModel;

public final class ChannelModelModule_ProvideStreamChannelModelUpdaterFactory implements Factory<DataUpdater<ChannelModel>> {
    /**
     * The field is named dispatcherProvider but is typed as the repository Provider. get()
     * resolves it on each call before invoking the module.
     */
    private final Provider<StateObserverRepository<ChannelModel>> dispatcherProvider;
    private final ChannelModelModule module;

    public ChannelModelModule_ProvideStreamChannelModelUpdaterFactory(ChannelModelModule module, Provider<StateObserverRepository<ChannelModel>> dispatcherProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public DataUpdater<ChannelModel> get() {
        return provideStreamChannelModelUpdater(module, dispatcherProvider.get());
    }

    public static ChannelModelModule_ProvideStreamChannelModelUpdaterFactory create(ChannelModelModule module, Provider<StateObserverRepository<ChannelModel>> dispatcherProvider) { 
        return new ChannelModelModule_ProvideStreamChannelModelUpdaterFactory(module, dispatcherProvider);
    }

    public static DataUpdater<ChannelModel> provideStreamChannelModelUpdater(ChannelModelModule instance, StateObserverRepository<ChannelModel> dispatcher) {
        // A null return from the module method raises NullPointerException here rather than
        // reaching the injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideStreamChannelModelUpdater(dispatcher));
    }
}
