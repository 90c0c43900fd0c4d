/*
 * Produces the channel model repository by delegating to the data module, wrapped so that Dagger
 * can request it through the Factory interface. Instance get and the static method take the same
 * path, and the static form lets component code call the module without creating a factory.
 */
package tv.twitch.android.feature.pictureinpicture.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.channel.ChannelModel;

public final class PictureInPictureDataModule_ProvideChannelModelRepositoryFactory implements Factory<StateObserverRepository<ChannelModel>> {
    private final PictureInPictureDataModule module;

    public PictureInPictureDataModule_ProvideChannelModelRepositoryFactory(PictureInPictureDataModule module) {
        this.module = module;
    }

    @Override
    public StateObserverRepository<ChannelModel> get() {
        // Calls the module on every get, and this factory does not cache the result.
        return provideChannelModelRepository(this.module);
    }

    public static PictureInPictureDataModule_ProvideChannelModelRepositoryFactory create(PictureInPictureDataModule module) {
        return new PictureInPictureDataModule_ProvideChannelModelRepositoryFactory(module);
    }

    public static StateObserverRepository<ChannelModel> provideChannelModelRepository(PictureInPictureDataModule module) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so callers never receive a null repository.
        return Preconditions.checkNotNullFromProvides(module.provideChannelModelRepository());
    }
}
