/*
 * Supplies the VideoType for the clip theatre from ClipTheatreFragmentModule.provideVideoType.
 * That method takes no inputs, so get() depends only on the held module instance.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.player.VideoType;

public final class ClipTheatreFragmentModule_ProvideVideoTypeFactory implements Factory<VideoType> {
    private final ClipTheatreFragmentModule module;

    public ClipTheatreFragmentModule_ProvideVideoTypeFactory(ClipTheatreFragmentModule module) {
        this.module = module;
    }

    @Override
    public VideoType get() {
        return provideVideoType(module);
    }

    public static ClipTheatreFragmentModule_ProvideVideoTypeFactory create(ClipTheatreFragmentModule module) { 
        return new ClipTheatreFragmentModule_ProvideVideoTypeFactory(module);
    }

    public static VideoType provideVideoType(ClipTheatreFragmentModule instance) {
        // checkNotNullFromProvides throws NullPointerException on a null VideoType, so injected
        // values are never null.
        return Preconditions.checkNotNullFromProvides(instance.provideVideoType());
    }
}
