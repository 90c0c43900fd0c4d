/*
 * Exposes the module's force-ExoPlayer flag as a boxed Boolean, with the primitive value passed
 * straight through.
 */
package tv.twitch.android.feature.pictureinpicture.dagger;

import dagger.internal.Factory;

public final class PictureInPictureServiceModule_ProvideForceExoplayerFactory implements Factory<Boolean> {
    private final PictureInPictureServiceModule module;

    public PictureInPictureServiceModule_ProvideForceExoplayerFactory(PictureInPictureServiceModule module) {
        this.module = module;
    }

    @Override
    public Boolean get() {
        // Autoboxes the primitive result, so get never returns null.
        return provideForceExoplayer(this.module);
    }

    public static PictureInPictureServiceModule_ProvideForceExoplayerFactory create(PictureInPictureServiceModule module) {
        return new PictureInPictureServiceModule_ProvideForceExoplayerFactory(module);
    }

    public static boolean provideForceExoplayer(PictureInPictureServiceModule module) {
        // There is no null check because a primitive boolean cannot be null.
        return module.provideForceExoplayer();
    }
}
