/*
 * Supplies the screen name string from the service module as a non-null binding.
 */
package tv.twitch.android.feature.pictureinpicture.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PictureInPictureServiceModule_ProvideScreenNameFactory implements Factory<String> {
    private final PictureInPictureServiceModule module;

    public PictureInPictureServiceModule_ProvideScreenNameFactory(PictureInPictureServiceModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // Calls the module every time, so get returns whatever string the module currently
        // produces.
        return provideScreenName(this.module);
    }

    public static PictureInPictureServiceModule_ProvideScreenNameFactory create(PictureInPictureServiceModule module) {
        return new PictureInPictureServiceModule_ProvideScreenNameFactory(module);
    }

    public static String provideScreenName(PictureInPictureServiceModule module) {
        // A null name causes a NullPointerException here, while an empty string passes unchanged.
        return Preconditions.checkNotNullFromProvides(module.provideScreenName());
    }
}
