/*
 * Builds a read-side channel model source from a repository, with both steps delegated to the data
 * module. On each get the repository is resolved first and then passed to the module, which links
 * this factory to whatever binding supplies the repository provider.
 */
package tv.twitch.android.feature.pictureinpicture.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.channel.ChannelModel;

public final class PictureInPictureDataModule_ProvideStreamChannelModelProviderFactory implements Factory<DataProvider<ChannelModel>> {
    private final PictureInPictureDataModule module;
    /**
     * The repository is held as a Provider and resolved only inside get, so building the factory
     * does not build the repository.
     */
    private final Provider<StateObserverRepository<ChannelModel>> repositoryProvider;

    public PictureInPictureDataModule_ProvideStreamChannelModelProviderFactory(PictureInPictureDataModule module, Provider<StateObserverRepository<ChannelModel>> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DataProvider<ChannelModel> get() {
        // Fetches a repository from the provider on each call before delegating, so the result
        // depends on how that provider is scoped.
        return provideStreamChannelModelProvider(this.module, this.repositoryProvider.get());
    }

    public static PictureInPictureDataModule_ProvideStreamChannelModelProviderFactory create(PictureInPictureDataModule module, Provider<StateObserverRepository<ChannelModel>> repositoryProvider) {
        return new PictureInPictureDataModule_ProvideStreamChannelModelProviderFactory(module, repositoryProvider);
    }

    /**
     * Lets callers that already hold a repository skip the provider, and it applies the same null
     * check that get does.
     */
    public static DataProvider<ChannelModel> provideStreamChannelModelProvider(PictureInPictureDataModule module, StateObserverRepository<ChannelModel> repository) {
        return Preconditions.checkNotNullFromProvides(module.provideStreamChannelModelProvider(repository));
    }
}
