/*
 * Supplies the service's argument Bundle from its module, rejecting a null result, so injection
 * can assign it directly to the service.
 */
package tv.twitch.android.feature.pictureinpicture.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PictureInPictureServiceModule_ProvideArgsFactory implements Factory<Bundle> {
    private final PictureInPictureServiceModule module;

    public PictureInPictureServiceModule_ProvideArgsFactory(PictureInPictureServiceModule module) {
        this.module = module;
    }

    @Override
    public Bundle get() {
        return provideArgs(this.module);
    }

    public static PictureInPictureServiceModule_ProvideArgsFactory create(PictureInPictureServiceModule module) {
        return new PictureInPictureServiceModule_ProvideArgsFactory(module);
    }

    public static Bundle provideArgs(PictureInPictureServiceModule module) {
        // A null Bundle from the module raises a NullPointerException here instead of leaving the
        // service with null arguments.
        return Preconditions.checkNotNullFromProvides(module.provideArgs());
    }
}
