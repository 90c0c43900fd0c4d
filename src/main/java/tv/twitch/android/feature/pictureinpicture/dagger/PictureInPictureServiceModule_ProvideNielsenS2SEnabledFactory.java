/*
 * Exposes the module's Nielsen S2S flag as a Boolean binding and passes the module's primitive
 * result through unchanged.
 */
package tv.twitch.android.feature.pictureinpicture.dagger;

import dagger.internal.Factory;

public final class PictureInPictureServiceModule_ProvideNielsenS2SEnabledFactory implements Factory<Boolean> {
    private final PictureInPictureServiceModule module;

    public PictureInPictureServiceModule_ProvideNielsenS2SEnabledFactory(PictureInPictureServiceModule module) {
        this.module = module;
    }

    @Override
    public Boolean get() {
        // Autoboxes the primitive returned by the static method, so the Boolean it returns is
        // never null.
        return provideNielsenS2SEnabled(this.module);
    }

    public static PictureInPictureServiceModule_ProvideNielsenS2SEnabledFactory create(PictureInPictureServiceModule module) {
        return new PictureInPictureServiceModule_ProvideNielsenS2SEnabledFactory(module);
    }

    public static boolean provideNielsenS2SEnabled(PictureInPictureServiceModule module) {
        // There is no null check because the module returns a primitive.
        return module.provideNielsenS2SEnabled();
    }
}
