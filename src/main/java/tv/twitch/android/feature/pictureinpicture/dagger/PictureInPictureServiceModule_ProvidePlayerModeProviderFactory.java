/*
 * Supplies the player mode provider for the picture-in-picture service by delegating to its
 * module, and it refuses a null result.
 */
package tv.twitch.android.feature.pictureinpicture.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;

public final class PictureInPictureServiceModule_ProvidePlayerModeProviderFactory implements Factory<PlayerModeProvider> {
    private final PictureInPictureServiceModule module;

    public PictureInPictureServiceModule_ProvidePlayerModeProviderFactory(PictureInPictureServiceModule module) {
        this.module = module;
    }

    @Override
    public PlayerModeProvider get() {
        // Delegates on each call with no caching, so any reuse of one instance depends on the
        // module or on how the component wraps this factory.
        return providePlayerModeProvider(this.module);
    }

    public static PictureInPictureServiceModule_ProvidePlayerModeProviderFactory create(PictureInPictureServiceModule module) {
        return new PictureInPictureServiceModule_ProvidePlayerModeProviderFactory(module);
    }

    public static PlayerModeProvider providePlayerModeProvider(PictureInPictureServiceModule module) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.providePlayerModeProvider());
    }
}
