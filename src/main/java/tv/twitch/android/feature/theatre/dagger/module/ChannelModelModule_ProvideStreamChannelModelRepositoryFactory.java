/*
 * Supplies the StateObserverRepository<ChannelModel> binding by calling
 * ChannelModelModule.provideStreamChannelModelRepository with no inputs. The provider and updater
 * factories in this package each take a Provider of this same repository type.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.channel.ChannelModel;

public final class ChannelModelModule_ProvideStreamChannelModelRepositoryFactory implements Factory<StateObserverRepository<ChannelModel>> {
    private final ChannelModelModule module;

    public ChannelModelModule_ProvideStreamChannelModelRepositoryFactory(ChannelModelModule module) {
        this.module = module;
    }

    @Override
    public StateObserverRepository<ChannelModel> get() {
        return provideStreamChannelModelRepository(module);
    }

    public static ChannelModelModule_ProvideStreamChannelModelRepositoryFactory create(ChannelModelModule module) { 
        return new ChannelModelModule_ProvideStreamChannelModelRepositoryFactory(module);
    }

    public static StateObserverRepository<ChannelModel> provideStreamChannelModelRepository(ChannelModelModule instance) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers of get() never receive a null repository.
        return Preconditions.checkNotNullFromProvides(instance.provideStreamChannelModelRepository());
    }
}
