/*
 * Supplies the VideoRequestPlayerType used by the preview theatre. Each get calls
 * PreviewTheatreFragmentModule.provideVideoRequestPlayerType, and the static create and helper
 * mirror the other single-dependency factories in this package.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class PreviewTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory implements Factory<VideoRequestPlayerType> {
    private final PreviewTheatreFragmentModule module;

    public PreviewTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory(PreviewTheatreFragmentModule module) {
        this.module = module;
    }

    @Override
    public VideoRequestPlayerType get() {
        return provideVideoRequestPlayerType(this.module);
    }

    public static PreviewTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory create(PreviewTheatreFragmentModule module) {
        return new PreviewTheatreFragmentModule_ProvideVideoRequestPlayerTypeFactory(module);
    }

    /**
     * Throws a NullPointerException if the module returns null, so video requests never receive a
     * null player type.
     */
    public static VideoRequestPlayerType provideVideoRequestPlayerType(PreviewTheatreFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideVideoRequestPlayerType());
    }
}
