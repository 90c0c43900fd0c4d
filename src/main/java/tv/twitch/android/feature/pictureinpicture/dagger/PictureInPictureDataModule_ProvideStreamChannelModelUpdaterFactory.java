/*
 * Builds the write-side channel model updater by giving the data module a repository that is
 * resolved on each get. It mirrors the read-side provider factory, so both sides can be built from
 * the same repository binding and writes through this updater can reach readers of that
 * repository.
 */
package tv.twitch.android.feature.pictureinpicture.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.channel.ChannelModel;

public final class PictureInPictureDataModule_ProvideStreamChannelModelUpdaterFactory implements Factory<DataUpdater<ChannelModel>> {
    /**
     * Supplies the repository that the module receives as its dispatcher argument, and it is
     * resolved lazily inside get.
     */
    private final Provider<StateObserverRepository<ChannelModel>> dispatcherProvider;
    private final PictureInPictureDataModule module;

    public PictureInPictureDataModule_ProvideStreamChannelModelUpdaterFactory(PictureInPictureDataModule module, Provider<StateObserverRepository<ChannelModel>> dispatcherProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public DataUpdater<ChannelModel> get() {
        // Resolves the dispatcher first and then calls the module, and a failure in either step
        // propagates out of get.
        return provideStreamChannelModelUpdater(this.module, this.dispatcherProvider.get());
    }

    public static PictureInPictureDataModule_ProvideStreamChannelModelUpdaterFactory create(PictureInPictureDataModule module, Provider<StateObserverRepository<ChannelModel>> dispatcherProvider) {
        return new PictureInPictureDataModule_ProvideStreamChannelModelUpdaterFactory(module, dispatcherProvider);
    }

    public static DataUpdater<ChannelModel> provideStreamChannelModelUpdater(PictureInPictureDataModule module, StateObserverRepository<ChannelModel> dispatcher) {
        // Throws a NullPointerException if the module returns null, so the service's updater field
        // is never set to null through this path.
        return Preconditions.checkNotNullFromProvides(module.provideStreamChannelModelUpdater(dispatcher));
    }
}
