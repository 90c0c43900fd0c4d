/*
 * Supplies the DataProvider<ChannelModel> binding. get() pulls a
 * StateObserverRepository<ChannelModel> from its injected Provider and hands it to
 * ChannelModelModule.provideStreamChannelModelProvider, then checks the result for null before
 * returning it. The static create and provideStreamChannelModelProvider methods let callers build
 * the factory or get the value without holding an instance.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.channel.ChannelModel;

public final class ChannelModelModule_ProvideStreamChannelModelProviderFactory implements Factory<DataProvider<ChannelModel>> {
    private final Provider<StateObserverRepository<ChannelModel>> repositoryProvider;
    private final ChannelModelModule module;

    public ChannelModelModule_ProvideStreamChannelModelProviderFactory(ChannelModelModule module, Provider<StateObserverRepository<ChannelModel>> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DataProvider<ChannelModel> get() {
        // The repository is fetched again on every get(). Whether it is the same object each time
        // depends on how that Provider is bound, not on this class.
        return provideStreamChannelModelProvider(module, repositoryProvider.get());
    }

    public static ChannelModelModule_ProvideStreamChannelModelProviderFactory create(ChannelModelModule module, Provider<StateObserverRepository<ChannelModel>> repositoryProvider) { 
        return new ChannelModelModule_ProvideStreamChannelModelProviderFactory(module, repositoryProvider);
    }

    public static DataProvider<ChannelModel> provideStreamChannelModelProvider(ChannelModelModule instance, StateObserverRepository<ChannelModel> repository) {
        return Preconditions.checkNotNullFromProvides(instance.provideStreamChannelModelProvider(repository));
    }
}
