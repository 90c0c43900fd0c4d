/*
 * Supplies the video request player type from the service module for injection, and it rejects a
 * null value.
 */
package tv.twitch.android.feature.pictureinpicture.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class PictureInPictureServiceModule_ProvideVideoRequestPlayerTypeFactory implements Factory<VideoRequestPlayerType> {
    private final PictureInPictureServiceModule module;

    public PictureInPictureServiceModule_ProvideVideoRequestPlayerTypeFactory(PictureInPictureServiceModule module) {
        this.module = module;
    }

    @Override
    public VideoRequestPlayerType get() {
        // Delegates to the static method, so direct callers and the factory get the same checked
        // value.
        return provideVideoRequestPlayerType(this.module);
    }

    public static PictureInPictureServiceModule_ProvideVideoRequestPlayerTypeFactory create(PictureInPictureServiceModule module) {
        return new PictureInPictureServiceModule_ProvideVideoRequestPlayerTypeFactory(module);
    }

    public static VideoRequestPlayerType provideVideoRequestPlayerType(PictureInPictureServiceModule module) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null and
        // otherwise returns its value unchanged.
        return Preconditions.checkNotNullFromProvides(module.provideVideoRequestPlayerType());
    }
}
