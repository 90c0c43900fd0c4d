/*
 * Supplies the multi-view theatre's VideoRequestPlayerType through Dagger's Factory interface.
 * Each get call asks MultiViewTheatreFragmentModule.providePlayerType for a fresh value, so the
 * factory holds no value itself. The static create wraps a module instance, and the static helper
 * can be called without building a factory.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class MultiViewTheatreFragmentModule_ProvidePlayerTypeFactory implements Factory<VideoRequestPlayerType> {
    private final MultiViewTheatreFragmentModule module;

    public MultiViewTheatreFragmentModule_ProvidePlayerTypeFactory(MultiViewTheatreFragmentModule module) {
        this.module = module;
    }

    @Override
    public VideoRequestPlayerType get() {
        return providePlayerType(this.module);
    }

    public static MultiViewTheatreFragmentModule_ProvidePlayerTypeFactory create(MultiViewTheatreFragmentModule module) {
        return new MultiViewTheatreFragmentModule_ProvidePlayerTypeFactory(module);
    }

    /**
     * Throws a NullPointerException if the module returns null, so an injected player type is
     * never null.
     */
    public static VideoRequestPlayerType providePlayerType(MultiViewTheatreFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePlayerType());
    }
}
